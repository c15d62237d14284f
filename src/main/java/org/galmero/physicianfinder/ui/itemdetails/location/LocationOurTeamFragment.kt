/*
 * Feeds the "our team" tab of an item's details by copying that tab's UI model from the shared
 * pager state into this fragment's own view model. The pager view model is scoped to the details
 * navigation graph's back stack entry, so fragments inside that graph share one pages flow. Each
 * new pages value replaces the item details state, and a null value clears it to null.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.databinding.FragmentLocationOurTeamBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel

class LocationOurTeamFragment : BaseFragment<ProvidersViewModel, FragmentLocationOurTeamBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_location_our_team

    override val analyticsScreen: ViewInfo? = null


    /**
     * Lazy so the lookup waits until the view model is first read. The item_details_nav_graph
     * entry must be on the back stack by then.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.item_details_nav_graph) }
    override val fragmentViewModel: ProvidersViewModel by viewModel()
    // Shared with the details pager through the details destination's back stack entry
    private val pagerViewModel: ItemDetailsPagerViewModel by createViewModelLazy(
        ItemDetailsPagerViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { backStackEntry.defaultViewModelProviderFactory },
    )


    override fun onBindingCreated(binding: FragmentLocationOurTeamBinding) {
        super.onBindingCreated(binding)
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps collecting for the whole view lifetime and stops when the view is
            // destroyed. Each emission overwrites the previous tab state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                pagerViewModel.pages.collectLatest { model ->
                    fragmentViewModel.getItemDetailsState().value = model?.getTabUi(ProfileTabs.OUR_TEAM.tabTitle)
                }
            }
        }
    }
}
