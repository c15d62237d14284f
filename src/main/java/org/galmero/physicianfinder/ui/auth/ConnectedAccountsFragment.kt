/*
 * Hosts the connected-accounts Compose screen inside a fragment and drives it from one
 * AuthViewModel. The screen is drawn from fragmentViewModel.toState(). Two collectors started in
 * init react to the same view model: dialog states are shown on the host activity, and a true
 * myChartPromptVisible runs callMyChartLogout and then resets the flag.
 */
package org.galmero.physicianfinder.ui.auth

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.account.auth.ConnectedAccountsScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted
import org.galmero.physicianfinder.util.ResourceResolver

class ConnectedAccountsFragment : BaseComposeFragment<AuthViewModel>() {

    /** Shared view model of the hosting activity */
    override val activityViewModel: MainActivityViewModel by activityViewModel()

    override val fragmentViewModel: AuthViewModel by viewModel()

    /**
     * Resolved once, when the fragment object is constructed, not each time the screen is shown.
     */
    override val fragmentTitle: String = ResourceResolver.StringResolver(R.string.connected_accounts).getString()

    init {
        launchWhenStarted {
            // collectLatest drops work for an older dialog state when a newer one arrives; with no
            // attached activity the state is skipped.
            fragmentViewModel.dialogEvents.collectLatest { state ->
                activity?.showDialog(state)
            }
        }

        launchWhenCreated {
            fragmentViewModel.myChartPromptVisible.collectLatest { visible ->
                if (visible) {
                    callMyChartLogout()

                    // Reset so the logout is not triggered again
                    fragmentViewModel.myChartPromptVisible.value = false
                }
            }
        }
    }

    /**
     * Unlike a stored property, this getter builds a new ViewInfo on every read.
     */
    override val analyticsScreen: ViewInfo get() {
        return ViewInfo(AnalyticsViewTypes.CONNECTEDACCOUNTSVIEW)
    }

    override val screenComposable: @Composable () -> Unit
        get() = {
            ConnectedAccountsScreen(state = fragmentViewModel.toState())
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on each view creation, so the toolbar is shown again after returning to this screen.
        activityViewModel.setToolbarVisible(true)
    }
}
