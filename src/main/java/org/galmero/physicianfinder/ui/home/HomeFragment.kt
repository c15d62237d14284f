/*
 * Hosts the Compose home screen in an authenticated fragment and links a screen-scoped
 * HomeViewModel with the activity-scoped MainActivityViewModel and PermissionViewModel. Coroutines
 * started in init pass network state, auth tokens and navigation events between the two main view
 * models, resetting each consumed value. Featured-provider clicks and provider selections become
 * reroute requests sent to MainActivity under the find-care tab, with feature flags picking the
 * destination graph. Lifecycle callbacks refresh data on resume and on entry from splash or
 * release notes, and stop the search job on pause.
 */
package org.galmero.physicianfinder.ui.home

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.home.HomeScreen
import org.galmero.physicianfinder.navigation.NavigationRerouteObject
import org.galmero.physicianfinder.ui.AuthBaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.PermissionViewModel
import org.galmero.physicianfinder.ui.domainmodels.toProviderUI
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams
import org.galmero.physicianfinder.ui.util.BookingEvent
import org.galmero.physicianfinder.ui.util.BookingEventType
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenResumed
import org.galmero.physicianfinder.ui.util.launchWhenStarted

class HomeFragment: AuthBaseComposeFragment<HomeViewModel>() {

    private val fragmentVm: HomeViewModel by viewModel<HomeViewModel>()
    private val activityVm: MainActivityViewModel by activityViewModel<MainActivityViewModel>()
    private val permissionVm: PermissionViewModel by activityViewModel<PermissionViewModel>()

    private val args by navArgs<HomeFragmentArgs>()

    /**
     * While true, routeSelection drops every request; onResume sets it back to false.
     */
    private var navigationBlocked = false

    override val fragmentViewModel: HomeViewModel get() = fragmentVm

    override val activityViewModel: MainActivityViewModel get() = activityVm

    /**
     * Evaluated on each read, so the view type follows the current login state: HOMEVIEW when
     * authenticated, UNAUTHHOMEVIEW otherwise.
     */
    override val analyticsScreen: ViewInfo get() {
        return ViewInfo(
            viewType = if (activityViewModel.isAuthenticated()) {
                AnalyticsViewTypes.HOMEVIEW
            } else {
                AnalyticsViewTypes.UNAUTHHOMEVIEW
            }
        )
    }

    override val fragmentTitle: String get() = ""

    /**
     * The state is read from fragmentViewModel.toState() each time the lambda composes.
     */
    override val screenComposable: @Composable () -> Unit get() = {
        HomeScreen(state = fragmentViewModel.toState())
    }

    override fun observeData() {
        activityViewModel.apply {
            // A null scrollPosition is skipped; init forwards the same value again once the
            // fragment is created.
            scrollPosition?.let { filterCriteria ->
                fragmentViewModel.onScreenMetricsChanged(filterCriteria)
            }
        }

        // Every reset event marks the home state as logged out, whatever value the flow carries.
        activityViewModel.resetEvents.collectLatestFlow {
            fragmentViewModel.markLoggedOut()
        }
    }

    override fun observeNavigation() {
        super.observeNavigation()
        fragmentViewModel.apply {
            featuredProviderClicked.collectLatestFlow {
                // The flag is checked on each click, so a change takes effect on the next
                // selection.
                val destination = if (FeatureFlags.ProfileDetailsV2.isActive) {
                    R.id.itemDetailsPagerScopeCompose
                } else {
                    R.id.item_details_nav_graph
                }
                // The clicked item's urlField is passed with the facet fixed to "Providers".
                routeSelection(R.id.nav_find_care, destination, bundleOf("itemDetailsParams" to ItemDetailsParams(urlField = it.urlField, facet = "Providers")))
            }

            providerSelected.collectLatestFlow {
                val destination = if (FeatureFlags.BookingFlowV2.isActive) {
                    R.id.graph_booking
                } else {
                    R.id.nav_graph_booking
                }
                // The provider is converted to its UI model, and booking starts at the
                // TIME_SELECTION step.
                routeSelection(R.id.nav_find_care, destination, bundleOf("providerInfo" to it.toProviderUI(), "bookingEvent" to BookingEvent(type = BookingEventType.TIME_SELECTION)))
            }
        }
    }

    init {
        launchWhenCreated { activityViewModel.scrollPosition?.let { fragmentViewModel.onScreenMetricsChanged(it) } }
        // Every login request opens the MyChart home page; collectLatest cancels a
        // navigation still running when a newer value arrives.
        launchWhenStarted { fragmentViewModel.loginRequested.collectLatest {
            navigateToMyChartHomePage()
        } }

        // Each connectivity value is written into refreshRequested, so reconnecting and
        // disconnecting both reach the home view model.
        launchWhenCreated { activityViewModel.isNetworkConnected.collectLatest { fragmentViewModel.refreshRequested.value = it } }

        launchWhenCreated { activityViewModel.authToken.collectLatest { authToken ->
            authToken?.let {
                fragmentViewModel.completeLoginWithToken(authToken)
                // Clearing the token after use means a token completes login once; the null that
                // follows is ignored by the let above.
                activityViewModel.setAuthToken(null)
            }
        } }

        //navigation events
        launchWhenCreated { fragmentViewModel.navigationEvent.collectLatest { event ->
            event?.let {
                // The event is forwarded first, then reset to null so it is not sent again; the
                // null emission itself is skipped.
                activityViewModel.epicNavigationEvents.emit(it)
                fragmentViewModel.navigationEvent.value = null
            }
        } }

        // Runs each time the fragment resumes, marking the home destination as allowed.
        launchWhenResumed { activityViewModel.emitDestinationAllowed(R.id.homeFragment) }
    }

    private fun routeSelection(
        btmSelection: Int?,
        destination: Int,
        bundleArgs: Bundle
    ) {
        // If the activity is not a MainActivity, the request is silently dropped.
        if (!navigationBlocked) {
            (activity as? MainActivity)?.let {
                it.navigateToSelection(btmSelection, NavigationRerouteObject(destination, bundleArgs))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on arrival from splash or release notes is the location permission state reset to
        // false and the home data refreshed.
        if (args.fromSplash || args.fromReleaseNotes) {
            permissionVm.setLocationPermissionState(false)
            fragmentViewModel.refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops any running search so it does not continue while the screen is paused.
        fragmentViewModel.cancelSearchJob()
    }


    override fun onResume() {
        // Unblocked before refreshAll and before super.onResume, so navigation works again once
        // the screen is back.
        navigationBlocked = false
        fragmentViewModel.refreshAll()
        super.onResume()
    }

}
