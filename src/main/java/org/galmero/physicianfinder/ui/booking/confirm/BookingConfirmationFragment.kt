/*
 * Shows the booking confirmation screen. It copies the patient, provider, time slot and department
 * from the shared booking view model into this screen's view model, then asks that view model to
 * rebuild its summary. A back press goes to navigateToDone instead of leaving the screen. A
 * book-again emission asks the activity view model to close. Every pause calls onInitialize on the
 * screen's view model.
 */
package org.galmero.physicianfinder.ui.booking.confirm

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.databinding.FragmentBookingConfirmationBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.booking.BookingViewModel
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted

class BookingConfirmationFragment :
    BaseFragment<BookingConfirmViewModel, FragmentBookingConfirmationBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_booking_confirmation

    override val fragmentViewModel: BookingConfirmViewModel by viewModel()

    // Shared with the booking flow through its navigation graph back stack entry
    private val bookingViewModel: BookingViewModel by viewModel(
        ownerProducer = { findNavController().getBackStackEntry(R.id.nav_graph_booking) }
    )

    private val activityViewModel: MainActivityViewModel by activityViewModel()

    override val analyticsScreen: ViewInfo get() {
        return ViewInfo(AnalyticsViewTypes.BOOKINGCONFIRMVIEW)
    }

    /**
     * Each launch waits for its lifecycle state, so none of this runs during construction, when
     * the views and the nav graph entry are not yet available.
     */
    init {
        launchWhenCreated {
            // Only non-null values are copied, so a flow whose source is null keeps the value it
            // already held.
            bookingViewModel.patientInfo.value?.let { fragmentViewModel.patientFlow.value = it }
            bookingViewModel.provider.value?.let { fragmentViewModel.providerFlow.value = it }
            bookingViewModel.timeSlot.value?.let { fragmentViewModel.timeSlotFlow.value = it }
            bookingViewModel.department.value?.let {
                fragmentViewModel.departmentFlow.value = it
            }
            // This runs after all four copies so the summary is built from the values just copied.
            fragmentViewModel.refreshSummary()
        }

        launchWhenCreated {
            // The callback replaces the default back action, so back does not pop this screen by
            // itself.
            setOnBackPressedCallback {
                fragmentViewModel.navigateToDone()
            }
        }

        launchWhenStarted {
            // The emitted value is ignored; each emission only sends the close request to the
            // activity.
            fragmentViewModel.bookAgainTrigger.collectLatest {
                activityViewModel.emitCloseEvent()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, so sending the app to the background also calls onInitialize,
        // not just leaving the screen.
        fragmentViewModel.onInitialize()
    }
}
