/*
 * Groups departments, provider, sas, schedule days and visit types with a last-update string.
 * departments and scheduleDays default to empty lists, and every other property defaults to null.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleResponse(
    val departments: List<Department> = emptyList(),
    val lastUpdate: String? = null,
    val provider: Provider? = null,
    val sas: List<Sa>? = null,
    val scheduleDays: List<ScheduleDay> = emptyList(),
    val visitTypes: List<VisitType>? = null
)
