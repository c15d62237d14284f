package org.galmero.physicianfinder.ui.search.mapsearch

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.ProvidersFacetSearchMatchingItem
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.ProviderItemWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The map search: a keyword search on the providers facet, answered by the stand-in search service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapSearchTest {

    @Test
    fun keywordSearchListsTheMatchingProvidersAndFitsTheMapToTheirLocations() {
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        val search = SearchViewModel(SavedStateHandle())

        search.setSearchParams(SearchParams(facet = "Providers"))
        search.searchWithQuery("cardiology")
        settle { search.searchStateFlow.value is SearchState.SearchStateSuccess }

        val state = search.searchStateFlow.value as? SearchState.SearchStateSuccess ?: throw AssertionError(search.searchStateFlow.value.toString())
        val providers = state.items.filterIsInstance<ProviderItemWrapper>().map { it.getData<ProvidersFacetSearchMatchingItem>() }
        assertEquals(listOf("Okafor"), providers.map { it.lastName })
        assertNotNull(search.boundsFlow.value)
    }
}
