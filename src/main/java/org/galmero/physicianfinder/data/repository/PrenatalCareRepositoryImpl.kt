/*
 * Supplies prenatal care data: a language list gated by a build flag, and two API fetches that
 * share one pattern. Each fetch runs inside ApiCallRunner.execute with a tag. It turns the raw
 * endpoint result into an ApiResult with toApiResult, using the injected DataModel as the mapper.
 * It then passes that through ApiCallRunner.flatMap with a private mapper object that wraps the
 * body in ApiResult.Success.
 */
package org.galmero.physicianfinder.data.repository

import com.google.gson.GsonBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.networking.api.PrenatalCareApi
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.data.model.ApiCallRunner
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.calendarevents.CalendarEventDetailsResponse
import org.galmero.physicianfinder.data.model.calendarevents.SearchFilter
import org.galmero.physicianfinder.data.model.prenatal.PrenatalCareResponseItem

class PrenatalCareRepositoryImpl : KoinComponent, PrenatalDataSource {

    private val apiService: PrenatalCareApi by inject()
    /**
     * Serves as the responseToApiResultMapper in both fetches below.
     */
    private val featureFlags: DataModel by inject()

    override fun getLanguages(): List<LanguageUI>  {
        val languageList = mutableListOf<LanguageUI>()
        // English language is always the default
        languageList.add(
            LanguageUI(
            selected = true,
            language = "English",
            code = "EN",
            fsTag = "#mpjEnglishEN"
            )
        )
        // Spanish is added only when the PrenatalCareSpanishContent flag is active, so the list
        // holds one entry or two, with English always first and selected.
        if (FeatureFlags.PrenatalCareSpanishContent.isActive) {
            languageList.add(
                LanguageUI(
                    selected = false,
                    language = "Espanol",
                    code = "ES",
                    fsTag = "#mpjSpanishES"
                )
            )
        }

        // Returns a new read-only list, so callers cannot add to the one built here.
        return languageList.toList()
    }

    override suspend fun fetchPrenatalCareItems(): ApiResult<List<PrenatalCareResponseItem>> {
        // The tag given to ApiCallRunner names the labor and delivery endpoint rather than this
        // method.
        return ApiCallRunner.execute(tag = "fetchLaborAndDelivery") {
            val result = apiService.getLaborAndDelivery()
            ApiCallRunner.flatMap(
                endpointResult = result.toApiResult(
                    responseToApiResultMapper = featureFlags,
                ),
                transform = PrenatalCareListMapper,
            )
        }
    }

    override suspend fun fetchPrenatalCalendarEventDetails(searchTerm: String?, searchFilter: SearchFilter?, selectedDate: String?): ApiResult<CalendarEventDetailsResponse> {
        // A null filter sends no parameter, not an empty JSON object. A fresh default Gson
        // is built per call, and it leaves out null fields of the filter.
        return ApiCallRunner.execute(tag = "fetchPrenatalCalendarEventDetailsRequest") {

            // The search filter is sent as a JSON string
            val searchFilterParam = searchFilter
                ?.let { filter ->
                    GsonBuilder().create().toJson(filter)
                }
            // All three arguments may be null and are passed through unchanged, with the filter
            // sent as its JSON string.
            val result = apiService.getCalendarEventDetails(
                searchTerm, searchFilterParam, selectedDate
            )
            ApiCallRunner.flatMap(
                endpointResult = result.toApiResult(
                    responseToApiResultMapper = featureFlags,
                ),
                transform = CalendarEventDetailsMapper,
            )
        }

    }

    /**
     * Wraps the response in ApiResult.Success as it is, with no validation or reshaping.
     */
    private object CalendarEventDetailsMapper : (CalendarEventDetailsResponse) -> ApiResult<CalendarEventDetailsResponse> {
        override fun invoke(response: CalendarEventDetailsResponse): ApiResult<CalendarEventDetailsResponse> = ApiResult.Success(response)
    }

    /**
     * Applies the same plain wrap to the list, so an empty list still becomes a success.
     */
    private object PrenatalCareListMapper : (List<PrenatalCareResponseItem>) -> ApiResult<List<PrenatalCareResponseItem>> {
        override fun invoke(response: List<PrenatalCareResponseItem>): ApiResult<List<PrenatalCareResponseItem>> {
            return ApiResult.Success(response)
        }
    }
}
