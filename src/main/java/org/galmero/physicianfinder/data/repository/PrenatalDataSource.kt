/*
 * Declares the data operations for prenatal content: a calendar event search narrowed by an
 * optional term, filter and date, the list of prenatal care items, and a plain, non-suspending
 * language list for the UI.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.calendarevents.CalendarEventDetailsResponse
import org.galmero.physicianfinder.data.model.calendarevents.SearchFilter
import org.galmero.physicianfinder.data.model.prenatal.PrenatalCareResponseItem

interface PrenatalDataSource {

    suspend fun fetchPrenatalCalendarEventDetails(
        searchTerm: String? = null,
        searchFilter: SearchFilter? = null,
        selectedDate: String? = null,
    ): ApiResult<CalendarEventDetailsResponse>

    suspend fun fetchPrenatalCareItems(): ApiResult<List<PrenatalCareResponseItem>>

    fun getLanguages(): List<LanguageUI>
}
