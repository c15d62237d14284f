/*
 * Fragment that shows the Compose login screen; its overrides hand the base class two
 * Koin-injected view models, an analytics view, a title and the composable to render.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.account.auth.LoginScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.util.ResourceResolver

class GalmeroLoginFragment : BaseComposeFragment<EmailLoginViewModel>() {
    override val fragmentViewModel: EmailLoginViewModel by viewModel()
    /**
     * Scoped to the host activity, so this is the same instance the activity's other fragments
     * receive.
     */
    override val activityViewModel: MainActivityViewModel by activityViewModel()
    override val analyticsScreen: ViewInfo
        get() = ViewInfo(
            AnalyticsViewTypes.WELLSTARLOGINVIEW
        )
    /**
     * Evaluated once when the fragment is constructed, unlike the getters here.
     */
    override val fragmentTitle: String = ResourceResolver.StringResolver(R.string.galmero_provider_title).getString()
    /**
     * The lambda reads the view model's state through toState() each time it runs.
     */
    override val screenComposable: @Composable () -> Unit
        get() = {
            LoginScreen(
                fragmentViewModel.toState()
            )
        }
}
