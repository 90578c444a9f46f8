/*
 * Groups title, type, duration, creation date and Data, all nullable and null by default.
 */
package com.cytetec.app.questions.models

data class QuestionModel(
    val duration: Int? = null,
    val data: Data? = null,
    val creationDate: Long? = null,
    val title: String? = null,
    val type: Int? = null
)
