/*
 * Holds a day's arrival time, date, department of type ID, time-slot strings and an optional slot
 * block type.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleDay(
    val arrivalTime: Int,
    val date: String,
    val department: ID,
    val timeSlots: List<String>,
    val slotBlockType: String?
)
