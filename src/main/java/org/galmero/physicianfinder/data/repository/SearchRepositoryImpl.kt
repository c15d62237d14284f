/*
 * Fetches search data from several remote APIs and turns query responses into flat lists of header
 * and result rows grouped by facet. Each public method sends its request inside runCall and
 * converts the raw response with toApiResult using the shared DataModel. Typed responses then go
 * through a mapper object that wraps the value in Success. Facets fetched by getFacets are cached
 * in a set, which searchProviders reads to send one query per facet. The three private builders
 * each emit a titled header followed by the qualifying items for one facet name, and drop the
 * header when no item qualifies.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.galmero.networking.api.FacetApi
import org.galmero.networking.api.LocationProviderDetailApi
import org.galmero.networking.api.QueryApi
import org.galmero.networking.api.TypeAheadApi
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.LocationSearchResult
import org.galmero.physicianfinder.data.model.MatchingItem
import org.galmero.physicianfinder.data.model.ProviderSearchResult
import org.galmero.physicianfinder.data.model.QueryResponse
import org.galmero.physicianfinder.data.model.SearchHeaderResult
import org.galmero.physicianfinder.data.model.SearchHeaderResultWithTitle
import org.galmero.physicianfinder.data.model.ServiceSearchResult
import org.galmero.physicianfinder.data.model.apidata.QueryResponseDto
import org.galmero.physicianfinder.data.model.getfacet.Facet
import org.galmero.physicianfinder.data.model.getlocation.LocationDetailResponse
import org.galmero.physicianfinder.data.model.getphysician.ProviderDetailResponse
import org.galmero.physicianfinder.data.model.mapResult
import org.galmero.physicianfinder.data.model.runCall
import org.galmero.physicianfinder.data.model.standardsearchmode1.articlesfacet.QueryArticlesResponse
import org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet.QueryLocationsResponse
import org.galmero.physicianfinder.data.model.standardsearchmode1.medicalservicesfacet.MedicalServicesResponseWrapper
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.QueryProvidersResponse
import org.galmero.physicianfinder.data.model.typeaheadsearchmode2.QueryTypeAheadResponse
import org.galmero.physicianfinder.ui.util.adjustDistance
import org.galmero.physicianfinder.ui.util.filtersForQuery
import org.galmero.physicianfinder.ui.util.getFacetStage
import org.galmero.physicianfinder.ui.util.isUrgentCareType

/**
 * The constructor receives every API client and the mapper, so one instance serves all search
 * modes; dispatcher defaults to Dispatchers.IO and only searchProvidersFacet uses it.
 */
