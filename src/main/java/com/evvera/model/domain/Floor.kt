/*
 * Holds one map floor. Only shortName defaults to null when built in Kotlin, so every other
 * property must be passed.
 */
package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

data class Floor(
    @SerializedName("map_floor_id")
    val mapFloorId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("short_name")
    val shortName: String? = null,
    @SerializedName("navigation_enabled")
    val navigationEnabled: Boolean?,
    @SerializedName("map_enabled")
    val mapEnabled: Boolean?
)
