/*
 * Links one day string to its time ranges, which are empty by default.
 */
package com.evvera.model.domain

import com.google.gson.annotations.SerializedName

data class HoursByDay(
    @SerializedName("day")
    val day: String?,
    @SerializedName("hours")
    val hours: List<HourRange> = listOf()
)
