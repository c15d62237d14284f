/*
 * Inflates the app's data-binding layouts under Robolectric with the app theme and checks several
 * things. Bindings must hold the right views, binding adapters and layout expressions must follow
 * their variables, and two view models must drive visible state. Tests that need a view model
 * first start Koin through StandInDataLayer.koin. View-model output is collected in
 * viewModelScope, and the main looper is idled or settle is polled before asserting, since updates
 * arrive as main-thread work.
 */
package org.galmero.physicianfinder.databinding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import java.time.LocalDateTime
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.BR
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.data.model.FeaturedProvider
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.booking.patientdetails.ReviewAppointmentViewModel
import org.galmero.physicianfinder.ui.booking.patientdetails.ReviewAppointmentResult
import org.galmero.physicianfinder.ui.bindingadapters.setEnabledFlag
import org.galmero.physicianfinder.ui.common.GalmeroGridView
import org.galmero.physicianfinder.ui.dialog.CloseAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    /**
     * The themed wrapper lets material widgets and theme attributes resolve; the bare Application
     * context has no app theme.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_PhysicianFinder)
    )

    @Test
    fun filterScreenLayoutGivesItsBindingEveryView() {
        val root = inflater.inflate(R.layout.fragment_filter_selection, null)
        // Building the generated Impl directly from the root, with no component, tests its own
        // view mapping rather than DataBindingUtil's lookup.
        val binding = FragmentFilterSelectionBindingImpl(null, root)

        assertSame(root, binding.root)
        assertSame(root.findViewById<View>(R.id.filter_recycler), binding.filterRecycler)
        assertSame(root.findViewById<View>(R.id.filter_search_view), binding.filterSearchView)
        assertSame(root.findViewById<View>(R.id.close_filter_fragment_btn), binding.closeFilterFragmentBtn)
        // The binding clears the layout's binding tags once it holds the views.
        assertEquals(null, binding.resetFiltersTextView.tag)
    }

    @Test
    fun itemDetailsPagerAndProviderAboutComeFromTheMapperWithTheirViews() {
        val pager = DataBindingUtil.inflate<FragmentItemDetailsPagerBinding>(
            inflater, R.layout.fragment_item_details_pager, null, false)
        // DataBindingUtil picks the binding class through the generated mapper keyed by layout, so
        // this checks that mapper entry.
        assertTrue(pager is FragmentItemDetailsPagerBindingImpl)
        // The provider header is the include that mapBindings finds under the header wrapper.
        assertSame(pager.providerHeaderWrapper, pager.providerHeader.root.parent)
        assertSame(pager.root.findViewById<View>(R.id.container), pager.pager)
        // BaseFragment hands every screen its view model as BR.viewModel, which the bindings test by number.
        assertTrue(pager.setVariable(BR.viewModel, null))
        val about = DataBindingUtil.inflate<FragmentProviderAboutBinding>(
            inflater, R.layout.fragment_provider_about, null, false)
        assertTrue(about is FragmentProviderAboutBindingImpl)
    }

    @Test
    fun disabledButtonIsOutlinedAndNotClickable() {
        val button = MaterialButton(inflater.context)
        button.setEnabledFlag(false)
        assertFalse(button.isClickable)
        // The disabled state draws an outline 2 pixels wide.
        assertEquals(2, button.strokeWidth)

        button.setEnabledFlag(true)
        assertTrue(button.isClickable)
        // Re-enabling restores clickability and sets the text to the static white color.
        assertEquals(inflater.context.getColor(R.color.text_color_static_white), button.currentTextColor)
    }

    /**
     * The location shown on the review sheet; its name is what locationName must display.
     */
    private val department = DepartmentUI(listOf("D1"), "Heart Center", "12 Main St", "Suite 4", "Marietta, GA",
        "12 Main St, Marietta", isVirtualCareLocation = false)

    /**
     * Fixed at RESUMED, so observers registered by the binding deliver at once without an
     * activity.
     */
    private val resumed = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun reviewSheetShowsTheBookingAndItsCardsAnswerThroughItsViewModel() {
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        // The map entries are the saved-state arguments the view model reads. The test expects
        // multipleLocations true to show the location arrow.
        val viewModel = ReviewAppointmentViewModel(SavedStateHandle(mapOf(
            "timeslotDate" to LocalDateTime.of(2026, 3, 4, 14, 5),
            "selectedDepartment" to department,
            "multipleLocations" to true)))
        val binding = DataBindingUtil.inflate<FragmentReviewAppointmentBottomSheetBinding>(
            inflater, R.layout.fragment_review_appointment_bottom_sheet, null, false)
        binding.lifecycleOwner = resumed
        binding.viewModel = viewModel
        // Re-runs pending bindings until the time slot text has arrived from the view model.
        settle { binding.executePendingBindings(); binding.appointmentTimeSlot.text.isNotEmpty() }

        assertEquals("Heart Center", binding.locationName.text.toString())
        // 14:05 is expected in 12-hour form, so the text holds 2:05.
        assertTrue(binding.appointmentTimeSlot.text.toString().contains("2:05"))
        assertEquals(View.VISIBLE, binding.locationArrow.visibility)

        val results = mutableListOf<Pair<CloseAction, ReviewAppointmentResult?>>()
        viewModel.viewModelScope.launch { viewModel.closeResults.collect { results += it } }
        // Runs the launched collector so it is already collecting before the first click.
        shadowOf(Looper.getMainLooper()).idle()
        // The location card should answer ChangeLocation and the confirm button Confirm, in that
        // order.
        binding.locationCard.performClick()
        settle { results.isNotEmpty() }
        binding.confirmButton.performClick()
        settle { results.size == 2 }
        assertEquals(listOf(ReviewAppointmentResult.ChangeLocation, ReviewAppointmentResult.Confirm), results.map { it.second })
    }

    @Test
    fun recommendedSearchRowComesFromTheMapperWithItsGrid() {
        val binding = DataBindingUtil.inflate<RowHomeRecommendedSearchBinding>(
            inflater, R.layout.row_home_recommended_search, null, false)
        assertTrue(binding is RowHomeRecommendedSearchBindingImpl)
        assertTrue(binding.recommendedSearchGrid is GalmeroGridView)
    }

    @Test
    fun realAgeFromSettingsHasTheToolbarWhileSettingsIsARoot() {
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        // Built off the main thread, as its init coroutines (Main.immediate) read properties declared after them.
        val viewModel = Executors.newSingleThreadExecutor().submit(Callable { MainActivityViewModel() }).get()
        // Nullable, so a flow that never emitted shows as null rather than passing for false.
        var titleBar: Boolean? = null
        var secondaryBar: Boolean? = null
        viewModel.viewModelScope.launch { viewModel.isTitleBarVisible.collect { titleBar = it } }
        viewModel.viewModelScope.launch { viewModel.isSecondaryToolbarShown.collect { secondaryBar = it } }

        // The destination carries the id and label a NavController would pass; RealAge should hide
        // both bars.
        viewModel.onDestinationChanged(NavDestination("fragment").apply { id = R.id.nav_realage; label = "RealAge" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, titleBar)
        assertEquals(false, secondaryBar)

        viewModel.onDestinationChanged(NavDestination("fragment").apply { id = R.id.nav_settings; label = "Settings" })
        // Idling runs the collectors with the values for the new destination.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, titleBar)
    }

    @Test
    fun featuredProviderTileShowsTheBadgeAndBookingOnlyWhenTheProviderOffersThem() {
        val binding = DataBindingUtil.inflate<RowHomeFeatureProviderItemBinding>(
            inflater, R.layout.row_home_feature_provider_item, null, false)
        // Only name, specialty and review count are set, so the other flags keep their defaults:
        // no badge and a CTA that can't be clicked. executePendingBindings applies the change at
        // once, since no lifecycle owner is set.
        binding.featuredProvider = FeaturedProvider(name = "Dr. Ada Okafor", specialty = "Cardiology", reviewsCount = 12)
        binding.executePendingBindings()
        assertEquals("Dr. Ada Okafor", binding.featureNameTextView.text.toString())
        assertEquals("Cardiology", binding.featureSecondaryTextView.text.toString())
        assertEquals(View.GONE, binding.featureTileBadge.visibility)
        assertFalse(binding.bookAppointmentCta.isClickable)

        // A new instance with both virtual visits and online scheduling enabled shows the badge
        // and makes the CTA clickable.
        binding.featuredProvider = FeaturedProvider(name = "Dr. Ada Okafor", allowVirtualVisits = true, enableOnlineScheduling = true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.featureTileBadge.visibility)
        assertTrue(binding.bookAppointmentCta.isClickable)
    }
}
