/*
 * Search contract in which most calls take a SearchRequest and return an ApiResult wrapping one
 * response type. There are separate calls for providers, type-ahead, medical services, articles,
 * provider facets and locations. Facets are fetched without arguments, and location details are
 * fetched by URL.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.SearchHeaderResult
import org.galmero.physicianfinder.data.model.getfacet.Facet
import org.galmero.physicianfinder.data.model.getlocation.WorkingHoursMarker
import org.galmero.physicianfinder.data.model.standardsearchmode1.articlesfacet.QueryArticlesResponse
import org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet.QueryLocationsResponse
import org.galmero.physicianfinder.data.model.standardsearchmode1.medicalservicesfacet.MedicalServicesResponseWrapper
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.QueryProvidersResponse
import org.galmero.physicianfinder.data.model.typeaheadsearchmode2.QueryTypeAheadResponse

interface SearchRepository {
    suspend fun searchProviders(searchRequest: SearchRequest): ApiResult<List<SearchHeaderResult>>
    /**
     * Unlike searchProviders, this returns the bare list with no ApiResult wrapper, so a failure
     * is not carried in the return type.
     */
    suspend fun fetchProviders(searchRequest: SearchRequest): List<SearchHeaderResult>

    suspend fun fetchLocation(url: String): ApiResult<WorkingHoursMarker>

    suspend fun searchTypeAhead(
        searchRequest: SearchRequest
    ): ApiResult<QueryTypeAheadResponse>

    suspend fun searchMedicalServices(
        searchRequest: SearchRequest
    ): ApiResult<MedicalServicesResponseWrapper>

    suspend fun searchArticles(
        searchRequest: SearchRequest
    ): ApiResult<QueryArticlesResponse>

    /**
     * Takes no request. A Facet returned here can be set on SearchRequest.facet, and only its name
     * is sent with later queries.
     */
    suspend fun getFacets(): ApiResult<List<Facet>>

    suspend fun searchProvidersFacet(
        searchRequest: SearchRequest
    ): ApiResult<QueryProvidersResponse>

    suspend fun searchLocations(
        searchRequest: SearchRequest
    ): ApiResult<QueryLocationsResponse>

    /**
     * Takes a URL and returns the same WorkingHoursMarker type as fetchLocation. The interface
     * itself does not tell the two apart.
     */
    suspend fun fetchLocationByUrl(url:String): ApiResult<WorkingHoursMarker>
}
