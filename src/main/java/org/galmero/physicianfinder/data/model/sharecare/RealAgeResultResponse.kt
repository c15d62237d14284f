/*
 * Models the real-age result payload: a status that falls back to not complete when absent, three
 * optional ages and an optional completion string, all mapped by their JSON names.
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealAgeResultResponse(
    @Json(name = "status") val status: RealAgeResultStatus = RealAgeResultStatus.NOT_COMPLETE,
    @Json(name = "realAge") val realAge: Age? = null,
    @Json(name = "calendarAge") val calendarAge: Age? = null,
    @Json(name = "realAgeDelta") val realAgeDelta: Age? = null,
    @Json(name = "completed") val completed: String? = null,
)
