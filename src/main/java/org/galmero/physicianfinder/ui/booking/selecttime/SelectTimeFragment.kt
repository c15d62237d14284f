/*
 * Runs the booking step where a time slot is chosen, keeping this screen's SelectTimeViewModel and
 * the BookingViewModel shared across the booking graph in step. Each block in init collects one
 * flow and copies its values one way. Department, patient type, time slot, providers and step
 * count go from this screen's model into the shared one, and department and patient type are also
 * read back from it. Booking events from this screen set its loading flag and are published to the
 * shared model, whose events then drive navigation onward.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.databinding.FragmentSelectTimeBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.booking.BookingViewModel
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.epochToLocalDate
import org.galmero.physicianfinder.ui.util.isPatientDetailsEvent
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.showDatePicker

class SelectTimeFragment :
    BaseFragment<SelectTimeViewModel, FragmentSelectTimeBinding>() {

    // Shared with the other booking steps through the booking navigation graph
    private val bookingViewModel: BookingViewModel by koinNavGraphViewModel(R.id.nav_graph_booking)
    private val activityViewModel: MainActivityViewModel by activityViewModel()
    override val fragmentViewModel: SelectTimeViewModel by viewModel()
    private val args: SelectTimeFragmentArgs by navArgs()
    override val layoutId: Int = R.layout.fragment_select_time

    init {
        launchWhenCreated {
            activityViewModel.setToolbarTitle("None")
        }

        launchWhenCreated {
            fragmentViewModel.bookingEventState
                .collectLatest {
                    // Null states are skipped, so neither the loading flag nor the shared event
                    // changes.
                    it?.let {
                        // Loading is true only for a patient-details event; any other event sets
                        // it back to false.
                        fragmentViewModel.isLoading.value = it.isPatientDetailsEvent
                        bookingViewModel.event.value = it
                    }
                }
        }
        launchWhenCreated {
            bookingViewModel.event.collectLatest {
                // Navigation needs a patient-details event and a screen not opened to change
                // location; with changeLocation true the event is still published but the screen
                // stays put.
                if (it.isPatientDetailsEvent && !args.changeLocation) fragmentViewModel.navigateToBookingFlow()
            }
        }
        launchWhenCreated {
            fragmentViewModel.applyNavArgs(args)
        }
        launchWhenCreated {
            fragmentViewModel.selectedDepartment.value = bookingViewModel.department.value
        }

        launchWhenCreated {
            // A null patient type in the shared model leaves this screen's state unchanged.
            bookingViewModel.patientType.value?.let {
                fragmentViewModel.patientTypeState.value = it
            }
        }
        launchWhenCreated {
            fragmentViewModel.patientInfo.collect {
                it?.let {
                    bookingViewModel.patientInfo.value = it
                    // Storing patient info first and then refreshing lets the refreshed event
                    // reach the shared model through the collector above.
                    fragmentViewModel.refreshBookingEvent()
                }
            }
        }
        launchWhenCreated {
            fragmentViewModel.providers.collect {
                bookingViewModel.provider.value = it
            }
        }
        launchWhenCreated {
            // Each emission of dates opens a new picker, and the chosen instant is converted to a
            // local date for selectDay.
            fragmentViewModel.selectedDatesFlow.collect { dates ->
                showDatePicker(dates) { instant ->
                    fragmentViewModel.selectDay(instant.epochToLocalDate())
                }
            }
        }

        launchWhenCreated {
            // Dialogs are only shown while the fragment has a context; without one the event is
            // dropped.
            fragmentViewModel.dialogState.collect { event ->
                event?.let { context?.showDialog(it) }
            }

        }
        launchWhenCreated {
            fragmentViewModel.selectedDepartment.collect {
                bookingViewModel.department.value = it
            }
        }
        launchWhenCreated {
            fragmentViewModel.patientTypeState.collect {
                bookingViewModel.patientType.value = it
            }
        }
        launchWhenCreated {
            fragmentViewModel.selectedTimeSlot.collect {
                bookingViewModel.timeSlot.value = it
            }
        }
        launchWhenCreated {
            fragmentViewModel.departments.collect {
                // The step count is the number of departments, so a list of 3 departments sets
                // step to 3.
                bookingViewModel.step.value = it.size
            }
        }
    }

    override val analyticsScreen: ViewInfo = ViewInfo(AnalyticsViewTypes.SELECTTIMEVIEW)
}
