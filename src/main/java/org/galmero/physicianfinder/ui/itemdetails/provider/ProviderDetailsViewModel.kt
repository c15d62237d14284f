/*
 * Holds the state of a details screen for a provider or a location as StateFlows that all derive
 * from one ItemDetailsUI value. Writing itemDetailsState fans out into providerState and
 * locationState in init. The degree–school pairs, affiliation label, description and its flags
 * then recompute from those two flows. Each private Flow class maps every upstream emission to
 * exactly one downstream value. The layout helpers check a TextView's ellipsis after posting to
 * its queue, and back handling closes fullscreen web content before navigating up.
 */
package org.galmero.physicianfinder.ui.itemdetails.provider

import android.text.Layout
import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.ProfileType
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams
import org.galmero.physicianfinder.ui.util.setVisibleIf
import org.galmero.physicianfinder.ui.util.unboxOrZero
import org.galmero.physicianfinder.compose.widgets.web.FullscreenChromeClient
import org.galmero.physicianfinder.util.ResourceResolver

class ProviderDetailsViewModel : BaseViewModel() {

    private val service: MainActivityViewModel by inject()
    private var itemDetailsParams: ItemDetailsParams? = null

    val itemDetailsState = MutableStateFlow(ItemDetailsUI())
    var profileTypeState = MutableStateFlow(ProfileType.Provider)
        private set
    var customViewCallbackState = MutableStateFlow<FullscreenChromeClient?>(null)
        private set
    val providerState = MutableStateFlow<ProviderUI?>(null)
    val locationState = MutableStateFlow<LocationDataUI?>(null)
    val locationNameState = MutableStateFlow("")
    val providerPairs =
        DegreeSchoolFlow(providerState).stateInScopeOrDefault(null)
    /**
     * True when any of the degree–school pairs, residencies or fellowships is non-empty; a null
     * list counts as empty, so a null provider gives false.
     */
    val hasExtraInfo =
        combine(providerPairs, providerState) { providerPairs, provider ->
            val residency = provider?.residencies
            val fellowship = provider?.fellowships

            !providerPairs.isNullOrEmpty() || !residency.isNullOrEmpty() || !fellowship.isNullOrEmpty()
        }.stateInScopeOrDefault(false)

    init {
        launchDefault {
            // Both fields are copied from the same emission, so the provider and location always
            // come from one item.
            itemDetailsState.collectLatest {
                providerState.value = it.providerDataUI
                locationState.value = it.locationDataUI
            }
        }
        launchDefault {
            locationState.collectLatest {
                // A null location clears the name to an empty string rather than keeping the
                // previous one.
                locationNameState.value = it?.locationName ?: ""
            }
        }
    }

    private fun showViewMoreIfEllipsized(
        layout: Layout,
        viewMoreItem: TextView
    ) {
        val lineCount = layout.lineCount
        // Show "view more" only when the last visible line is ellipsized
        viewMoreItem.setVisibleIf {
            // The lineCount guard keeps getEllipsisCount from being called with index -1 when the
            // layout has no lines.
            lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
        }
    }

    private fun onAboutLaidOut(
        aboutDescription: TextView,
        viewModel: ProviderDetailsViewModel,
        viewMoreItem: TextView
    ) {
        // The layout is null until the view has been laid out; in that case the view-more
        // visibility is left as it was.
        aboutDescription.layout?.let {
            viewModel.showViewMoreIfEllipsized(it, viewMoreItem)
        }
    }

    val affiliationLabel = AffiliationLabelFlow(providerState).stateInScopeOrDefault("")
    val aboutExpanded = MutableStateFlow(false)
    val descriptionExpanded = MutableStateFlow(false)

    /**
     * The profile type picks the source. For a Location profile, the location's description is
     * shown even when the provider also has one. The value is the empty string until the first
     * combined emission.
     */
    val description: StateFlow<String?> = combine(
        profileTypeState, providerState, locationState
    ) { profileType, provider, location ->
        if (profileType == ProfileType.Provider) {
            provider?.description
        } else {
            location?.description
        }
    }.stateInScopeOrDefault("")

    val hasDescription: StateFlow<Boolean> = NonBlankFlow(description).stateInScopeOrDefault(false)

    fun handleBackPressed() {
        customViewCallbackState.value?.let {
            // When no fullscreen client has been set, back does nothing, not even navigating up.
            if (it.isFullscreen()) it.onHideCustomView() else getNavigationDirections().postLiveValue(NavigationCommand.NavigateUp)
        }
    }

    fun toggleAboutExpanded() {
        aboutExpanded.value = !aboutExpanded.value
    }

    fun toggleDescriptionExpanded() {
        descriptionExpanded.value = !descriptionExpanded.value
    }

    fun setItemDetailsParams(itemDetailsParams: ItemDetailsParams?) {
        this.itemDetailsParams = itemDetailsParams
    }

    fun observeAboutLayout(
        aboutDescription: TextView,
        viewMoreItem: TextView
    ) {
        // Posting delays the check until the view's queued work runs, so the layout has a chance
        // to exist by then.
        aboutDescription.post {
            onAboutLaidOut(aboutDescription, this, viewMoreItem)
        }
    }

    private class DegreeSchoolFlow(private val source: Flow<ProviderUI?>) :
        Flow<List<Pair<String, String>>?> {
        override suspend fun collect(collector: FlowCollector<List<Pair<String, String>>?>) {
            source.collect { pair ->
                collector.emit(
                    pair?.degrees?.zip(pair.schools ?: listOf())
                )
            }
        }
    }

    private class AffiliationLabelFlow(private val source: Flow<ProviderUI?>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect {
                // Number of affiliations beyond the first four
                val count = (it?.affiliations?.size?.minus(4)).unboxOrZero()
                val label =
                    ResourceResolver.QuantityStringResolver(
                        R.plurals.plus_additional_affiliations,
                        count,
                        count
                    ).getQuantityString()
                collector.emit(
                    label
                )
            }
        }
    }

    private class NonBlankFlow(private val source: Flow<String?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect {
                // A description of only whitespace such as "  " counts as absent and emits false.
                collector.emit(!it.isNullOrBlank())
            }
        }
    }
}
