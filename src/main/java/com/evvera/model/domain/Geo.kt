/*
 * Holds a nullable latitude and longitude read from lat and lon keys.
 */
package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

data class Geo(
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lon")
    val lon: Double?
)
