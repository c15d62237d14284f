/*
 * Defines a circular area by a center point and an integer radius.
 */
package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

data class Geofence(
    @SerializedName("center")
    val center: Geo?,
    @SerializedName("radius")
    val radius: Int?
)
