/*
 * A Compose-hosted fragment that shows an item's details profile and links two view models: one
 * shared across the pager's navigation graph and the activity's view model. Its init block
 * registers lifecycle-bound coroutines. Once created, it pushes the navigation params into the
 * view model and relays dialog events and action messages. Once started, it hides the toolbar and
 * fetches details whenever the state becomes DetailsLoading. The fetch reads the same navigation
 * params, so nothing is requested when they are null.
 */
package org.galmero.physicianfinder.ui.migrating.itemdetails

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.galmero.physicianfinder.ItemDetailsPagerScopeArgs
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.itemdetails.ItemDetailsProfileScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.itemdetails.DetailsState
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsAction
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel
import org.galmero.physicianfinder.ui.itemdetails.pager.toState
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted

internal class NewItemDetailsPagerFragment() : BaseComposeFragment<ItemDetailsPagerViewModel>() {

    override val analyticsScreen: ViewInfo? = null
    override val fragmentTitle: String = ""

    private val navArgs by navArgs<ItemDetailsPagerScopeArgs>()

    // View model scoped to the navigation graph with this resource id
    override val fragmentViewModel by navGraphViewModels<ItemDetailsPagerViewModel>(R.id.itemDetailsPagerScopeCompose)
    override val activityViewModel: MainActivityViewModel by activityViewModel<MainActivityViewModel>()

    override val screenComposable: @Composable () -> Unit
        get() =  {
            ItemDetailsProfileScreen(state = fragmentViewModel.toState())
        }

    init {
        launchWhenStarted {
            activityViewModel.toolbarVisible.value = false
        }
        launchWhenCreated {
            // A null itemDetailsParams leaves the view model's current value untouched.
            navArgs.itemDetailsParams?.let {
                fragmentViewModel.itemDetailsParams.value = it
            }
        }
        launchWhenCreated {
            // Events that arrive while the activity lacks window focus are dropped, not queued,
            // and collection carries on past them.
            fragmentViewModel.dialogEvents.collect { event ->
                if (activity?.hasWindowFocus() == true) {
                    activity?.showDialog(event)
                }
            }
        }
        launchWhenCreated {
            fragmentViewModel.actionMessages.collect { url ->
                activityViewModel.setToolbarTitle(url)
            }
        }

        launchWhenStarted {
            // Only DetailsLoading triggers a fetch and every other state is ignored here. The
            // screen itself reads state through toState.
            fragmentViewModel.itemDetailsStateFlow.collectLatestFlow { state ->
                when (state) {
                    DetailsState.DetailsLoading -> { this@NewItemDetailsPagerFragment.loadItemDetails() }
                    else -> {}
                }
            }
        }
    }

    private fun loadItemDetails() {
        // Null facet or urlField values become empty strings through orEmpty, so the fetch action
        // is still sent with blank fields.
        navArgs.itemDetailsParams?.let { itemDetailsParam ->
            fragmentViewModel.handleViewIntents(
                intent = ItemDetailsAction.FetchItemDetails(
                facet = itemDetailsParam.facet.orEmpty(),
                urlField = itemDetailsParam.urlField.orEmpty()
            )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, replacing any title set earlier from actionMessages.
        activityViewModel.setToolbarTitle("None")
    }

}
