/*
 * Lists the physicians of the shown location sorted by last name, and opens a physician's profile
 * when a row is tapped. Details pushed into itemDetailsState pass through a mapping collector that
 * sorts the physicians and wraps each one in a ProviderItem with a navigation callback. The
 * callback builds profile params and posts navigation directions, and a feature flag chooses the
 * destination.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerFragmentDirections
import org.galmero.physicianfinder.ui.migrating.itemdetails.ItemDetailsPagerDirections

class ProvidersViewModel : BaseViewModel() {
    private val itemDetailsState = MutableStateFlow<ItemDetailsUI?>(null)
    private val providers =
        PhysicianItemsFlow(itemDetailsState, this).stateInScope()

    fun getItemDetailsState() = itemDetailsState
    fun getProviders() = providers

    private fun onNavigateToProviderProfile(pageUrl: String) {
        // Profile pages open with the fixed "Providers" facet.
        val params = ItemDetailsParams(urlField = pageUrl, facet = "Providers")
        val navDirections = when {
            FeatureFlags.ProfileDetailsV2.isActive ->
                ItemDetailsPagerDirections.actionToItemDetailsPager(params)
            else ->
                ItemDetailsPagerFragmentDirections.toItemDetailsPagerFragment(params)
        }
        getNavigationDirections().postLiveValue(NavigationCommand.Directions(navDirections))
    }

    class PhysicianItemsFlow constructor(
            private val source: Flow<ItemDetailsUI?>,
            private val viewModel: ProvidersViewModel
    ) : Flow<List<ProviderItem>?> {
        override suspend fun collect(collector: FlowCollector<List<ProviderItem>?>) {
            source.collect(PhysicianItemsMapper(collector, viewModel))
        }

        class PhysicianItemsMapper constructor(
                private val collector: FlowCollector<List<ProviderItem>?>,
                private val viewModel: ProvidersViewModel
        ) : FlowCollector<ItemDetailsUI?> {
            override suspend fun emit(value: ItemDetailsUI?) {
                // sortedWith is stable, so physicians with equal last names keep their source
                // order; for example, Smith followed by Adams becomes Adams, Smith.
                val value = value?.locationDataUI?.listOfPhysicians?.sortedWith(LastNameComparator())
                        ?.map { ProviderItem(it, ProfileNavigationRef(viewModel)) }
                collector.emit(value)
            }
        }
    }

    /**
     * A named function object lets rows call the private navigation method without holding the
     * view model's type.
     */
    private class ProfileNavigationRef(private val receiver: ProvidersViewModel) : (String) -> Unit {
        override fun invoke(url: String) {
            receiver.onNavigateToProviderProfile(url)
        }
    }

    private class LastNameComparator : Comparator<PhysicianUI> {
        /**
         * compareValues orders a null last name before any other value.
         */
        override fun compare(a: PhysicianUI, b: PhysicianUI) = compareValues(a.lastName, b.lastName)
    }
}
