/*
 * Services tab of the item details screen. Its init registers two collectors through
 * launchWhenStarted. One copies the pager's services tab UI into this fragment's view model. The
 * other forwards this view model's URL events to the pager view model to open.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.databinding.FragmentLocationServicesBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel
import org.galmero.physicianfinder.ui.util.launchWhenStarted

class LocationServicesFragment : BaseFragment<ItemDetailsLocationViewModel, FragmentLocationServicesBinding>() {

    /**
     * Koin supplies this view model. It is separate from the pager view model, which is scoped to
     * the navigation graph.
     */
    override val fragmentViewModel: ItemDetailsLocationViewModel by viewModel()
    override val analyticsScreen: ViewInfo? = null

    // Shared with the other detail tabs through the details navigation graph
    private val pagerViewModel: ItemDetailsPagerViewModel by navGraphViewModels(R.id.item_details_nav_graph)

    init {
        launchWhenStarted {
            // collectLatest drops unfinished handling when new pages arrive. Null pages set
            // uiState to null.
            pagerViewModel.pages.collectLatest {
                fragmentViewModel.uiState.value = it?.getTabUi(ProfileTabs.SERVICES.tabTitle)
            }
        }
        launchWhenStarted {
            // Every URL event goes to the shared pager view model, which does the opening.
            fragmentViewModel.urlEvents.collect {
                pagerViewModel.openUrl(it)
            }
        }
    }

    override val layoutId: Int = R.layout.fragment_location_services
}
