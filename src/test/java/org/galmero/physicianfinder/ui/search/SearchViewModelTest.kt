/*
 * Runs one SearchViewModel against a Koin graph that StandInDataLayer builds, with FacetApi,
 * SearchRepository and LocationStateHolder added on top. The test first submits "cardiology" and
 * checks the Providers section and the facet buttons. Next it selects the Services facet and
 * checks its rows. Last it types "cardio" for suggestions. Every step waits through await on
 * resultState, and each step starts from the state the one before it left.
 */
package org.galmero.physicianfinder.ui.search

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.galmero.networking.api.FacetApi
import org.galmero.physicianfinder.data.model.apidata.Item
import org.galmero.physicianfinder.data.model.SearchHeaderResult
import org.galmero.physicianfinder.data.model.SearchHeaderResultWithTitle
import org.galmero.physicianfinder.data.repository.SearchRepository
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.di.FacetApiDefinition
import org.galmero.physicianfinder.di.SearchRepositoryFactory
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.LocationStateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search screen's global search against the stand-in search service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun submittedTermListsTheMatchingProviderUnderItsFacetHeaderTheServicesFacetAndSuggestions() {
        // Clears any Koin graph still running in this process before this test builds its own.
        stopKoin()
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        // Adds these definitions to the graph that StandInDataLayer.koin started.
        loadKoinModules(module {
            single<FacetApi>(definition = FacetApiDefinition)
            single<SearchRepository>(definition = SearchRepositoryFactory)
            single<LocationStateHolder> { LocationStateManager() }
        })
        val search = SearchViewModel()

        fun await(done: (SearchState) -> Boolean) {
            // Polls at most 250 times with 20 ms sleeps, about 5 s in all. On a timeout it returns
            // quietly, and the cast that follows fails instead.
            for (i in 1..250) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done(search.resultState.value)) break
                Thread.sleep(20)
            }
        }
        search.setSearchText("cardiology", submit = true)
        await { it is SearchState.SearchSuccess }

        val rows = (search.resultState.value as SearchState.SearchSuccess).items.map { it.getData<SearchHeaderResult>() }
        // dropWhile keeps everything from the Providers header on, so providers[0] is the header
        // and providers[1] is the first provider row.
        val providers = rows.dropWhile { !(it is SearchHeaderResultWithTitle && it.facet == "Providers") }
        assertTrue("no Providers section in $rows", providers.isNotEmpty())
        assertTrue(providers[1].name, providers[1].name.contains("Okafor"))
        // The facet buttons: "Top" first, then the service's facets in their order.
        assertEquals(listOf("Top", "Providers", "Locations", "Services", "Articles", "Events"), search.facetsState.value.map { it.title })

        // The Services button lists only the services, under their header.
        search.selectFacet(search.facetsState.value.single { it.title == "Services" })
        await { it is SearchState.ServicesSearchSuccess }
        val services = (search.resultState.value as SearchState.ServicesSearchSuccess).items
        // The services list is a header row of type 4 followed by one service row of type 3.
        assertEquals(listOf(4 to "Services", 3 to "Cardiology"), services.map { it.itemType to it.getData<SearchHeaderResult>().name })

        // Typing offers each group's suggestions as rows to tap (type 6), under the group's header.
        search.onSearchTextChanged("cardio")
        await { it is SearchState.TypeAheadSuccess }
        // Only the suggestion rows (type 6) are kept, and each holds an Item.
        val suggestions = (search.resultState.value as SearchState.TypeAheadSuccess).items.filter { it.itemType == 6 }
        assertTrue(suggestions.toString(), suggestions.any { it.getData<Item>().name == "Cardiology" })
    }
}
