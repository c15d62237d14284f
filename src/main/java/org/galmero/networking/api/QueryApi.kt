/*
 * Search calls for the app. Four POSTs to search/query all send the same QueryRequest type and
 * differ only in the response type Retrofit parses the body into. The caller therefore picks the
 * method that matches the results it expects. Two more POSTs fetch calendar event details and
 * labor and delivery entries.
 */
package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.apidata.QueryRequest
import org.galmero.physicianfinder.data.model.apidata.QueryResponseDto
import org.galmero.physicianfinder.data.model.calendarevents.CalendarEventDetailsResponse
import org.galmero.physicianfinder.data.model.prenatal.PrenatalCareResponseItem
import org.galmero.physicianfinder.data.model.standardsearchmode1.articlesfacet.QueryArticlesResponse
import org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet.QueryLocationsResponse
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.QueryProvidersResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface QueryApi {
    @POST("search/query")
    suspend fun queryLocations(
        @Body queryRequest: QueryRequest
    ): Response<QueryLocationsResponse>

    @POST("search/query")
    suspend fun queryProviders(
        @Body queryRequest: QueryRequest
    ): Response<QueryProvidersResponse>

    @POST("search/query")
    suspend fun queryResponseDto(
        @Body queryRequest: QueryRequest
    ): Response<QueryResponseDto>

    /**
     * Although this is a POST, every input travels as a query parameter and no body is sent.
     */
    @POST("eventsearchapi/eventsearchdetails")
    suspend fun getCalendarEventDetails(
        @Query("searchTerm") searchTerm: String,
        @Query("searchFilter") searchFilter: String,
        @Query("selecteddate") selectedDate: String
    ): Response<CalendarEventDetailsResponse>

    // Labor and delivery care entries
    @POST("globalsearchapi/getlaboranddelivery")
    suspend fun getLaborAndDelivery(): Response<List<PrenatalCareResponseItem>>

    /**
     * This call has the same endpoint and request type as the other search/query methods; only the
     * parsed response type differs.
     */
    @POST("search/query")
    suspend fun queryArticles(
        @Body queryRequest: QueryRequest
    ): Response<QueryArticlesResponse>
}
