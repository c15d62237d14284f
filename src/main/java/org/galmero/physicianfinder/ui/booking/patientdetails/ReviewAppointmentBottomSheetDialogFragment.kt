/*
 * Shows the appointment review as a bottom sheet and fills its own view model from the booking
 * view model shared across the booking graph. Three coroutines are set up when the fragment is
 * built: one copies booking values once, one closes the sheet on results, and one shows dialogs.
 * The layout binds directly to the review view model.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.databinding.FragmentReviewAppointmentBottomSheetBinding
import org.galmero.physicianfinder.ui.booking.BookingViewModel
import org.galmero.physicianfinder.ui.dialog.findListener
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.launchWhenCreated

class ReviewAppointmentBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val reviewViewModel: ReviewAppointmentViewModel by viewModel()
    // Shared with the other booking screens through the booking navigation graph's back stack entry
    private val bookingViewModel: BookingViewModel by viewModel(ownerProducer = {
        findNavController().getBackStackEntry(R.id.nav_graph_booking)
    })

    /**
     * Blocks launched in init run only once the lifecycle reaches CREATED, when the navigation
     * back stack entry can be found.
     */
    init {
        launchWhenCreated {
            val step = bookingViewModel.step.value
            // Any step above 1 marks multiple locations, for example step 2 gives true and step 1
            // gives false.
            reviewViewModel.multipleLocations.value = step > 1
            val provider = bookingViewModel.provider.value
            // Each null booking value is skipped, so the review keeps whatever value it already
            // held.
            if (provider != null)
                reviewViewModel.provider.value = provider
            val patient = bookingViewModel.patientInfo.value
            if (patient != null)
                reviewViewModel.patient.value = patient
            val timeSlot = bookingViewModel.timeSlot.value
            if (timeSlot != null)
                reviewViewModel.timeslotDate.value = timeSlot.dateTime

            val department = bookingViewModel.department.value
            if (department != null)
                reviewViewModel.selectedDepartment.value = department

        }
        launchWhenCreated {
            // For each result, the sheet is dismissed first and the listener found by findListener
            // then gets both halves of the pair, and a missing listener means nothing is called.
            reviewViewModel.closeResults.collect {
                dismiss()
                this@ReviewAppointmentBottomSheetDialogFragment.findListener()?.onClose(it.first, it.second)
            }
        }
        launchWhenCreated {
            // Null events are ignored, and no dialog is shown while the fragment has no activity.
            reviewViewModel.dialogEvents.collect { dialogEvents ->
                dialogEvents?.let { event -> activity?.showDialog(event) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentReviewAppointmentBottomSheetBinding.inflate(inflater, container, false).apply {
            // The view lifecycle owner lets bound observable values refresh the layout only while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = reviewViewModel
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, not only on dismissal, and saves the review's current values
        // into the saved state.
        reviewViewModel.onInitialize()
    }
}
