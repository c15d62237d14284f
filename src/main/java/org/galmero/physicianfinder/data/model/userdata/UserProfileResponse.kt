/*
 * Mirrors the request model for profile data received as JSON, with the same five optional keys,
 * each defaulting to null when absent.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileResponse(
    @Json(name = "dueDate") val dueDate: String? = null,
    @Json(name = "language") val language: LanguageItem? = null,
    @Json(name = "languageId") val languageId: String? = null,
    @Json(name = "level") val level: Int? = null,
    @Json(name = "optedIn") val optedIn: Boolean? = null
)
