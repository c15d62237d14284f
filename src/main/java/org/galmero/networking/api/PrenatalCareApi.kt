package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.calendarevents.CalendarEventDetailsResponse
import org.galmero.physicianfinder.data.model.prenatal.PrenatalCareResponseItem
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The prenatal-care calls of the site search API: class events and labor and delivery content.
 * A null query value is left out of the request.
 */
interface PrenatalCareApi {
    @POST("eventsearchapi/eventsearchdetails")
    suspend fun getCalendarEventDetails(
        @Query("searchTerm") searchTerm: String?,
        @Query("searchFilter") searchFilter: String?,
        @Query("selecteddate") selectedDate: String?
    ): Response<CalendarEventDetailsResponse>

    @POST("globalsearchapi/getlaboranddelivery")
    suspend fun getLaborAndDelivery(): Response<List<PrenatalCareResponseItem>>
}
