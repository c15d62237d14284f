/*
 * Runs the patient-details step of booking by seeding its own view model from a booking view model
 * scoped to the booking navigation graph, then collecting flows that view model emits. Patient
 * info is copied back into the shared view model on every change, before the review sheet opens
 * and before navigating to time selection. Dialogs, date picking and touch blocking are driven by
 * view-model flows collected in blocks launched from init. A child-fragment lifecycle callback,
 * registered in onCreate and removed in onDestroy, tags date pickers for FullStory masking.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.fullstory.FS
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType
import org.galmero.physicianfinder.databinding.FragmentPatientDetailsBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.booking.BookingViewModel
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.dialog.showFromFragment
import org.galmero.physicianfinder.ui.util.BookingEvent
import org.galmero.physicianfinder.ui.util.BookingEventType
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted
import org.galmero.physicianfinder.ui.util.showDatePicker

class PatientDetailsFragment :
    BaseFragment<PatientDetailsViewModel, FragmentPatientDetailsBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_patient_details

    override val fragmentViewModel: PatientDetailsViewModel by viewModel()

    // Shared with the other booking screens through the back stack entry.
    private val bookingViewModel: BookingViewModel by viewModel(
        ownerProducer = {
            findNavController().getBackStackEntry(R.id.nav_graph_booking)
        }
    )

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.PATIENTDETAILSVIEW)

    /**
     * Each block is handed to a lifecycle helper from init, so nothing here touches the navigation
     * back stack until the helper runs it.
     */
    init {
        launchWhenCreated {
            setOnBackPressedCallback {
                // The current booking event may be null, and the view model receives it as is.
                fragmentViewModel.onBackPressed(bookingViewModel.event.value)
            }
        }

        launchWhenCreated {
            with(fragmentViewModel) {
                // The location count comes from the event and falls back to step when the event or
                // its count is null. For example, no event and step 2 gives true, while
                // numberOfLocations 1 gives false whatever step holds.
                hasMultipleLocations.value = (bookingViewModel.event.value?.numberOfLocations ?: bookingViewModel.step.value) > 1

                with(bookingViewModel) {
                    provider.value?.let {
                        fragmentViewModel.selectedProvider.value = it
                    }

                    // Department and time slot fall back to the event's values only when unset, so
                    // a choice already made in the shared view model wins. If both are still null,
                    // the fragment view model's value is left untouched.
                    department.apply {
                        if (value == null) {
                            value = event.value?.departmentUI
                        }

                        value?.let {
                            fragmentViewModel.selectedDepartment.value = it
                        }
                    }

                    timeSlot.apply {
                        if (value == null) {
                            value = event.value?.timeSlot
                        }

                        value?.let {
                            fragmentViewModel.selectedTimeSlot.value = it
                        }
                    }
                }
            }
        }

        launchWhenStarted {
            // collectLatest cancels handling of an earlier request when a newer one arrives, and
            // null requests show nothing.
            fragmentViewModel.dialogRequests.collectLatest {
                if (it != null) {
                    activity?.showDialog(it)
                }
            }
        }

        launchWhenCreated {
            fragmentViewModel.slotRefreshEvents.collectLatest {
                // Every refresh event opens the date picker, and the chosen date is passed on to
                // select a time slot.
                showDatePicker { date ->
                    fragmentViewModel.selectTimeSlot(date)
                }
            }
        }

        launchWhenStarted {
            // The form starts from whatever patient info the shared view model already holds,
            // which may be null.
            fragmentViewModel.onPatientInfoChanged(bookingViewModel.patientInfo.value)
        }

        launchWhenCreated {
            fragmentViewModel.patientInfoFlow.collect {
                bookingViewModel.patientInfo.value = it
            }
        }


        launchWhenCreated {
            fragmentViewModel.reviewPatientInfoFlow.collect {
                bookingViewModel.patientInfo.value = it
                // The slot is copied before the sheet is shown, so the shared view model already
                // holds this screen's slot when the sheet opens.
                bookingViewModel.timeSlot.value = fragmentViewModel.selectedTimeSlot.value
                ReviewAppointmentBottomSheetDialogFragment().showFromFragment(
                    this@PatientDetailsFragment,
                    "reviewAppointmentDialogTag"
                )
            }
        }

        launchWhenCreated {
            fragmentViewModel.dialogEvents.collect {
                activity?.showDialog(it)
            }
        }

        launchWhenCreated {
            fragmentViewModel.bookingEventPairs.collect { (patientInfoUI, isFirstVisit) ->
                bookingViewModel.patientInfo.value = patientInfoUI
                // Patient info is saved first, and navigation happens only if a provider is set;
                // with no provider, the emission ends there. The initial patient type defaults to
                // NEW when the event lacks one, and changeLocation mirrors isFirstVisit.
                bookingViewModel.provider.value?.let { providerSelectionUI ->
                    with(fragmentViewModel) {
                        navigate(
                            PatientDetailsFragmentDirections.actionPatientDetailsFragmentToSelectTimeFragment(
                                providerSelectionUI,
                                BookingEvent(
                                    type = BookingEventType.TIME_SELECTION,
                                    initialPatientType = bookingViewModel.event.value?.initialPatientType
                                        ?: PatientType.NEW
                                ),
                                changeLocation = isFirstVisit,
                                patientInfo = patientInfoUI
                            )
                        )
                    }
                }
            }
        }

        launchWhenCreated {
            fragmentViewModel.touchEventsDisabled.collect {
                // Each emitted flag is passed straight through, so the last value decides whether
                // touches are blocked.
                disableTouchEvents(it)
            }
        }
    }

    // Masks the date-of-birth picker in FullStory recordings.
    private val childCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?
        ) {
            // Only MaterialDatePicker views are tagged and masked, and other child fragments pass
            // through unchanged.
            if (f is MaterialDatePicker<*>) {
                FS.setTagName(v, "#dobCalendarPicker")
                FS.addClass(v, "fs-mask")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // False limits the callback to direct children of childFragmentManager, which is where
        // showDatePicker's picker is expected to live.
        childFragmentManager.registerFragmentLifecycleCallbacks(childCallbacks, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the onCreate registration so the callback object does not outlive the
        // fragment.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childCallbacks)
    }
}
