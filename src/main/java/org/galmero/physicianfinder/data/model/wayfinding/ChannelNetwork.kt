/*
 * Holds a network's id and name as read from JSON, both nullable and left null when the key is
 * absent.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelNetwork(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?
)
