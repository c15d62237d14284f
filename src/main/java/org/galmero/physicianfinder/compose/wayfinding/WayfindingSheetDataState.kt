/*
 * Carries the observable values the wayfinding bottom sheet draws from, including its default
 * view, recent, saved and searched places, filter and sort options, and a chosen result's detail
 * with pills, and sends sheet actions back as WayfindingEvent.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uimodels.common.PillUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.FilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem

/**
 * Two selections are held apart, selectedResultItem and selectedDetailResultItem, each null when
 * nothing is chosen; currentCategory and currentSearchTerm may also be null, and recentSearches
 * holds plain strings, unlike the WayfindingDetailItemUi lists beside it.
 */
data class WayfindingSheetDataState(
    val isLoading: State<Boolean>,
    val isDefaultState: State<Boolean>,
    val selectedLocation: State<WayfindingLocationUI?>,
    val availableQuickLinks: State<List<WayfindingQuickLinkItem>>,
    val wayfindingLocations: State<List<WayfindingLocationUI>>,
    val recentLocations: State<List<WayfindingDetailItemUi>>,
    val recentIndoorLocations: State<List<WayfindingDetailItemUi>>,
    val savedLocations: State<List<WayfindingDetailItemUi>>,
    val recentSearches: State<List<String>>,
    val currentCategory: State<String?>,
    val currentSearchTerm: State<String?>,
    val searchResults: State<List<WayfindingDetailItemUi>>,
    val sortFilterOptions: State<List<FilterSortOptionUI>>,
    val selectedResultItem: State<WayfindingDetailItemUi?>,
    val selectedDetailResultItem: State<WayfindingDetailItemUi?>,
    val detailPills: State<List<PillUi>>,
    val isDurationInSeconds: State<Boolean>,
    val onEvent: (WayfindingEvent) -> Unit
)
