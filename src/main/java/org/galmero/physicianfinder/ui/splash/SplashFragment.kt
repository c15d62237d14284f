/*
 * Shows the splash screen as a Compose fragment. On creation it starts the splash view model's
 * setup, handing it the activity-scoped view model. The composable then renders SplashScreen from
 * state read off that view model.
 */
package org.galmero.physicianfinder.ui.splash

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.splash.SplashScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel

class SplashFragment : BaseComposeFragment<SplashViewModel>() {

    override val fragmentViewModel: SplashViewModel by viewModel()

    override val activityViewModel: MainActivityViewModel by activityViewModel()

    override val analyticsScreen: ViewInfo? = null
    override val fragmentTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in lifecycleScope, so the setup coroutine is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            fragmentViewModel.initWithActivity(activityViewModel)
        }
    }

    override val screenComposable: @Composable () -> Unit
        get() = {
            val state = fragmentViewModel.toState()
            SplashScreen(state)
        }
}
