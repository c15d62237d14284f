/*
 * Holds a person's given, middle and family names as read from JSON, each optional and defaulting
 * to null.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Names(
    @Json(name = "given")
    val first: String? = null,
    @Json(name = "middle")
    val middle: String? = null,
    @Json(name = "family")
    val last: String? = null
)
