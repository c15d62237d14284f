/*
 * Shows the wayfinding map screen inside a Compose-based fragment. It gets its view model from
 * Koin and shares the activity's MainActivityViewModel. From init it hands the navigation
 * arguments (location and optional selected point of interest) to the view model, then asks the
 * view model to refresh its state. Location updates are switched on and off with the resume/pause
 * lifecycle.
 */
package org.galmero.physicianfinder.ui.wayfinding

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.wayfinding.WayfindingScreen
import org.galmero.physicianfinder.compose.wayfinding.utils.WayfindingSheetStack
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.launchWhenCreated

class FindMyWayFragment : BaseComposeFragment<WayfindingViewModel>() {

    private val navArgs: FindMyWayFragmentArgs by navArgs()

    override val fragmentViewModel by viewModel<WayfindingViewModel>()

    override val activityViewModel: MainActivityViewModel by activityViewModel()

    override val fragmentTitle = R.string.map_view_title.intToText()

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.WAYFINDINGGOZIOVIEW)

    override var isAppearanceLightStatusBars = true

    /**
     * The getter returns a new lambda on every read, and the screen state comes from
     * fragmentViewModel.toState().
     */
    override val screenComposable: @Composable () -> Unit
        get() = { WayfindingScreen(fragmentViewModel.toState()) }

    /**
     * Selection and refresh are launched as two separate blocks, not as one sequence.
     */
    init {
        launchWhenCreated {
            fragmentViewModel.selectLocationWhenReady(navArgs.wayfindingLocationUI, navArgs.selectedPoiId)
        }
        launchWhenCreated {
            fragmentViewModel.refreshStateBasedOnSelectedLocation()
        }
    }

    /**
     * The sheet stack is reached through its type name, not through the view model, so it is
     * emptied here when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        WayfindingSheetStack.clear()
    }

    /**
     * Paired with onResume, so location updates are enabled only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        fragmentViewModel.onLocationUpdatesDisabled()
    }

    override fun onResume() {
        super.onResume()
        fragmentViewModel.onLocationUpdatesEnabled()
    }
}
