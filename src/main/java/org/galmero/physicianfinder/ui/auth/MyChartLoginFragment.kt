/*
 * Hosts the sign-in screen as a Compose fragment whose behaviour is driven by a Koin view model.
 * Navigation arguments are applied to that view model once the fragment is created, and its
 * sign-in success flag is seeded from them. Dialog and navigation events are then collected under
 * lifecycle-gated coroutines, and the toolbar title is pushed to the activity-scoped view model.
 * The screen itself renders whatever state the view model produces.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.account.auth.MyChartLoginScreen
import org.galmero.physicianfinder.epicnavigation.EpicScreen
import org.galmero.physicianfinder.ui.AuthBaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted
import org.galmero.physicianfinder.util.ResourceResolver

class MyChartLoginFragment : AuthBaseComposeFragment<MyChartLoginViewModel>() {
    /**
     * Resolved lazily, so every read here happens inside a lifecycle-gated block rather than
     * directly during construction.
     */
    private val navArgs: MyChartLoginFragmentArgs by navArgs()

    /**
     * Evaluated once when the fragment is constructed, not on each display.
     */
    override val fragmentTitle: String =
        ResourceResolver.StringResolver(R.string.menu_sign_in).getString()

    public override val fragmentViewModel: MyChartLoginViewModel by viewModel()

    /**
     * Writes into the view model's state, so the change reaches the screen through that state
     * rather than through the fragment.
     */
    fun setTitleResId(@StringRes stringRef: Int) {
        fragmentViewModel.titleRes.value = stringRef
    }

    init {
        launchWhenCreated { fragmentViewModel.applyNavArgs(navArgs) }

        launchWhenCreated {
            fragmentViewModel.signInSuccess.value = navArgs.navToMyChartAfterAuthenticated
        }

        launchWhenStarted {
            fragmentViewModel.dialogEvents
                .collectLatest { (activity ?: return@collectLatest).showDialog(it) }
        }

        launchWhenCreated {
            // Only a true value triggers navigation, so false emissions are ignored.
            fragmentViewModel.navigationPending
                .collectLatest { if (it) navigateToMyChartHomePage() }
        }

        // Toolbar title depends on the Epic target screen and an optional custom title
        launchWhenStarted {
            activityViewModel.setToolbarTitle(
                when (fragmentViewModel.epicScreen)
                 {
                    // With no Epic target screen the sign-in string is shown. Otherwise a
                    // non-null custom title wins and null falls back to the sign-in string.
                    EpicScreen.None -> getString(R.string.menu_sign_in)
                    else ->   when (navArgs.customTitle)
                    {
                        null -> getString(R.string.menu_sign_in)
                        else -> navArgs.customTitle ?: getString(R.string.menu_sign_out)
                    }
                }
            )

        }
    }

    /**
     * Each run of this lambda calls toState() again, so the screen reflects the view model's
     * current values.
     */
    override val screenComposable: @Composable () -> Unit
        get() = {
            MyChartLoginScreen(fragmentViewModel.toState())
        }

    /**
     * Scoped to the hosting activity, so the toolbar title set here is shared beyond this
     * fragment.
     */
    override val activityViewModel: MainActivityViewModel by activityViewModel()

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.SIGNINVIEW)
}
