/*
 * Holds a password value and an optional forceChange flag, both defaulting to null.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Password (
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "forceChange")
    val forceChange: Boolean? = null
)
