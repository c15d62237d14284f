/*
 * Shows one location's details in a bottom sheet bound to a ProviderLocationDetailsViewModel.
 * newInstance stores a LocationDetailsUI in the fragment arguments. Once the fragment is created,
 * it copies that value into the view model's locationDetails and, as a separate job, collects
 * closeEvents. For each close event it dismisses itself and forwards the action and an optional
 * result to the listener returned by findListener.
 */
package org.galmero.physicianfinder.ui.itemdetails

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI
import org.galmero.physicianfinder.databinding.FragmentLocationDetailsBottomSheetBinding
import org.galmero.physicianfinder.ui.dialog.CloseAction
import org.galmero.physicianfinder.ui.dialog.findListener
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderLocationDetailsResult
import org.galmero.physicianfinder.ui.util.launchWhenCreated

/**
 * A [BottomSheetDialogFragment] to display more information about a
 * result item.
 */
class LocationDetailsBottomSheetDialogFragment: BottomSheetDialogFragment() {

    companion object Factory {

        /**
         * createArguments and both reads in init use this same key, so it must match in all three
         * places.
         */
        private const val KEY_CURRENT_LOCATION_DETAILS = "currentLocationDetails"

        private fun createArguments(
            locationDetails: LocationDetailsUI
        ) = Bundle().apply {
                putParcelable(
                    KEY_CURRENT_LOCATION_DETAILS,
                    locationDetails,
                )
            }
        /**
         * Use this instead of the constructor, because the details travel in the arguments Bundle,
         * which Android keeps when it recreates the fragment.
         */
        fun newInstance(
            locationDetails: LocationDetailsUI
        ) = LocationDetailsBottomSheetDialogFragment().apply {
            arguments = createArguments(locationDetails)
        }

    }

    /**
     * Koin's viewModel delegate resolves this lazily on first access, here from onCreateView or
     * from one of the launched blocks.
     */
    private val viewModel: ProviderLocationDetailsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Because the binding receives the view lifecycle owner and the view model, layout
        // expressions can observe the view model for as long as this view exists.
        val binding: FragmentLocationDetailsBottomSheetBinding = FragmentLocationDetailsBottomSheetBinding.inflate(inflater, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LocationDetailsBottomSheetDialogFragment.viewModel
        }
        return binding.root
    }

    /**
     * Both blocks are handed to launchWhenCreated from the constructor, before any lifecycle
     * callback runs.
     */
    init {
        launchWhenCreated {
            // API 33 added the typed getParcelable overload, and older versions use the reified
            // form. If the arguments or the key are missing, locationDetails is left as it was.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                arguments?.getParcelable(KEY_CURRENT_LOCATION_DETAILS,
                    LocationDetailsUI::class.java)?.let { locationDetails ->
                    // Force initial value.
                    viewModel.locationDetails.value = locationDetails
                }
            } else {
                arguments?.getParcelable<LocationDetailsUI>(
                    KEY_CURRENT_LOCATION_DETAILS
                )?.let { locationDetails ->
                    // Force initial value.
                    viewModel.locationDetails.value = locationDetails
                }
            }
        }

        launchWhenCreated {
            // The collector runs once for each emitted pair, and each emission closes the sheet.
            viewModel.closeEvents.collect(CloseActionCollector(this@LocationDetailsBottomSheetDialogFragment))
        }
    }

    private class CloseActionCollector(
        private val receiver: LocationDetailsBottomSheetDialogFragment
    ): FlowCollector<Pair<CloseAction, ProviderLocationDetailsResult?>> {
        override suspend fun emit(value: Pair<CloseAction, ProviderLocationDetailsResult?>) {
            value.process()
        }
        /**
         * Dismisses first, then notifies. If findListener returns null, the sheet still closes but
         * no one receives the action. The result passed on may itself be null.
         */
        private fun Pair<CloseAction, ProviderLocationDetailsResult?>.process() {
            val (action: CloseAction, result: ProviderLocationDetailsResult?) = this
            receiver.dismiss()
            receiver.findListener()?.onClose(
                action,
                result
            )
        }
    }
}
