/*
 * Carries optional profile fields sent as JSON, each bound to a key of the same name and null by
 * default when not given.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileRequest(
    @Json(name = "dueDate") val dueDate: String? = null,
    @Json(name = "language") val language: LanguageItem? = null,
    @Json(name = "languageId") val languageId: String? = null,
    @Json(name = "level") val level: Int? = null,
    @Json(name = "optedIn") val optedIn: Boolean? = null
)
