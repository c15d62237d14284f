/*
 * Plain JVM tests of the search-request helpers. filtersForQuery maps a query to location filters,
 * and applyFacet reshapes a SearchRequest by facet name. adjustDistance widens the radius, and
 * getFacetStage ranks the facets for a query.
 */
package org.galmero.physicianfinder.ui.util

import org.galmero.physicianfinder.data.model.getfacet.Facet
import org.galmero.physicianfinder.data.repository.SearchRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a search request is narrowed per facet and widened when nothing is near. */
class SearchFilterTest {

    @Test
    fun queryTermPicksOneLocationFilter() {
        // Each case yields one filter or none. A query naming both an emergency department and a
        // hospital gets only the emergency filter, and cardiology gets none.
        assertEquals(listOf(emergencyFilter), filtersForQuery("Emergency Department Hospital"))
        assertEquals(listOf(urgentCareFilter), filtersForQuery("urgent care near me"))
        assertEquals(listOf("Hospital"), filtersForQuery("Children's hospital").single().value)
        assertEquals(emptyList<Any>(), filtersForQuery("cardiology"))
    }

    @Test
    fun facetShapesTheRequest() {
        val near = SearchRequest(query = "urgent care", distance = 20.0, near = "33.8, -84.5", take = 10)
        // Services drops distance and near and sets take to 3. Locations keeps the request but
        // adds the urgent-care filter that its query implies.
        val services = Facet(name = "Services").applyFacet(near)
        assertNull(services.distance)
        assertNull(services.near)
        assertEquals(3, services.take)
        assertEquals(listOf(urgentCareFilter), Facet(name = "Locations").applyFacet(near).filters)
    }

    @Test
    fun radiusDoublesUpTo80MilesThenLocationIsDropped() {
        val request = SearchRequest(query = "clinic", distance = 10.0, near = "33.8, -84.5")
        // The sequence stops at the first step whose near is null, so it lists only the radii that
        // still had a location: 10, 20, 40 and 80. The step after 80 drops both distance and near,
        // which the lines below check.
        val widened = generateSequence(request) { it.adjustDistance().takeIf { next -> next.near != null } }
            .map { it.distance }.toList()
        assertEquals(listOf(10.0, 20.0, 40.0, 80.0), widened)
        val last = request.copy(distance = 80.0).adjustDistance()
        assertNull(last.distance)
        assertNull(last.near)
    }

    @Test
    fun knownPlaceTermsRankLocationsFirst() {
        // The padded, mixed-case query is still expected to count as the urgent-care term, so
        // spacing and case must not matter.
        val providers = SearchRequest(query = "  Urgent   Care ", facet = Facet(name = "Providers"))
        assertEquals(1, providers.getFacetStage())
        assertEquals(0, providers.copy(facet = Facet(name = "Locations")).getFacetStage())
        assertEquals(0, providers.copy(query = "cardiology").getFacetStage())
        // With no facet the stage is 2. That is above the Providers case (1) and above both the
        // Locations case and the unknown-term case (0).
        assertEquals(2, providers.copy(facet = null).getFacetStage())
    }
}
