/*
 * Holds one channel read from JSON, including its nested Published list; every property is
 * nullable and stays null when its key is absent.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Channel(
    @Json(name = "id")
    val id: String?,
    @Json(name = "internal")
    val isInternal: Boolean?,
    @Json(name = "label")
    val label: String?,
    @Json(name = "published")
    val published: List<Published>?
)
