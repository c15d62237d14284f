/*
 * Hosts the appointment confirmation screen inside the booking flow. On creation it copies the
 * patient, provider, time slot and department held by the booking graph's shared view model into
 * this screen's view model, then refreshes the summary. Once started, it listens for the
 * book-again trigger and asks the activity view model to close. Back presses route to the done
 * step, and each pause calls onInitialize on the screen's view model.
 */
package org.galmero.physicianfinder.ui.migrating.booking

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.booking.AppointmentConfirmationScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.booking.BookingViewModel
import org.galmero.physicianfinder.ui.booking.confirm.BookingConfirmViewModel
import org.galmero.physicianfinder.ui.booking.confirm.toState
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted

class BookingConfirmationFragment : BaseComposeFragment<BookingConfirmViewModel>() {

    // Scoped to the booking navigation graph, so it is shared with the other booking screens
    private val bookingFlowViewModel: BookingViewModel by viewModel(
        ownerProducer = { findNavController().getBackStackEntry(R.id.graph_booking) }
    )
    override val activityViewModel: MainActivityViewModel by activityViewModel()
    override val fragmentViewModel: BookingConfirmViewModel by viewModel()

    override val fragmentTitle: String = ""

    override val screenComposable: @Composable () -> Unit
        get() = {
            AppointmentConfirmationScreen(state = fragmentViewModel.toState())
        }

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.BOOKINGCONFIRMVIEW)

    init {
        // Copy the selections made earlier in the booking flow into this screen's view model
        launchWhenCreated {
            // bookingFlowViewModel is resolved lazily through findNavController, and here it is
            // first touched inside a lifecycle block rather than during construction. Each value
            // is read once, so later changes in the booking view model are not copied. A null
            // value leaves the target flow as it was.
            bookingFlowViewModel.patientInfo.value?.let {
                fragmentViewModel.patientFlow.value = it
            }

            bookingFlowViewModel.provider.value?.let {
                fragmentViewModel.providerFlow.value = it
            }

            bookingFlowViewModel.timeSlot.value?.let {
                fragmentViewModel.timeSlotFlow.value = it
            }

            bookingFlowViewModel.department.value?.let {
                fragmentViewModel.departmentFlow.value = it
            }

            // This runs only after all four copies, so the summary is built from the full
            // selection.
            fragmentViewModel.refreshSummary()
        }

        launchWhenCreated {
            onBackPressedCallback = {
                fragmentViewModel.navigateToDone()
            }
        }

        launchWhenStarted {
            // collectLatest cancels a still-running handler when a new trigger arrives. Each
            // emission asks the activity to close.
            fragmentViewModel.bookAgainTrigger.collectLatest {
                activityViewModel.emitCloseEvent()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        fragmentViewModel.onInitialize()
    }
}
