/*
 * Shows the profile screen for one prenatal care location. The view model is given the location
 * from the navigation arguments once the fragment is created. The shared item-details screen is
 * drawn from the view model's state. Dialog events are collected while the fragment is started.
 */
package org.galmero.physicianfinder.ui.prenatal.profile

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.itemdetails.ItemDetailsProfileScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.toState
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted

class PrenatalLocationProfileFragment :
    BaseComposeFragment<PrenatalLocationProfileViewModel>() {

    override val fragmentViewModel: PrenatalLocationProfileViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by activityViewModel()
    private val args: PrenatalLocationProfileFragmentArgs by navArgs()

    init {
        // The location from the arguments may be null; the view model accepts that.
        launchWhenCreated {
            fragmentViewModel.loadLocation(args.locationUI)
        }

        launchWhenStarted {
            fragmentViewModel.dialogEvents.collect {
                // When the activity lacks window focus, or the fragment has no activity, collect
                // consumes the event without showing it.
                if (activity?.hasWindowFocus() == true) {
                    activity?.showDialog(it)
                }
            }
        }
    }

    override val fragmentTitle = ""

    override val analyticsScreen =
        ViewInfo(AnalyticsViewTypes.PRENATALLOCATIONPROFILEVIEW)

    override val screenComposable: @Composable () -> Unit
        get() = { ItemDetailsProfileScreen(fragmentViewModel.toState()) }

    override fun onPause() {
        super.onPause()
        fragmentViewModel.onInitialize()
    }
}
