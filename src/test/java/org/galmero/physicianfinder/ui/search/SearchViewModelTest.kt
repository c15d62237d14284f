package org.galmero.physicianfinder.ui.search

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.galmero.networking.api.FacetApi
import org.galmero.physicianfinder.data.model.SearchHeaderResult
import org.galmero.physicianfinder.data.model.SearchHeaderResultWithTitle
import org.galmero.physicianfinder.data.repository.SearchRepository
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.di.FacetApiDefinition
import org.galmero.physicianfinder.di.NetworkRepositoryFactory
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
    fun submittedTermListsTheMatchingProviderUnderItsFacetHeader() {
        stopKoin()
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        loadKoinModules(module {
            single<FacetApi>(definition = FacetApiDefinition)
            single<SearchRepository>(definition = NetworkRepositoryFactory)
            single<LocationStateHolder> { LocationStateManager() }
        })
        val search = SearchViewModel()

        search.setSearchText("cardiology", submit = true)
        for (i in 1..250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (search.resultState.value is SearchState.SearchSuccess) break
            Thread.sleep(20)
        }

        val rows = (search.resultState.value as SearchState.SearchSuccess).items.map { it.getData<SearchHeaderResult>() }
        val providers = rows.dropWhile { !(it is SearchHeaderResultWithTitle && it.facet == "Providers") }
        assertTrue("no Providers section in $rows", providers.isNotEmpty())
        assertTrue(providers[1].name, providers[1].name.contains("Okafor"))
        // The facet buttons: "Top" first, then the service's facets in their order.
        assertEquals(listOf("Top", "Providers", "Locations", "Services", "Articles", "Events"), search.facetsState.value.map { it.title })
    }
}
