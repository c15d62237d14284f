/*
 * One Retrofit POST for type-ahead suggestions. It reuses the QueryRequest body type of the full
 * search calls but parses a separate response type.
 */
package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.apidata.QueryRequest
import org.galmero.physicianfinder.data.model.typeaheadsearchmode2.QueryTypeAheadResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TypeAheadApi {
    @POST("search/typeahead")
    suspend fun typeAheadQuery(
        @Body typeAheadQueryRequest: QueryRequest
    ): Response<QueryTypeAheadResponse>
}
