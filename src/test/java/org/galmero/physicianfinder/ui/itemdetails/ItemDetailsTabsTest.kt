/*
 * Checks ProfileInfo.tabsFor, which picks a profile's tabs from its ProfileType. For a practice,
 * it also looks at the location data in the map it is given, keyed by the R.string.location text.
 * Koin is started from StandInDataLayer before each test and stopped after it.
 */
package org.galmero.physicianfinder.ui.itemdetails

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Which tabs a provider or location profile shows. */
@RunWith(RobolectricTestRunner::class)
class ItemDetailsTabsTest {
    /**
     * The Robolectric application, used both to start Koin and to read the map key string.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        StandInDataLayer.startKoin(app, emptyList())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds an ItemDetailsUI that holds only location data. Every field is null or fixed except
     * the physician list, which is the only input that decides the team tab.
     */
    private fun location(physicians: List<PhysicianUI>) = ItemDetailsUI(
        locationDataUI = LocationDataUI(
            title = null, name = "Cobb", description = null, locationName = "Cobb", imageUrl = null, latLng = null,
            hours = null, phone = null, directions = null, locationType = "Practice", listOfPhysicians = physicians,
        )
    )

    @Test
    fun tabsFollowTheProfileType() {
        // The provider and hospital tab lists do not depend on the map, so an empty map gives
        // their full fixed lists.
        assertEquals(
            listOf(ProfileTabs.ABOUT, ProfileTabs.LOCATIONS, ProfileTabs.REVIEWS),
            ProfileInfo("Providers", "", ProfileType.Provider).tabsFor(emptyMap())
        )
        assertEquals(
            listOf(ProfileTabs.ABOUT, ProfileTabs.DIRECTORY, ProfileTabs.PARKING, ProfileTabs.SERVICES),
            ProfileInfo("Locations", "Hospital", ProfileType.Hospital).tabsFor(emptyMap())
        )

        // A practice shows its team only when the location lists physicians.
        val practice = ProfileInfo("Locations", "Practice", ProfileType.Practice)
        // The key is the resource text, so the map lookup in tabsFor only finds the entry stored
        // under this same string.
        val key = app.getString(R.string.location)
        assertEquals(
            listOf(ProfileTabs.ABOUT, ProfileTabs.OUR_TEAM),
            practice.tabsFor(mapOf(key to location(listOf(PhysicianUI(displayName = "Maya Patel")))))
        )
        // With an empty physician list, the practice shows only ABOUT.
        assertEquals(listOf(ProfileTabs.ABOUT), practice.tabsFor(mapOf(key to location(emptyList()))))
    }
}
