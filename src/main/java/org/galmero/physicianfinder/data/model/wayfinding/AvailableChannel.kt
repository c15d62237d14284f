/*
 * Holds one channel option read from JSON, with every property nullable so that an absent key
 * leaves the value null.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableChannel(
    @Json(name = "default")
    val default: Boolean?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "internal")
    val isInternal: Boolean?,
    @Json(name = "label")
    val label: String?
)
