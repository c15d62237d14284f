/*
 * Runs the search repository against the data layer's server. It covers facet sections from a
 * free-text search, a provider search whose radius widens until something matches, how a
 * provider's name is built, and provider detail looked up by URL path.
 */
package org.galmero.physicianfinder.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.MatchingItem
import org.galmero.physicianfinder.data.model.ProviderSearchResult
import org.galmero.physicianfinder.data.model.SearchHeaderResultWithTitle
import org.galmero.physicianfinder.data.model.getphysician.ProviderDetailResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRepositoryImplTest {
    private val repository: SearchRepository =
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext()).get()

    @Test
    fun searchGivesOneSectionPerFacetThatMatches() = runBlocking {
        val result = repository.searchProviders(SearchRequest(query = "family medicine"))
        // On failure, the thrown AssertionError carries the Failure result's text instead of a
        // bare cast error.
        val sections = (result as? ApiResult.Success ?: throw AssertionError(result.toString())).value
        // Section headers carry facet titles, and the provider rows follow them as
        // ProviderSearchResult items.
        val titles = sections.filterIsInstance<SearchHeaderResultWithTitle>().map { it.title }
        assertTrue(titles.toString(), "Providers" in titles)
        assertTrue(sections.filterIsInstance<ProviderSearchResult>().any { it.name.contains("Patel") })
    }

    /** Nothing within 10 miles of Smyrna: the radius doubles until the cardiologist 60-odd miles away comes back. */
    @Test
    fun providerSearchWidensTheDistanceUntilSomethingMatches() = runBlocking {
        // first throws NoSuchElementException if the server lists no facet named Providers.
        val providers = (repository.getFacets() as ApiResult.Success).value.first { it.name == "Providers" }
        // Starting at 10, doubling gives radii of 20, 40 and 80. A match some 60 miles away
        // therefore first appears at the 80-mile radius.
        val request = SearchRequest(query = "cardiology", facet = providers, latitude = 33.8839, longitude = -84.5144, distance = 10.0)
        val found = repository.fetchProviders(request).filterIsInstance<ProviderSearchResult>()
        // substringBefore drops everything from the first comma on, so only the name part is
        // compared.
        assertEquals(listOf("James Okafor"), found.map { it.name.substringBefore(',') })
        // single() also checks that exactly one provider came back, and !! fails the test if no
        // distance is given.
        assertTrue(found.single().geoDistance!! in 40.0..80.0)
    }

    /** A provider listed with no profession is named by first and last name alone. */
    @Test
    fun aProviderWithNoProfessionIsNamedWithoutOne() {
        // No profession is set, so the name has no comma part after it.
        val result = ProviderSearchResult("Providers", MatchingItem(firstName = "Ann", lastName = "Lee", nPID = "1467503421"), 0)
        assertEquals("Ann Lee", result.name)
    }

    @Test
    fun providerDetailComesFromItsUrl() = runBlocking {
        // The detail is cast to ProviderDetailResponse; a path the server doesn't know gives a
        // Failure, as checked below.
        val detail = (repository.fetchLocation("/find-a-doctor/maya-patel") as ApiResult.Success).value as ProviderDetailResponse
        assertEquals("Maya", detail.firstName)
        assertEquals(2, detail.physicianLocations?.size)
        assertTrue(repository.fetchLocation("/find-a-doctor/nobody") is ApiResult.Failure)
    }
}
