/*
 * Holds the parameters of a search call and maps them onto the API's QueryRequest. Only query is
 * required, and every other field defaults to null. toQueryRequest fills a few of those nulls with
 * fixed values and passes the rest through unchanged.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.data.model.apidata.BoostQuery
import org.galmero.physicianfinder.data.model.apidata.QueryFilter
import org.galmero.physicianfinder.data.model.apidata.QueryRequest
import org.galmero.physicianfinder.data.model.getfacet.Facet

data class SearchRequest(
    val query: String,
    val facet: Facet? = null,
    val filters: List<QueryFilter>? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val includeSuggestions: Boolean? = null,
    val distance: Double? = null,
    val near: String? = null,
    val near2: String? = null,
    val take: Int? = null,
    val skip: Int? = null,
    val sortField: String? = null,
    val sortOrder: String? = null,
    val randomSort: Long? = null,
    val searchMode: Int? = null,
    val boostQuery: List<BoostQuery>? = null
)
{
    /**
     * Most nulls pass through unchanged, but some get defaults: a null facet sends an empty name,
     * null filters send an empty list, includeSuggestions defaults to true, randomSort to 10 and
     * searchMode to 1.
     */
    fun toQueryRequest(): QueryRequest {
        // For example, SearchRequest("cardiology", take = 20) yields facet "", empty filters,
        // includeSuggestions true, randomSort 10 and searchMode 1. Take is 20, and skip, the sort
        // fields, the location fields and boostQuery stay null.
        return QueryRequest(
            query = query,
            latitude = latitude,
            longitude = longitude,
            near = near,
            distance = distance,
            near2 = near2,
            facet = facet?.name ?: "",
            filters = filters ?: emptyList(),
            includeSuggestions = includeSuggestions ?: true,
            sortField = sortField,
            sortOrder = sortOrder,
            boostQuery = boostQuery,
            randomSort = randomSort ?: 10L,
            skip = skip,
            take = take,
            searchMode = searchMode ?: 1
        )
    }
}
