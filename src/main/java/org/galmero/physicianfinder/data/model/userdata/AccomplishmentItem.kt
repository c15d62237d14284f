/*
 * Holds one accomplishment read from JSON, with id, name and description each optional and null by
 * default.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccomplishmentItem(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null
)
