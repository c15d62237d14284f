/*
 * Shows the directory tab of an item's details screen by bridging two view models: the pager view
 * model shared across the navigation graph and this fragment's own view model. Page state flows
 * from the pager into this fragment's view model, and phone numbers emitted here flow back to the
 * pager for dialing.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.databinding.FragmentLocationDirectoryBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel
import org.galmero.physicianfinder.ui.util.launchWhenStarted

class LocationDirectoryFragment : BaseFragment<LocationViewModel, FragmentLocationDirectoryBinding>() {
    override val fragmentViewModel by viewModel<LocationViewModel>()
    override val layoutId: Int = R.layout.fragment_location_directory

    // Shared with the other detail tabs through the navigation graph's back stack entry
    private val pagerViewModel by navGraphViewModels<ItemDetailsPagerViewModel>(R.id.item_details_nav_graph)
    override val analyticsScreen: ViewInfo? = null

    /**
     * The shared view model is resolved lazily, so it is only touched inside these launched
     * blocks, never directly during construction.
     */
    init {
        launchWhenStarted {
            pagerViewModel.pages.collectLatest {
                // A null pages value clears the state; otherwise only the slice for the directory
                // tab title is taken.
                fragmentViewModel.itemDetailsState.value = it?.getTabUi(ProfileTabs.DIRECTORY.tabTitle)
            }
        }
        launchWhenStarted {
            // Plain collect handles every phone event in order, whereas collectLatest above drops
            // work on an older page value once a newer one arrives.
            fragmentViewModel.phoneNumberEvents.collect { pagerViewModel.dialPhone(it) }
        }
    }

    override fun onBindingCreated(binding: FragmentLocationDirectoryBinding) {
        super.onBindingCreated(binding)
        // Passes the view's lifecycle owner, not the fragment's, to the layout.
        binding.fragmentLifecycleOwner = viewLifecycleOwner
    }
}
