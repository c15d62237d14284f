/*
 * Shows the About tab of a location's item details by copying state out of a pager view model into
 * this fragment's own view model. The pager view model is shared through the item details
 * navigation graph's back stack entry, so sibling screens in that graph see the same instance.
 * While the fragment is started, two collectors follow its pages flow and update the About tab
 * state, profile type and address. When the fragment is destroyed, it sends a Retry action to the
 * shared view model.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.databinding.FragmentLocationAboutBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsAction
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel
import org.galmero.physicianfinder.ui.util.launchWhenStarted

class LocationAboutFragment
    : BaseFragment<ItemLocationViewModel, FragmentLocationAboutBinding>() {

    override val layoutId = R.layout.fragment_location_about

    override val analyticsScreen: ViewInfo? = null

    // Resolved lazily because the nav controller can only be found once the fragment is attached.
    private val backStackEntry by lazy {
                    findNavController().getBackStackEntry(R.id.item_details_nav_graph)
    }

    override val fragmentViewModel: ItemLocationViewModel by viewModel()

    // pager view model shared through the item details nav graph's back stack entry
    private val pagerViewModelLazy: Lazy<ItemDetailsPagerViewModel> = createViewModelLazy(
        viewModelClass = ItemDetailsPagerViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        extrasProducer = { backStackEntry.defaultViewModelCreationExtras },
        factoryProducer = { backStackEntry.defaultViewModelProviderFactory }
    )
    // First read happens inside the collectors or onDestroy, which is when the back stack entry is
    // resolved.
    private val pagerViewModel: ItemDetailsPagerViewModel by pagerViewModelLazy

    init {
        // A null page clears itemDetailsState, and collectLatest drops work on an older emission
        // once a newer one arrives.
        launchWhenStarted {
            pagerViewModel
                .pages
                .collectLatest { dialogState ->
                    fragmentViewModel.itemDetailsState.value =
                        dialogState?.getTabUi(ProfileTabs.ABOUT.tabTitle)
                }
        }

        launchWhenStarted {
            pagerViewModel
                .pages
                .collectLatest{
                    // Profile type and address are written only when present, so a null page keeps
                    // their previous values.
                    dialogState ->
                    dialogState?.profileType?.profileType?.let {
                        fragmentViewModel.profileType.value = it
                    }

                    dialogState?.getTabUi(ProfileTabs.ABOUT.tabTitle)?.locationDataUI?.address?.let{
                        fragmentViewModel.statusMessage.value = it
                    }

                }
        }
    }

    override fun onDestroy() {
        // The shared view model outlives this fragment, so the Retry action reaches it before
        // teardown.
        pagerViewModel.handleViewIntents(ItemDetailsAction.Retry)
        super.onDestroy()
    }

}
