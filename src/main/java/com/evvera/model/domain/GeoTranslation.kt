/*
 * Pairs a latitude and longitude with map rotation and x and y values, all nullable doubles.
 */
package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

data class GeoTranslation(
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lon")
    val lon: Double?,
    @SerializedName("map_rotation")
    val mapRotation: Double?,
    @SerializedName("x")
    val x: Double?,
    @SerializedName("y")
    val y: Double?
)
