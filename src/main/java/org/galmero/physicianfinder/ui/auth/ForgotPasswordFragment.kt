/*
 * Hosts the forgot-password flow as a Compose fragment, giving the base fragment its view models,
 * an analytics descriptor and a title, then rendering ForgotPasswordScreen from
 * PasswordResetViewModel state.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.account.auth.ForgotPasswordScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.util.ResourceResolver

class ForgotPasswordFragment : BaseComposeFragment<PasswordResetViewModel>() {
    /**
     * Koin scopes this view model to the fragment, while the one below is shared with the host
     * activity.
     */
    override val fragmentViewModel by viewModel<PasswordResetViewModel>()
    override val activityViewModel: MainActivityViewModel by activityViewModel()
    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.FORGOTPASSWORDVIEW)
    /**
     * Resolved once when the fragment is constructed, unlike the getter above, which builds a new
     * ViewInfo on each access.
     */
    override val fragmentTitle: String = ResourceResolver.StringResolver(R.string.ForgotPassword).getString()
    override val screenComposable: @Composable () -> Unit
        get() {
            return {
                // toState() runs each time this lambda is invoked.
                ForgotPasswordScreen(fragmentViewModel.toState())
            }
        }
}
