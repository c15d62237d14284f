/*
 * Checks ItemDetailsPagerViewModel without its fragment. open builds StandInDataLayer's container
 * and then drives the view model in the same order the header and fragment do: it collects the
 * title, sets the params, then sends FetchItemDetails. Each test waits with settle for pages,
 * titles or details and then checks one of four things. These are the tab fragment classes for
 * each profile type, the schedules loaded with a provider, the patient type passed through a
 * Locations tab's LocationDetailsViewModel, and the pager layout's bindings against a hospital.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import android.app.Application
import androidx.lifecycle.viewModelScope
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.databinding.FragmentItemDetailsPagerBinding
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.data.model.ProfileType
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsAction
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams
import org.galmero.physicianfinder.ui.itemdetails.location.LocationAboutFragment
import org.galmero.physicianfinder.ui.itemdetails.location.LocationDirectoryFragment
import org.galmero.physicianfinder.ui.itemdetails.location.LocationParkingFragment
import org.galmero.physicianfinder.ui.itemdetails.location.LocationServicesFragment
import org.galmero.physicianfinder.ui.itemdetails.provider.LocationDetailsViewModel
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderAboutFragment
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderLocationsFragment
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderReviewsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A provider's and a location's profile, loaded from their addresses on the stand-in site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemDetailsPagerTest {

    /**
     * Returns the view model with its load started but not finished, so callers must settle before
     * reading its state. StandInDataLayer.koin runs on every call.
     */
    private fun open(url: String, facet: String): ItemDetailsPagerViewModel {
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        // Inside apply, the steps run in order: the title collector first, then the params, then
        // the fetch.
        return ItemDetailsPagerViewModel().apply {
            // As the pager's header does: it shows the title
            viewModelScope.launch { detailsTitle.collect {} }
            // As the pager fragment does: its arguments, then the fetch
            itemDetailsParams.value = ItemDetailsParams(urlField = url, facet = facet)
            // The fetch uses the same url and facet as the params set just before it.
            handleViewIntents(ItemDetailsAction.FetchItemDetails(url, facet))
        }
    }

    @Test
    fun providerAndLocationProfilesShowTheirNamesAndTheirTypesTabs() {
        val provider = open("/find-a-doctor/maya-patel", "Providers")
        // The wait covers both the tab count and a non-empty title, because the two are filled
        // separately.
        settle { provider.pages.value?.tabCount == 3 && provider.detailsTitle.value.isNotEmpty() }
        assertEquals(ProfileType.Provider, provider.careType.value?.profileType)
        // The title is the name, then a comma and more text, so substringBefore keeps only the
        // name. For example, "Maya Patel, ..." gives "Maya Patel".
        assertEquals("Maya Patel", provider.detailsTitle.value.substringBefore(','))
        // Each tabFragments value holds the fragment class as its first element, and the values
        // are compared in tab order.
        assertEquals(
            listOf(ProviderAboutFragment::class.java, ProviderLocationsFragment::class.java, ProviderReviewsFragment::class.java),
            provider.pages.value?.tabFragments?.values?.map { it.first }
        )

        // A second open in the same test makes a separate view model for the hospital.
        val hospital = open("/locations/cobb-medical-center", "Locations")
        // A hospital profile has four tabs, against a provider's three.
        settle { hospital.pages.value?.tabCount == 4 }
        assertEquals(ProfileType.Hospital, hospital.careType.value?.profileType)
        assertEquals("Galmero Cobb Medical Center", hospital.detailsTitle.value)
        assertEquals(
            listOf(LocationAboutFragment::class.java, LocationDirectoryFragment::class.java, LocationParkingFragment::class.java, LocationServicesFragment::class.java),
            hospital.pages.value?.tabFragments?.values?.map { it.first }
        )
    }

    @Test
    fun aProvidersSchedulesLoadWithItsProfileAndMarkItsBookableLocations() {
        val provider = open("/find-a-doctor/maya-patel", "Providers")
        // isNullOrEmpty covers both a missing providerDataUI and an empty schedule list.
        settle { !provider.itemDetailsUI.value?.providerDataUI?.scheduleDays.isNullOrEmpty() }
        val details = provider.itemDetailsUI.value?.providerDataUI
        assertEquals(false, details?.scheduleDays.isNullOrEmpty())
        // At least one of the provider's locations must be marked as available for booking.
        assertEquals(true, details?.locations?.any { it.availableForBooking })
    }

    @Test
    fun aParseRequestWhileTheDetailsLoadDoesNotCrash() {
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        // ParseResponse is sent before any fetch. The test passes if the call returns without
        // throwing.
        ItemDetailsPagerViewModel().handleViewIntents(ItemDetailsAction.ParseResponse("Providers"))
    }

    @Test
    fun aProvidersLocationsTabGivesItsTimeSlotsTheChangedPatientType() {
        val provider = open("/find-a-doctor/maya-patel", "Providers")
        // The Locations tab's data is found by that tab's title.
        fun tabUi() = provider.pages.value?.getTabUi(ProfileTabs.LOCATIONS.tabTitle)
        settle { !tabUi()?.providerDataUI?.scheduleDays.isNullOrEmpty() }
        // As the Locations tab does: it loads its details, then takes the pager's patient type
        val locations = LocationDetailsViewModel().apply { loadItemDetails(tabUi()) }
        // Waits for at least one next slot to hold a time slot before the patient type changes.
        settle { locations.nextTimeSlots.value.any { it?.timeSlot != null } }
        // Switching to established patients should retag the slots. The wait that follows needs
        // every slot's type to be ESTABLISHED.
        locations.establishedState.value = true
        // Gathered into a set, so a single remaining slot of the old type still fails the check.
        fun types() = locations.nextTimeSlots.value.mapNotNull { it?.timeSlot?.slotBlockType }.toSet()
        settle { types() == setOf(PatientType.ESTABLISHED.value) }
        assertEquals(setOf(PatientType.ESTABLISHED.value), types())
    }

    @Test
    fun aHospitalsHeaderPhoneAndCallsToActionBindToThePagerLayout() {
        val hospital = open("/locations/cobb-medical-center", "Locations")
        // As the pager layout's second call to action does: it watches its data (shared while watched)
        hospital.viewModelScope.launch { hospital.secondaryCtaData.collect {} }
        // The title, the second call to action and the phone number arrive separately, so the wait
        // covers all three.
        settle { hospital.title.value == "Galmero Cobb Medical Center" && hospital.secondaryCtaData.value?.title?.isNotEmpty() == true && hospital.phoneNumber.value != null }
        assertEquals("Galmero Cobb Medical Center", hospital.title.value)
        // The layout is inflated with the app's theme applied to the context.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_PhysicianFinder)
        val binding = FragmentItemDetailsPagerBinding.inflate(LayoutInflater.from(context))
        // A RESUMED lifecycle owner lets the layout's LiveData bindings receive values. Without an
        // owner, those views would not update.
        binding.lifecycleOwner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        binding.viewModel = hospital
        // Applies the bound values right away instead of on a later frame, so the view texts can
        // be read next.
        binding.executePendingBindings()

        assertEquals("Galmero Cobb Medical Center", binding.detailsTitleHeader.text.toString())
        // The phone number reaches the view already formatted as "(770) 555-0200".
        assertEquals("(770) 555-0200", binding.phoneNumberTextView.text.toString())
        // A hospital offers the emergency department's arrival notice first and nearby urgent care second
        assertEquals(context.getString(R.string.on_my_way_emergency_care), binding.primaryCta.text.toString())
        // Both buttons are compared with the resource texts, read from the same themed context.
        assertEquals(context.getString(R.string.find_urgent_care_nearby), binding.secondaryCta.text.toString())
    }
}
