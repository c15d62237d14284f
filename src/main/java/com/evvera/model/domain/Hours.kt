/*
 * Holds an hours type and optional per-day lists, where days defaults to null.
 */
package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

data class Hours(
    @SerializedName("type")
    val type: String?,
    @SerializedName("days")
    val days: List<HoursByDay>? = null
)
