/*
 * Shows a provider's reviews by copying the pager view model's ABOUT tab data into this fragment's
 * own ProviderViewModel. The pager model is scoped to the item details navigation graph, and
 * whenever its pages flow emits, the matching tab is written into detailsState. Dialog events from
 * the fragment's view model are shown as cancellable dialogs.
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
import org.galmero.physicianfinder.databinding.FragmentProviderReviewsBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel
import org.galmero.physicianfinder.ui.util.launchWhenStarted

class ProviderReviewsFragment : BaseFragment<ProviderViewModel, FragmentProviderReviewsBinding>() {

    override val analyticsScreen: ViewInfo? = null
    override val fragmentViewModel: ProviderViewModel by viewModel()

    // Shared with the item details pager, scoped to its navigation graph
    private val pagerViewModel: ItemDetailsPagerViewModel by navGraphViewModels(R.id.item_details_nav_graph)

    override val layoutId: Int = R.layout.fragment_provider_reviews

    init {
        launchWhenStarted {
            // Each event is copied with isCancellable forced to true, so every dialog from this
            // screen can be dismissed.
            fragmentViewModel.dialogEvents.collectLatest { activity?.showDialog(it.copy(isCancellable = true)) }
        }
    }

    override fun onBindingCreated(binding: FragmentProviderReviewsBinding) {
        super.onBindingCreated(binding)
        binding.fragmentLifecycleOwner = viewLifecycleOwner

        // Launched in the view's scope, so it keeps collecting until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            pagerViewModel.pages.collectLatest { pagerState ->
                val page = pagerState
                    ?.getTabUi(ProfileTabs.ABOUT.tabTitle)
                    ?: return@collectLatest
                // Writing the page into detailsState hands the pager's data to this fragment's
                // view model.
                fragmentViewModel.detailsState.value = page
            }
        }
    }
}
