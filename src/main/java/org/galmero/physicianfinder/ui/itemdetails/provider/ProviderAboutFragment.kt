/*
 * Shows the About tab of a provider detail pager by feeding a ProviderDetailsViewModel from the
 * ItemDetailsPagerViewModel shared by the tabs. Coroutines started in init copy the pager's care
 * type, item details parameters and About tab UI into the fragment view model's state. Once the
 * binding exists, each description emission lays out the description and its view-more control.
 * Destroying the fragment sends Retry to the shared pager view model.
 */
package org.galmero.physicianfinder.ui.itemdetails.provider

import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.databinding.FragmentProviderAboutBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsAction
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted
import org.galmero.physicianfinder.compose.widgets.web.FullscreenChromeClient

class ProviderAboutFragment :
    org.galmero.physicianfinder.ui.BaseFragment<
            org.galmero.physicianfinder.ui.itemdetails.provider.ProviderDetailsViewModel,
            org.galmero.physicianfinder.databinding.FragmentProviderAboutBinding>() {

    override val analyticsScreen: org.galmero.physicianfinder.analytics.ViewInfo?
        get() = null

    override val layoutId: Int
        get() = R.layout.fragment_provider_about

    // Shared with the other detail tabs through the navigation graph's back stack entry
    private val pagerViewModel: ItemDetailsPagerViewModel by navGraphViewModels(R.id.item_details_nav_graph)

    override val fragmentViewModel: org.galmero.physicianfinder.ui.itemdetails.provider.ProviderDetailsViewModel by viewModel<ProviderDetailsViewModel>()

    init {
        launchWhenCreated {
            // Back presses go to the fragment view model's handleBackPressed.
            setOnBackPressedCallback {
                fragmentViewModel.handleBackPressed()
            }
        }
        launchWhenStarted {
            // requireActivity throws when the fragment is not attached, so the client is built in
            // a started block rather than directly in init.
            fragmentViewModel.customViewCallbackState.value =
                    FullscreenChromeClient(requireActivity())
        }
        launchWhenStarted {
            // A null profile or profile type leaves the last profileTypeState in place.
            pagerViewModel.careType.collectLatest { profile ->
                profile?.profileType?.let { fragmentViewModel.profileTypeState.value = it }
            }
        }
        launchWhenStarted {
            pagerViewModel.itemDetailsParams.collectLatest {
                fragmentViewModel.setItemDetailsParams(it)
            }
        }
        launchWhenStarted {
            pagerViewModel.pages.collectLatest {
                // Only the tab titled with ProfileTabs.ABOUT is used; a null page set or a missing
                // tab leaves itemDetailsState unchanged.
                it?.getTabUi(ProfileTabs.ABOUT.tabTitle)?.let { dialogUI ->
                    fragmentViewModel.itemDetailsState.value = dialogUI
                }
            }
        }
    }

    override fun onBindingCreated(binding: FragmentProviderAboutBinding) {
        super.onBindingCreated(binding)
        launchWhenStarted {
                // The emitted description is ignored; each emission only re-runs the layout on the
                // bound views, and collectLatest cancels a run that has not finished.
                fragmentViewModel.description.collectLatest {
                    fragmentViewModel.observeAboutLayout(binding.aboutDescription, binding.viewMore)
                }
        }
    }

    override fun onDestroy() {
        // Retry is sent before super.onDestroy while pagerViewModel is still reachable.
        pagerViewModel.handleViewIntents(ItemDetailsAction.Retry)
        super.onDestroy()
    }
}
