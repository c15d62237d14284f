package org.galmero.physicianfinder.ui.search.mapsearch

import android.app.Application
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.ProvidersFacetSearchMatchingItem
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.LocationStateManager
import org.galmero.physicianfinder.ui.search.mapsearch.adapter.ProviderItemWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The map search (the find care tab): keyword searches answered by the stand-in search service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class MapSearchTest {

    /** From the launcher: the find care tab opens the map search on its default facet (Locations), whose keyword field lists the matching places. */
    @Test
    fun theFindCareTabsKeywordSearchListsTheMatchingLocations() {
        val app = AppProcess.start()
        val main = AppProcess.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle { "Maya Patel" in AppProcess.screenText(main.window.decorView) }
        val nav = AppProcess.views(main.window.decorView).filterIsInstance<BottomNavigationView>().single()
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }
            .single { it.title == app.getString(R.string.title_find_care) }.itemId
        settle { main.findViewById<SearchView>(R.id.keyword_search_view) != null }

        main.findViewById<SearchView>(R.id.keyword_search_view).setQuery("cardiology", true)
        settle { "Galmero West Georgia Medical Center" in AppProcess.screenText(main.window.decorView) }
        assertTrue("Galmero West Georgia Medical Center" in AppProcess.screenText(main.window.decorView))
    }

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
