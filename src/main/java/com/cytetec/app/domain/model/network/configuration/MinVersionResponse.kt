/*
 * Per-platform minimum app version strings, each nullable and defaulting to null.
 */
package com.cytetec.app.domain.model.network.configuration

data class MinVersionResponse(
    val Ios: String? = null,
    val Android: String? = null,
)
