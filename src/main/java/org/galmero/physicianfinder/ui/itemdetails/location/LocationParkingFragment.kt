/*
 * Shows the parking tab of an item's details by copying the parking tab's UI from the pager view
 * model into this fragment's own view model state.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.databinding.FragmentLocationParkingBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel
import org.galmero.physicianfinder.ui.util.launchWhenStarted

class LocationParkingFragment :
    BaseFragment<ParkingInfoViewModel, FragmentLocationParkingBinding>() {
    override val fragmentViewModel: ParkingInfoViewModel by viewModel()

    /**
     * Scoped to the item details navigation graph, so fragments in that graph that use this scope
     * share one instance and its pages.
     */
    private val pagerViewModel: ItemDetailsPagerViewModel by navGraphViewModels(R.id.item_details_nav_graph)

    override val layoutId: Int
        get() = R.layout.fragment_location_parking

    override val analyticsScreen: ViewInfo? = null

    init {
        launchWhenStarted {
            // A null item sets the state to null, and collectLatest drops unfinished work for an
            // older emission when a newer one arrives.
            pagerViewModel.pages.collectLatest { item ->
                fragmentViewModel.itemDetailsState.value = item?.getTabUi(ProfileTabs.PARKING.tabTitle)
            }
        }
    }
}
