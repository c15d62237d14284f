package epic.mychart.android.library.prelogin.organizationSelection

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import com.brivitra.patientengagement.core.search.ISearchable
import com.brivitra.patientengagement.core.search.SearchConfiguration
import com.brivitra.patientengagement.core.search.SearchResult
import com.brivitra.patientengagement.core.search.StringSearchEngine
import com.brivitra.patientengagement.core.utilities.StringUtils
import epic.mychart.android.library.R
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.prelogin.organizationSelection.models.OrgLocationModel

/**
 * What the organization selection screen shows: the phonebook's organizations, the search over
 * them, the location filter and the organizations chosen.
 */
class OrgSelectionState {
    class LocationOptions(val locations: List<OrgLocationModel>)

    val organizations = mutableStateListOf<WebServer>()
    /** The countries the location filter offers; empty until the phonebook has loaded. */
    val countries = mutableStateListOf<String>()
    var locationOptions = LocationOptions(emptyList())
        private set
    /** The search over the organizations, filtered by the chosen location. */
    val filteredOrgs = StringSearchEngine()
    val searchText = mutableStateOf("")
    val searchActive = mutableStateOf(false)
    val searchResults = mutableStateListOf<SearchResult>()
    val selectedResults = mutableStateListOf<ISearchable>()
    val selectedOrganizations = mutableStateListOf<WebServer>()
    val selectedLocation = mutableStateOf<OrgLocationModel?>(null)
    val isLocationSheetVisible = mutableStateOf(false)
    val locationRequested = mutableStateOf(false)
    val showNearbyOrgs = mutableStateOf(true)
    val isLoading = mutableStateOf(false)
    /** The phonebook is being loaded, so results would be of an old one. */
    val needsReload = mutableStateOf(false)
    val focusRequester = FocusRequester()

    fun startLoading() {
        isLoading.value = true
        needsReload.value = true
    }

    /**
     * The loaded phonebook. The location filter offers [deviceCountry] and each organization's
     * country, with the states named in it.
     */
    fun setOrganizations(phonebook: List<WebServer>, deviceCountry: String) {
        organizations.clear()
        organizations.addAll(phonebook)
        filteredOrgs.searchConfiguration = SearchConfiguration().apply { phonebook.forEach { addSearchableObject(it) } }
        val statesByCountry = linkedMapOf<String, MutableSet<String>>(deviceCountry to linkedSetOf())
        phonebook.forEach { org ->
            org.country?.let { country -> statesByCountry.getOrPut(country) { linkedSetOf() }.addAll(listOfNotNull(org.state)) }
        }
        locationOptions = LocationOptions(statesByCountry.map { (country, states) ->
            OrgLocationModel(country, states.sorted().takeIf { it.isNotEmpty() })
        })
        countries.clear()
        countries.addAll(statesByCountry.keys)
        isLoading.value = false
        needsReload.value = false
        refreshSearch()
    }

    /**
     * Searches the organizations for the search text. With no text, a chosen location lists all
     * of its organizations, and otherwise there are no results.
     */
    fun performSearch() {
        val text = searchText.value
        val results = when {
            !StringUtils.isNullOrWhiteSpace(text) -> filteredOrgs.getSearchResults(text)
            selectedLocation.value != null -> filteredOrgs.searchConfiguration.searchableObjects
                .filter { isInSelectedLocation(it) }
                .map { SearchResult(it, 1f, "", BooleanArray(0)) }
            else -> emptyList()
        }
        searchResults.clear()
        searchResults.addAll(results)
    }

    fun refreshSearch() = performSearch()

    /** Filters the organizations to [location] (its chosen state, if any) and searches again. */
    fun applyLocation(location: OrgLocationModel) {
        selectedLocation.value = location
        filteredOrgs.setFilterFunction { isInSelectedLocation(it) }
        refreshSearch()
    }

    private fun isInSelectedLocation(searchable: ISearchable): Boolean {
        val location = selectedLocation.value ?: return true
        val org = searchable as WebServer
        return org.country == location.name && (location.selectedName == null || org.state == location.selectedName)
    }

    /** The chosen location ("state, country" or the country), else the location sheet's title. */
    fun getLocationLabel(context: Context): String {
        val location = selectedLocation.value ?: return context.getString(R.string.wp_org_selection_location_sheet_title)
        return listOfNotNull(location.selectedName, location.name).joinToString(", ")
    }

    /** What was searched for when there is no search text: the chosen location. */
    fun getDefaultText(context: Context): String = getLocationLabel(context)

    /** Adds a search result's organization to those chosen. */
    fun select(result: SearchResult) {
        selectedResults.add(result.resultObject)
        selectedOrganizations.add(result.resultObject as WebServer)
    }

    /** Back to the start: no search, no location, nothing chosen. */
    fun reset() {
        searchText.value = ""
        searchActive.value = false
        searchResults.clear()
        selectedResults.clear()
        selectedOrganizations.clear()
        selectedLocation.value = null
        filteredOrgs.setFilterFunction(null)
        isLocationSheetVisible.value = false
        locationRequested.value = false
        showNearbyOrgs.value = true
    }
}
