/*
 * Holds one language entry read from JSON, with code, id and name optional and null by default.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageItem(
    @Json(name = "code") val code: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null
)