internal class SearchRepositoryImpl(
    private val baseUrl: String,
    private val apiUrl: String,
    private val searchApi: QueryApi,
    private val facetsApi: FacetApi,
    private val typeAheadApi: TypeAheadApi,
    private val itemDetailsAPI: LocationProviderDetailApi,
    private val responseToApiResultMapper: DataModel,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SearchRepository {

    /**
     * Cache filled by getFacets and read by searchProviders. It is only added to and never
     * cleared, so equal facets from repeated fetches collapse into one entry. Iteration follows
     * hash order rather than arrival order.
     */
    private val facets = hashSetOf<Facet>()

    /**
     * On Success the fetched facets are also added to the cache; a failure is returned unchanged
     * and leaves the cache as it was.
     */
    override suspend fun getFacets(): ApiResult<List<Facet>> = runCall("fetchFacets") {
        val resultApi = facetsApi.fetchFacets().toApiResult(responseToApiResultMapper).mapResult(FacetsResultMapper)

        if (resultApi is ApiResult.Success) {
            facets.addAll(resultApi.value)
        }
        resultApi
    }

    override suspend fun searchProviders(searchRequest: SearchRequest): ApiResult<List<SearchHeaderResult>> {
        // Loads facets on first use and discards the result, so if that fetch fails the set stays
        // empty and only the caller's own request is sent below.
        if (facets.isEmpty()) {
            getFacets()
        }

        val resultApi = runCall("postStandardQueryRequest") {
            val searchHeaderResults = mutableListOf<SearchHeaderResult>()
            // The caller's request goes first and unchanged, followed by one copy per cached
            // facet, so N facets produce N + 1 queries.
            val searchRequestList = mutableListOf(searchRequest)
            facets.forEach { facet ->
                val count = if (searchRequest.query.isUrgentCareType()) {
                    if (facet.name == "Locations") 999 else 3
                } else {
                    searchRequest.take ?: 3
                }
                // Only the Locations copy carries filters derived from the query text; every other
                // facet gets an empty filter list. Example: a non-urgent query with take = 10
                // gives the Providers copy take 10 and no filters.
                val request = searchRequest.copy(
                    take = count,
                    filters = if (facet.name == "Locations") filtersForQuery(searchRequest.query) else emptyList(),
                    facet = facet
                )
                searchRequestList.add(request)
            }

            for (request in searchRequestList) {
                val result = searchApi.queryResponseDto(request.toQueryRequest())
                    .toApiResult(responseToApiResultMapper)

                // Every successful response is offered to all three builders. Each builder returns
                // an empty list unless the request's facet name is its own, so at most one of them
                // adds rows per request.
                if (result is ApiResult.Success) {
                    val queryResponse = QueryResponse(result.value)
                    buildProviderResults(
                        response = queryResponse,
                        request = request,
                        hideName = false
                    ).let { results ->
                        if (results.isNotEmpty()) searchHeaderResults.addAll(results)
                    }
                    buildLocationResults(
                        response = queryResponse,
                        request = request,
                        hideName = false
                    ).let { results ->
                        if (results.isNotEmpty()) searchHeaderResults.addAll(results)
                    }
                    // order is null here, so Services rows get the builder's default order of 2.
                    buildServiceResults(
                        response = queryResponse,
                        facet = request.facet,
                        order = null
                    ).let { results ->
                        if (results.isNotEmpty()) searchHeaderResults.addAll(results)
                    }
                }
                // The first failure ends the loop and is returned in place of all rows gathered so
                // far; the remaining requests are not sent.
                if (result is ApiResult.Failure) return@runCall result
            }

            // Rows appear in request order: first those for the caller's request, then those for
            // each facet in set iteration order.
            ApiResult.Success(searchHeaderResults)
        }
        return resultApi
    }

    /**
     * Queries with the request as given and returns rows for its single facet; a failed call is
     * not reported and yields an empty list.
     */
    override suspend fun fetchProviders(searchRequest: SearchRequest): List<SearchHeaderResult> {
        val resultApi = queryWithLocation(searchRequest)
        val requestResult = mutableListOf<SearchHeaderResult>()
        if (resultApi is ApiResult.Success) {
            val responseDto = resultApi.value
            // Only a non-null empty item list with a distance set triggers the retry. A null list
            // falls through to the else branch, where the builders return nothing. The recursion
            // ends only once adjustDistance yields a request that matches or has no distance.
            if (responseDto.matchingItems?.isEmpty() == true && searchRequest.distance != null) {
                // Nothing matched within the distance: retry with an adjusted request
                return fetchProviders(searchRequest.adjustDistance())
            } else {
                // The builders truncate this sorted response, so the ordering from
                // sortedByDistance decides which items survive the cut.
                val queryResponse = QueryResponse(responseDto).sortedByDistance()
                // hideName is true for Providers and Locations, which makes those builders
                // truncate; any other facet name, or a null facet, leaves the list empty.
                when(searchRequest.facet?.name) {
                    "Providers" -> {
                        buildProviderResults(queryResponse, searchRequest, true).let { result ->
                            requestResult.addAll(result)
                        }
                    }
                    "Locations" -> {
                        buildLocationResults(queryResponse, searchRequest, true).let {result ->
                            requestResult.addAll(result)
                        }
                    }
                    "Services" -> {
                        // Services passes order 2 explicitly, the same value the builder uses for
                        // null.
                        buildServiceResults(queryResponse, searchRequest.facet, order = 2).let { result ->
                            requestResult.addAll(result)
                        }
                    }
                    else -> null
                }
            }
        }

        return requestResult
    }

    /**
     * Calls fetchProviderDetail with the given URL and maps the result through
     * ProviderDetailMapper; fetchLocationByUrl is the call that fetches location detail.
     */
    override suspend fun fetchLocation(
        providerUrl: String
    ): ApiResult<ProviderDetailResponse> = runCall("fetchProviderDetails") {
        itemDetailsAPI
            .fetchProviderDetail(providerUrl)
            .toApiResult(responseToApiResultMapper)
            .mapResult(ProviderDetailMapper)
    }

    override suspend fun searchTypeAhead(
        searchRequest: SearchRequest
    ): ApiResult<QueryTypeAheadResponse> = runCall("postTypeAheadQuery") {
        // The type-ahead response is returned as converted, with no mapper step.
        typeAheadApi
            .typeAheadQuery(searchRequest.toQueryRequest())
            .toApiResult(responseToApiResultMapper)
    }

    override suspend fun searchMedicalServices(
        searchRequest: SearchRequest
    ): ApiResult<MedicalServicesResponseWrapper> {
        val resultApi = runCall("postStandardQueryMedicalServices") {
            val requestResult = mutableListOf<SearchHeaderResult>()
            // hasMore stays false when the call fails or the response leaves it null.
            var hasMore: Boolean = false

            val responseDto = searchApi.queryResponseDto(searchRequest.toQueryRequest())

            val result = responseDto.toApiResult(responseToApiResultMapper)
            if (result is ApiResult.Success) {
                val queryResponse = QueryResponse(result.value)
                // A Services facet is built here, so the builder emits rows whatever facet the
                // request carries; with a null order they get order 2.
                buildServiceResults(queryResponse, Facet(name = "Services"), null).let { response ->
                    requestResult.addAll(response)
                }
                hasMore = queryResponse.hasMore ?: false
            }

            // A Failure is returned as is; otherwise the collected rows and hasMore are wrapped in
            // Success.
            if (result is ApiResult.Failure) result else ApiResult.Success(
                MedicalServicesResponseWrapper(
                    items = requestResult,
                    hasMore = hasMore
                )
            )
        }


        return resultApi
    }

    override suspend fun searchArticles(
        searchRequest: SearchRequest
    ): ApiResult<QueryArticlesResponse> = runCall("postStandardQueryArticles") {
        val result = searchApi.queryArticles(searchRequest.toQueryRequest()).toApiResult(responseToApiResultMapper)

        result.mapResult(ArticlesResultMapper)
    }

    override suspend fun searchProvidersFacet(
        searchRequest: SearchRequest
    ): ApiResult<QueryProvidersResponse> = runCall("postStandardQueryProviders") {
        // Only this method explicitly switches to the injected dispatcher; the sibling calls run
        // in whatever context runCall and the caller supply.
        withContext(dispatcher) {
            val result = searchApi.queryProviders(searchRequest.toQueryRequest()).toApiResult(responseToApiResultMapper)

            result.mapResult(ProvidersResultMapper)
        }
    }

    override suspend fun searchLocations(
        searchRequest: SearchRequest
    ): ApiResult<QueryLocationsResponse> = runCall("postStandardQueryLocations") {
        val result = searchApi.queryLocations(searchRequest.toQueryRequest()).toApiResult(responseToApiResultMapper)

        result.mapResult(LocationsResultMapper)
    }

    override suspend fun fetchLocationByUrl(
        locationUrl: String
    ): ApiResult<LocationDetailResponse> = runCall("fetchLocationDetails") {
        itemDetailsAPI
            .fetchLocationDetail(locationUrl)
            .toApiResult(responseToApiResultMapper)
            .mapResult(LocationDetailMapper)
    }

    /**
     * This and each mapper object below wrap their value unchanged in Success and are passed to
     * mapResult as a function of that type.
     */
    private object ArticlesResultMapper :
        (QueryArticlesResponse) -> ApiResult<QueryArticlesResponse> {
        override fun invoke(value: QueryArticlesResponse): ApiResult<QueryArticlesResponse> {
            return ApiResult.Success(value)
        }
    }

    private object ProvidersResultMapper :
        (QueryProvidersResponse) -> ApiResult<QueryProvidersResponse> {
        override fun invoke(value: QueryProvidersResponse): ApiResult<QueryProvidersResponse> {
            return ApiResult.Success(value)
        }
    }

    private object LocationsResultMapper :
        (QueryLocationsResponse) -> ApiResult<QueryLocationsResponse> {
        override fun invoke(value: QueryLocationsResponse): ApiResult<QueryLocationsResponse> {
                return ApiResult.Success(value)
        }
    }

    private object FacetsResultMapper : (List<Facet>) -> ApiResult<List<Facet>> {
        override fun invoke(value: List<Facet>): ApiResult<List<Facet>> {
            return ApiResult.Success(value)
        }
    }

    private object ProviderDetailMapper :
        (ProviderDetailResponse) -> ApiResult<ProviderDetailResponse> {
        override fun invoke(value: ProviderDetailResponse): ApiResult<ProviderDetailResponse> {
            return ApiResult.Success(value)
        }
    }

    private object LocationDetailMapper :
        (LocationDetailResponse) -> ApiResult<LocationDetailResponse> {
        override fun invoke(value: LocationDetailResponse): ApiResult<LocationDetailResponse> {
            return ApiResult.Success(value)
        }
    }
    /**
     * Unlike searchProviders, this sends one request exactly as given, with no per-facet copies,
     * and returns the converted DTO.
     */
    private suspend fun queryWithLocation(request: SearchRequest): ApiResult<QueryResponseDto> =
        runCall("queryWithLocation") {
            searchApi.queryResponseDto(request.toQueryRequest()).toApiResult(responseToApiResultMapper)
        }

    private fun buildLocationResults(
        response: QueryResponse,
        request: SearchRequest,
        hideName: Boolean
    ): List<SearchHeaderResult> {
        // stage comes from the request and sets the rows' order, and through order below also the
        // truncation size.
        val stage = request.getFacetStage()
        // Stage 0 allows up to 999 items and any other stage 3, applied only when hideName is
        // true. Example: stage 1 with 5 items and hideName true keeps the first 3.
        val order = if (stage == 0) 999 else 3
        val requestResult = mutableListOf<SearchHeaderResult>()
        val matchingItems: List<MatchingItem>? = if (hideName) response.matchingItems?.take(order) else response.matchingItems
        if (request.facet?.name == "Locations") {
            val header = SearchHeaderResultWithTitle(
                name = "Locations",
                description = request.facet?.description.orEmpty(),
                title = "Locations",
                order = stage,
                facet = "Locations"
            )
            requestResult.add(header)
            matchingItems?.forEach {
                // Items without a locationID are skipped, so the header can end up alone.
                if (it.locationID != null) {
                    requestResult.add(
                        LocationSearchResult(
                            facet = request.facet?.name ?: "",
                            matchingItem = it,
                            order = stage
                        )
                    )
                }
            }
        }

        // A list holding only the header means no item qualified, so it is emptied and the
        // callers' isNotEmpty checks skip it. Example: two items both lacking locationID give size
        // 1 and return an empty list.
        if (requestResult.size == 1) requestResult.clear()
        return requestResult
    }

    private fun buildProviderResults(
        response: QueryResponse,
        request: SearchRequest,
        hideName: Boolean
    ): List<SearchHeaderResult> {
        val requestResult = mutableListOf<SearchHeaderResult>()
        val stage = request.getFacetStage()
        // Provider rows are capped at 3 when hideName is true, whatever the stage; otherwise all
        // items are considered.
        val matchingItems: List<MatchingItem>? = if (hideName) response.matchingItems?.take(3) else response.matchingItems

        if (request.facet?.name == "Providers") {
            val header = SearchHeaderResultWithTitle(
                name = "Providers",
                description = request.facet?.description.orEmpty(),
                title = "Providers",
                order = stage,
                facet = "Providers"
            )
            requestResult.add(header)
            matchingItems?.forEach {
                // Only items with a non-null nPID become provider rows.
                if (it.nPID != null) {
                    requestResult.add(
                        ProviderSearchResult(
                            facet = request.facet?.name ?: "",
                            jsonResponse = it,
                            order = stage
                        )
                    )
                }
            }
        }

        // Same header-only rule as the location builder: no qualifying provider means an empty
        // list.
        if (requestResult.size == 1) requestResult.clear()
        return requestResult
    }

    private fun buildServiceResults(
        response: QueryResponse,
        facet: Facet?,
        order: Int?
    ): List<SearchHeaderResult> {
        val requestResult = mutableListOf<SearchHeaderResult>()
        // Unlike the other builders, this one takes the facet directly and never truncates; its
        // header carries no description.
        if (facet?.name == "Services") {
            val header = SearchHeaderResultWithTitle(name = "Services", title = "Services", order = order ?: 2, facet = "Services")
            requestResult.add(header)
            response.matchingItems?.forEach {
                // Only items carrying a globalSearchCard become service rows, each given the
                // constructor's baseUrl.
                if (it.globalSearchCard != null) {
                    requestResult.add(
                        ServiceSearchResult(
                            facet = facet?.name ?: "",
                            baseUrl = baseUrl,
                            matchingItem = it,
                            order = order ?: 2
                        )
                    )
                }
            }
            // This check sits inside the Services branch, but when the facet does not match the
            // list is already empty.
            if (requestResult.size == 1) requestResult.clear()
        }
        return requestResult
    }
}
