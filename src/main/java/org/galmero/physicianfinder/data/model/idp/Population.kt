/*
 * Wraps a single optional id string, which stays null when the key is absent.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Population(
    @Json(name = "id") val id: String? = null
)
