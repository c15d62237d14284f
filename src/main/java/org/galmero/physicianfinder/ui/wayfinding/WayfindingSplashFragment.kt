/*
 * Shows the wayfinding splash screen through a Compose-based fragment, with a view model from Koin
 * and the shared activity view model. Each time the fragment resumes, it asks the view model to
 * refresh the location.
 */
package org.galmero.physicianfinder.ui.wayfinding

import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSplashScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.util.launchWhenResumed

class WayfindingSplashFragment : BaseComposeFragment<WayfindingSplashViewModel>() {

    override val fragmentViewModel by viewModel<WayfindingSplashViewModel>()

    override val activityViewModel: MainActivityViewModel by activityViewModel()

    /**
     * The title is an empty string, unlike the map fragment's string resource.
     */
    override val fragmentTitle = ""

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.WAYFINDINGSPLASHVIEW)

    override val screenComposable: @Composable () -> Unit
        get() = { WayfindingSplashScreen(fragmentViewModel.toState()) }

    /**
     * The work is tied to the resumed state, not to creation, so the location refresh is launched
     * from init.
     */
    init {
        launchWhenResumed {
            fragmentViewModel.refreshLocation()
        }
    }
}
