/*
 * Shows the locations tab of an item-details pager and relays state between a fragment-scoped view
 * model and a pager view model shared across the navigation graph. Pager state such as patient
 * type, loading and virtual booking flows down into the fragment view model. Patient-type toggles,
 * booking events and location selections flow back up to the pager. The relays are registered in
 * the constructor, while loading the tab content is tied to the view lifecycle in
 * onBindingCreated.
 */
package org.galmero.physicianfinder.ui.itemdetails.provider

import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.databinding.FragmentProviderLocationsBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.dialog.showFromFragment
import org.galmero.physicianfinder.ui.itemdetails.LocationDetailsBottomSheetDialogFragment
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenResumed

class ProviderLocationsFragment :
    BaseFragment<LocationDetailsViewModel, FragmentProviderLocationsBinding>() {

    override val layoutId = R.layout.fragment_provider_locations
    override val analyticsScreen: ViewInfo? = null

    override val fragmentViewModel: LocationDetailsViewModel by viewModel()

    // Scoped to the navigation graph's back stack entry
    private val pagerViewModel: ItemDetailsPagerViewModel by navGraphViewModels(R.id.item_details_nav_graph)

    init {
        launchWhenResumed {
            pagerViewModel.loadPatientType()
        }

        launchWhenResumed {
            // collectLatest drops an unfinished handler when a newer value arrives, so only the
            // latest patient type is written into the fragment state.
            pagerViewModel.isEstablishedPatient.collectLatest {
                fragmentViewModel.establishedState.value = it
            }
        }

        launchWhenResumed {
            pagerViewModel.loadingState.collectLatest {
                fragmentViewModel.locationsEmptyState.value = it
            }
        }


        launchWhenCreated {
            fragmentViewModel.patientTypeEventsFlow.collectLatest {
                // Each event toggles the pager's value, and the event's payload is ignored; the
                // new value comes back through isEstablishedPatient above.
                pagerViewModel.togglePatientType()
            }
        }

        launchWhenCreated {
            // Uses collect rather than collectLatest, so every non-null selection opens its own
            // bottom sheet, while null values open nothing.
            fragmentViewModel.selectedLocationEventsFlowState.collect {
                if (it != null) {
                    LocationDetailsBottomSheetDialogFragment.newInstance(it)
                        .showFromFragment(
                            fragment = this@ProviderLocationsFragment,
                            tag = "locationDetailsDialogTag"
                        )
                }
            }
        }

        launchWhenCreated {
            fragmentViewModel.selectedLocation.collectLatest {
                pagerViewModel.locationDetailUi.value = it
            }
        }

        launchWhenCreated {
            pagerViewModel.virtualBookingAvailable.collectLatest {
                fragmentViewModel.virtualCareFlag.value = it
            }
        }

        launchWhenCreated {

            fragmentViewModel.bookingEventsFlow
                .collectLatest {
                    // emit can suspend, and with collectLatest a newer booking event cancels one
                    // still waiting to be emitted.
                    pagerViewModel.bookingEvents.emit(it)
                }
        }

        launchWhenCreated {
            fragmentViewModel.selectedLocationEvents
                .collectLatest {
                    pagerViewModel.onLocationSelected(it)
                }
        }
    }

    override fun onBindingCreated(binding: FragmentProviderLocationsBinding) {
        super.onBindingCreated(binding)

        // Scoped to the view lifecycle, so collection stops when the view is destroyed and starts
        // again with each new binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // A null host, or a host without a locations tab, leaves the details unloaded, and
            // each new host reloads them.
            pagerViewModel.pages.collectLatest { host ->
                host?.let { itemDetailsHost ->
                    itemDetailsHost
                        .getTabUi(ProfileTabs.LOCATIONS.tabTitle)
                        ?.also { uiModel ->
                            fragmentViewModel.loadItemDetails(uiModel)
                        }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the current selection on every resume, so the pager reflects this tab's
        // location after the user returns to it.
        pagerViewModel.onLocationSelected(fragmentViewModel.selectedLocation.value)
    }
}
