/*
 * Runs the patient-details step of the booking flow and keeps its own view model in step with a
 * booking view model shared across the booking graph. At startup it copies provider, department,
 * time slot and patient info from the shared model into the screen's model. It then keeps writing
 * patient info back as it changes or when the user goes back. Flows from the screen's model drive
 * dialogs, a date picker for re-picking a slot, the review sheet and navigation to time selection.
 * All this work is queued in the constructor through the lifecycle launch helpers, not run at
 * construction.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package org.galmero.physicianfinder.ui.migrating.booking

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.booking.PatientDetailsScreen
import org.galmero.physicianfinder.compose.booking.ReviewConfirmationScreen
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.booking.BookingViewModel
import org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel
import org.galmero.physicianfinder.ui.booking.patientdetails.toReviewStateState
import org.galmero.physicianfinder.ui.booking.patientdetails.toState
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.BookingEvent
import org.galmero.physicianfinder.ui.util.BookingEventType
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted
import org.galmero.physicianfinder.ui.util.showDatePicker

class PatientDetailsFragment : BaseComposeFragment<PatientDetailsViewModel>() {
    override val fragmentTitle = "None"

    // Shared with the other booking screens through the booking navigation graph's back stack entry
    private val bookingViewModel: BookingViewModel by viewModel(
        ownerProducer = { findNavController().getBackStackEntry(R.id.graph_booking) },
    )
    override val activityViewModel: MainActivityViewModel by activityViewModel()

    /**
     * Starts out building the review confirmation screen from the screen model's state; the setter
     * below can replace it or set it to null.
     */
    private var bottomSheetContent: (@Composable () -> Unit)? = {
        ReviewConfirmationScreen(fragmentViewModel.toReviewStateState())
    }

    init {
        launchWhenCreated {
            // The snapshot is copied into the shared model before onBackPressed, so details typed
            // here are still there if the user returns to this step.
            onBackPressedCallback = {
                bookingViewModel.patientInfo.value = fragmentViewModel.patientInfoSnapshot()
                fragmentViewModel.onBackPressed(bookingViewModel.event.value)
            }
        }
        launchWhenCreated {
            // Uses the event's location count when present, else the shared step value. For
            // example, with no event and a step of 2, the result is true.
            fragmentViewModel.hasMultipleLocations.value = (
                bookingViewModel.event.value?.numberOfLocations
                    ?: bookingViewModel.step.value
            ) > 1
            bookingViewModel.provider.value?.let { fragmentViewModel.selectedProvider.value = it }
            // Fills department and time slot from the event only when the shared model has none,
            // so a choice already made in the flow wins over the event's.
            if (bookingViewModel.department.value == null) {
                bookingViewModel.department.value = bookingViewModel.event.value?.departmentUI
            }
            bookingViewModel.department.value?.let { fragmentViewModel.selectedDepartment.value = it }
            if (bookingViewModel.timeSlot.value == null) {
                bookingViewModel.timeSlot.value = bookingViewModel.event.value?.timeSlot
            }
            bookingViewModel.timeSlot.value?.let { fragmentViewModel.selectedTimeSlot.value = it }
        }

        launchWhenStarted {
            // collectLatest drops a dialog still being handled when a newer one arrives, and null
            // requests are ignored.
            fragmentViewModel.dialogRequests.collectLatest { dialog ->
                if (dialog != null) {
                    activity?.showDialog(dialog)
                }
            }
        }

        launchWhenCreated {
            fragmentViewModel.slotRefreshEvents.collectLatest {
                // Each refresh request opens a date picker, and the picked value goes back to the
                // view model as the new time slot.
                showDatePicker { fragmentViewModel.selectTimeSlot(it) }
            }
        }

        // Seeds the screen model with the shared patient info; the collector below then writes
        // every change back, so both models stay in step.
        launchWhenStarted { fragmentViewModel.updatePatientInfo(bookingViewModel.patientInfo.value) }

        launchWhenCreated {
            fragmentViewModel.patientInfoFlow.collect {
                bookingViewModel.patientInfo.value = it
            }
        }

        launchWhenCreated {
            // Before expanding the sheet, both patient info and the chosen slot are saved to the
            // shared model, so the review sheet and later steps see the same values.
            fragmentViewModel.reviewPatientInfoFlow.collect {
                bookingViewModel.patientInfo.value = it
                bookingViewModel.timeSlot.value = fragmentViewModel.selectedTimeSlot.value
                fragmentViewModel.updateSheetState(SheetValue.Expanded)
            }
        }

        launchWhenCreated {
            fragmentViewModel.dialogEvents.collect { dialog ->
                activity?.showDialog(dialog)
            }
        }

        launchWhenCreated {
            fragmentViewModel.bookingEventPairs.collect { (patientInfo, profileInfo) ->
                bookingViewModel.patientInfo.value = patientInfo

                // Navigation happens only when a provider is set; otherwise the patient info is
                // saved and nothing else occurs.
                bookingViewModel.provider.value?.let {
                    fragmentViewModel.navigate(
                        BookingNavActions.toSelectTime(
                            it,
                            BookingEvent(
                                BookingEventType.TIME_SELECTION,
                                initialPatientType = bookingViewModel.event.value?.initialPatientType
                                    ?: PatientType.NEW,
                            ),
                            profileInfo,
                            patientInfo,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Each read returns a new lambda, so the screen state is rebuilt from the view model whenever
     * it is composed.
     */
    override val screenComposable: @Composable () -> Unit
        get() = {
            PatientDetailsScreen(fragmentViewModel.toState())
        }

    override var bottomSheetComposable: (@Composable () -> Unit)?
        get() = bottomSheetContent
        set(value) {
            bottomSheetContent = value
        }

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.PATIENTDETAILSVIEW)

    override val fragmentViewModel: PatientDetailsViewModel by viewModel()
}
