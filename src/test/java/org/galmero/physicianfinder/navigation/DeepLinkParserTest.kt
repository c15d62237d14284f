/*
 * Checks how DeepLinkParser turns URI strings into routes. It covers the app's own host under the
 * deeplink, mychart and sharecare schemes, a foreign host, an unknown path, a local http link and
 * blank input.
 */
package org.galmero.physicianfinder.navigation

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.nav.NavigationType
import org.galmero.physicianfinder.compose.uimodels.nav.NavigationalRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {

    @Test
    fun routesEachSchemeOfTheAppsHost() {
        // The !! asserts that parse gives a result for a well-formed link; only the blank string
        // at the end is expected to give null.
        val classes = DeepLinkParser.parse("deeplink://org.galmero.physicianfinder/viewAllClasses")!!
        assertEquals(NavigationalRoute.Deeplink, classes.redirectRoute)
        assertEquals(NavigationType.ViewAllClasses, classes.navigationType)
        assertEquals(R.id.prenatalClassesFragment, classes.destinationId)

        assertTrue(DeepLinkParser.parse("mychart://org.galmero.physicianfinder")!!.isMyChartSSO())
        assertTrue(DeepLinkParser.parse("sharecare://org.galmero.physicianfinder")!!.isShareCareRat())

        // Another host, or a path other than viewAllClasses, routes nowhere.
        val other = DeepLinkParser.parse("deeplink://example.org/viewAllClasses")!!
        assertEquals(NavigationalRoute.Unknown, other.redirectRoute)
        // A destinationId of -1 is what the test expects when a link resolves to no destination.
        assertEquals(-1, other.destinationId)
        assertEquals(-1, DeepLinkParser.parse("deeplink://org.galmero.physicianfinder/other")!!.destinationId)

        // The http link targets localhost with a poiId query; classes, a deeplink-scheme result,
        // must not count as such a link.
        assertTrue(DeepLinkParser.parse("http://localhost:8089/findmyway?poiId=42")!!.isGozioLink())
        assertFalse(classes.isGozioLink())
        // A string of one space yields null instead of an Unknown route.
        assertNull(DeepLinkParser.parse(" "))
    }
}
