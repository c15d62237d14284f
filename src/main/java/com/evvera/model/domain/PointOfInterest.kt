/*
 * Holds one point of interest as Gson maps it from snake_case JSON keys named in each
 * SerializedName annotation. Searchable and visible stay strings rather than booleans, and nested
 * Hours, Media, Geo, MapLocation and NavInstruction values are kept as they arrive.
 */
package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, the three lists default to empty and navInstruction to null; every other
 * property must be passed, though it may be null.
 */
data class PointOfInterest(
    @SerializedName("id") val id: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("searchable") val searchable: String?,
    @SerializedName("visible") val visible: String?,
    @SerializedName("categories") val categories: List<String> = listOf(),
    @SerializedName("tags") val tags: List<String> = listOf(),
    @SerializedName("parent_id") val parentId: Int?,
    @SerializedName("hours") val hours: Hours?,
    @SerializedName("media") val media: List<Media> = listOf(),
    @SerializedName("arrival_image_url") val arrivalImageUrl: String?,
    @SerializedName("priority") val priority: Double?,
    @SerializedName("display_geo") val displayGeo: Geo?,
    @SerializedName("map_location") val mapLocation: MapLocation?,
    @SerializedName("nav_instruction") val navInstruction: NavInstruction? = null
)
