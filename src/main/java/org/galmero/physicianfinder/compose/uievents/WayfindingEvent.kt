/*
 * Defines the closed set of user actions and data updates a wayfinding screen can emit. Each case
 * is a data object when it carries nothing, or a data class holding the chosen UI model or value.
 * Because the interface is sealed, a `when` over it can be exhaustive, so adding a case forces
 * every such handler to change. Every case replaces the generated toString with an On-prefixed
 * label.
 */
package org.galmero.physicianfinder.compose.uievents

import org.galmero.physicianfinder.compose.uimodels.wayfinding.FilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem

sealed interface WayfindingEvent {

    /**
     * The label is OnBack rather than the class name, so any text matched against logged events
     * must use these strings, not type names.
     */
    data object BackEvent : WayfindingEvent{
        override fun toString(): String = "OnBack"
    }

    /**
     * The term is nullable, so a handler must accept a submit with null. Under data class
     * equality, two submits of the same term are equal.
     */
    data class SearchSubmitted(val searchTerm: String?) : WayfindingEvent{
        override fun toString(): String = "OnSearchSubmitted(searchTerm=$searchTerm)"
    }

    data object SearchClearSelected : WayfindingEvent{
        override fun toString(): String = "OnSearchClearSelected"
    }

    data object RecentSearchClearSelected : WayfindingEvent{
        override fun toString(): String = "OnRecentSearchClearSelected"
    }

    /**
     * This payload is nullable, as in the next two cases, while the saved-location cases below
     * always carry an item.
     */
    data class QuickLinkSelected(val selected: WayfindingQuickLinkItem?) : WayfindingEvent{
        override fun toString(): String = "OnQuickLinkSelected(selected=$selected)"
    }

    data class SearchResultItemSelected(val selectedResultItem: WayfindingDetailItemUi?) : WayfindingEvent{
        override fun toString(): String = "OnSearchResultItemSelected(selectedResultItem=$selectedResultItem)"
    }

    data class RecentLocationSelected(val selected: WayfindingLocationUI?) : WayfindingEvent{
        override fun toString(): String = "OnRecentLocationSelected(selected=$selected)"
    }

    data class SavedLocationSelected(val selected: WayfindingDetailItemUi) : WayfindingEvent{
        override fun toString(): String = "OnSavedLocationSelected(selected=$selected)"
    }

    data object RecentClearSelected : WayfindingEvent{
        override fun toString(): String = "OnRecentClearSelected"
    }

    data class DeleteSavedLocationSelected(val savedLocation: WayfindingDetailItemUi) : WayfindingEvent{
        override fun toString(): String = "OnDeleteSavedLocationSelected(savedLocation=$savedLocation)"
    }

    /**
     * The number is carried as a plain string, and nothing here checks its format.
     */
    data class DialClicked(val phoneNumber: String) : WayfindingEvent{
        override fun toString(): String = "OnDialClicked(phoneNumber=$phoneNumber)"
    }

    data object IndoorMapClicked : WayfindingEvent{
        override fun toString(): String = "OnIndoorMapClicked"
    }

    data class NavigateClicked(val selected: WayfindingDetailItemUi) : WayfindingEvent{
        override fun toString(): String = "OnNavigateClicked(selected=$selected)"
    }

    data class FilterSortSelected(val filterSortOption: FilterSortOptionUI) : WayfindingEvent{
        override fun toString(): String = "OnFilterSortSelected(filterSortOption=$filterSortOption)"
    }

    data class ShareClicked(val item: WayfindingDetailItemUi) : WayfindingEvent {
        override fun toString(): String = "OnShareClicked(item=$item)"
    }

    data class SaveClicked(val selected: WayfindingDetailItemUi) : WayfindingEvent {
        override fun toString(): String = "OnSaveClicked(selected=$selected)"
    }

    /**
     * This is the only case carrying a whole list, and its label OnSavedSavedLocations is not
     * formed from the class name.
     */
    data class SavedLocationsUpdated(val locations: List<WayfindingDetailItemUi>) : WayfindingEvent {
        override fun toString(): String = "OnSavedSavedLocations(locations=$locations)"
    }
}
