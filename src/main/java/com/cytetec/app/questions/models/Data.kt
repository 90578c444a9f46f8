/*
 * Wraps a nullable list of QuestionsItem, null unless one is given.
 */
package com.cytetec.app.questions.models

data class Data(val questions: List<QuestionsItem>? = null)
