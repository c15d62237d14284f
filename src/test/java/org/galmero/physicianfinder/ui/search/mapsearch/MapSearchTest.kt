package org.galmero.physicianfinder.ui.search.mapsearch

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.ProvidersFacetSearchMatchingItem
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.LocationStateManager
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.ProviderItemWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The map search (the find care tab): keyword searches answered by the stand-in search service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class MapSearchTest {

    @Test
    fun keywordSearchListsTheMatchingProvidersAndFitsTheMapToTheirLocations() {
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext(), module { single<LocationStateHolder> { LocationStateManager() } })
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
