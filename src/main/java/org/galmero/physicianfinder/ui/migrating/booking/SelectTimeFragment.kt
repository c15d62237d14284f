/*
 * Connects the booking flow's time-selection screen to two view models: its own
 * SelectTimeViewModel and a BookingViewModel shared through the booking graph's back stack entry.
 * The init block starts coroutines with launchWhenCreated. Most of them mirror screen state
 * (department, patient type, time slot, providers, patient info) into the shared model. Two of
 * them copy shared values back into the screen model once. Booking events pass from the screen
 * model into the shared event flow, and a patient-details event leads to navigation unless the
 * screen was opened to change location.
 */
package org.galmero.physicianfinder.ui.migrating.booking

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.booking.showTimeSelection
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.booking.BookingViewModel
import org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeFragmentArgs
import org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel
import org.galmero.physicianfinder.ui.booking.selecttime.toState
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.epochToLocalDate
import org.galmero.physicianfinder.ui.util.isPatientDetailsEvent
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.showDatePicker

class SelectTimeFragment : BaseComposeFragment<SelectTimeViewModel>() {
    private val navArgs by navArgs<SelectTimeFragmentArgs>()

    // Scoped to the booking flow's back stack entry so the booking screens share it.
    private val bookingViewModel: BookingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<BookingViewModel>(ownerProducer = { findNavController().getBackStackEntry(R.id.graph_booking) })
    }

    override val activityViewModel: MainActivityViewModel by activityViewModel()

    override val fragmentViewModel: SelectTimeViewModel by viewModel()

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.SELECTTIMEVIEW)

    override val fragmentTitle: String = "None"

    override val screenComposable: @Composable () -> Unit
        get() = {
            showTimeSelection(state = fragmentViewModel.toState())
        }

    /**
     * Each block runs in its own coroutine, so the collectors run side by side and the one-shot
     * blocks have no fixed order relative to them.
     */
    init {
        launchWhenCreated {
            fragmentViewModel.bookingEventState.collectLatest { bookingEvent ->
                bookingEvent?.let {
                    // The loading flag is true only for a patient-details event and false for any
                    // other event. Null events are skipped, so they change neither model.
                    fragmentViewModel.isLoading.value = it.isPatientDetailsEvent
                    bookingViewModel.event.value = it
                }
            }
        }

        launchWhenCreated {
            // collectLatest cancels the handling of an earlier event when a newer one arrives.
            // While changeLocation is set, patient-details events are still forwarded but never
            // trigger navigation.
            bookingViewModel.event.collectLatest { bookingEvent ->
                if (bookingEvent.isPatientDetailsEvent && !navArgs.changeLocation) {
                    fragmentViewModel.navigateToBookingFlow()
                }
            }
        }

        launchWhenCreated {
            fragmentViewModel.applyNavArgs(navArgs)
        }

        launchWhenCreated {
            // This is a one-time copy. The selectedDepartment collector below writes the value
            // straight back into the shared model.
            fragmentViewModel.selectedDepartment.value = bookingViewModel.department.value
        }

        launchWhenCreated {
            // A null shared patient type leaves the screen's own state as it was.
            bookingViewModel.patientType.value?.let { fragmentViewModel.patientTypeState.value = it }
        }

        launchWhenCreated {
            fragmentViewModel.patientInfo.collect { patient ->
                patient?.let { bookingViewModel.patientInfo.value = it
                    // The shared model gets the patient before the refresh is requested. Null
                    // patients are ignored.
                    fragmentViewModel.refreshBookingEvent()
                }
            }
        }

        launchWhenCreated {
            fragmentViewModel.providers.collect { providers ->
                bookingViewModel.provider.value = providers
            }
        }

        launchWhenCreated {
            // Every emission opens a date picker. The picked epoch value is turned into a
            // LocalDate before it is passed to selectDay.
            fragmentViewModel.selectedDatesFlow.collect { selectedDates ->
                showDatePicker(selectedDates) { value ->
                    fragmentViewModel.selectDay(value.epochToLocalDate())
                }
            }
        }

        launchWhenCreated {
            // A dialog is skipped when the event is null or the fragment has no context.
            fragmentViewModel.dialogState.collect { dialogEvent ->
                dialogEvent?.let { (context ?: return@let).showDialog(it) }
            }
        }

        launchWhenCreated {
            fragmentViewModel.selectedDepartment.collect { department ->
                bookingViewModel.department.value = department
            }
        }

        launchWhenCreated {
            fragmentViewModel.patientTypeState.collect { patientType ->
                bookingViewModel.patientType.value = patientType
            }
        }

        launchWhenCreated {
            fragmentViewModel.selectedTimeSlot.collect { slot ->
                bookingViewModel.timeSlot.value = slot
            }
        }

        launchWhenCreated {
            fragmentViewModel.departments.collect {
                // The step count equals the number of departments: three departments give step 3.
                bookingViewModel.step.value = it.size
            }
        }
    }
}
