/*
 * Hosts the prenatal video screen as a Compose fragment. It takes the video passed in through
 * navigation arguments, hands it to its view model once the fragment is created, and draws
 * PrenatalVideoScreen from the view model's state. It calls onInitialize on the view model every
 * time the fragment pauses.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.prenatal.PrenatalVideoScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.util.launchWhenCreated

class PrenatalVideoFragment : BaseComposeFragment<PrenatalVideoViewModel>() {
    private val navArgs: PrenatalVideoFragmentArgs by navArgs()

    init {
        // The load is scheduled through launchWhenCreated rather than run directly in init.
        // navArgs reads the fragment's arguments, and those are not attached yet while the
        // constructor runs.
        launchWhenCreated {
            fragmentViewModel.loadVideo(navArgs.videoUI)
        }
    }

    override val fragmentViewModel: PrenatalVideoViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by activityViewModel()
    override val screenComposable: @Composable () -> Unit
        get() = @Composable {
            PrenatalVideoScreen(fragmentViewModel.toState())
        }

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.PRENATALVIDEOVIEW)
    override val fragmentTitle: String
        get() = ""

    /**
     * This runs after super.onPause on every pause, not only when the fragment is removed, so it
     * repeats each time the user leaves and returns.
     */
    override fun onPause() {
        super.onPause()
        fragmentViewModel.onInitialize()
    }
}
