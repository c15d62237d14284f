/*
 * Holds the profile detail screen's state as mutable state flows and turns screen events into
 * actions. The screen's events enter through onEvent, which routes each one to dialing,
 * directions, links, back navigation, a favorite flag or the error dialog. Dialing, links,
 * navigation and analytics go through inherited helpers. Dialogs are sent on a shared flow from
 * viewModelScope, so something must be collecting it to show them. badgeVisible is derived from
 * showErrorDialog and isBusy.
 */
package org.galmero.physicianfinder.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.compose.itemdetails.ItemDetailsState
import org.galmero.physicianfinder.compose.uievents.MPJEvents
import org.galmero.physicianfinder.compose.uievents.MapUiEvent
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.util.UiText
import org.galmero.physicianfinder.ui.util.intToText

/**
 * Open so that subclasses can supply directions handling and extend event routing.
 */
open class ProfileDetailsViewModel : BaseViewModel() {

        val title = MutableStateFlow<String?>(null)
        val showErrorDialog = MutableStateFlow(false)

        val phoneNumber = MutableStateFlow<String?>(null)
        val collapsingHeaderPercentage = MutableStateFlow(0f)

        val addressText = MutableStateFlow("")
        val wayfindingId = MutableStateFlow<String?>(null)

        val itemDetailsState = MutableStateFlow<ItemDetailsState?>(null)
        val provider = MutableStateFlow<ProfileInfo?>(null)
        val selectedTab = MutableStateFlow(0)


        val scrollPosition = MutableStateFlow(0)

        val isLoading = MutableStateFlow(false)


        val tabIndex = MutableStateFlow(0)

        val isBusy = MutableStateFlow(false)


        /**
         * Pairs a destination fragment class with optional text; null means no request.
         */
        val navigationRequest = MutableStateFlow<Pair<Class<out Fragment>, UiText?>?>(null)

    /**
     * Stores the value as given, with no clamping, for the screen state to read back.
     */
    fun collapsingHeaderPercentageChanged(percentage: Float) {
            collapsingHeaderPercentage.value = percentage
        }

        open fun onWayfindingRequested(address: String, wayfindingId: String) {
            // empty default implementation, override
            // in subclass
        }

    /**
     * Event types not listed here fall to the else branch and are ignored.
     */
    open fun onEvent(event: MapUiEvent) {
            when (event) {
                is MapUiEvent.BadgeEvent -> {
                    showPhoneErrorDialog()
                }
                is MapUiEvent.LocationDialEvent -> {
                    dialPhoneNumber()
                }
                is MapUiEvent.DialEvent -> {
                    dialPhone(event.phoneNumber)
                }
                is MPJEvents.GetDirections -> {
                    // A null address or wayfinding id reaches the handler as an empty string.
                    onWayfindingRequested(event.address ?: "", event.wayfindingId ?: "")
                }
                is MapUiEvent.BackEvent -> {
                    navigateToRoot()
                }
                is MapUiEvent.LinkEvent -> {
                    openWebLink(event.link)
                }
                is MPJEvents.NavigateToLink -> {
                    openWebLink(event.url)
                }
                is MapUiEvent.MapEvent -> {
                    // The event's moved flag is copied into isFavorite.
                    isFavorite.value = event.moved
                }
                else -> {}
            }
        }


        /**
         * Tracks the phone tap and dials the current phone number, if any.
         */
        fun dialPhoneNumber() {
            // The tap is tracked even when there is no number; the content type is then empty.
            trackAnalyticClickEvent(
                AnalyticsViewTypes.DETAILHEADERPHONENUMBERVIEW,
                mutableMapOf(
                    AnalyticsParamTypes.ItemId to "Phone",
                    AnalyticsParamTypes.ContentType to (phoneNumber.value?:"")
                )
            )

            // Nothing is dialed when no phone number is set.
            phoneNumber.value?.let {
                dialPhone(it)
            }
        }

        /**
         * Shows the phone error dialog when [showErrorDialog] is set.
         */
        fun showPhoneErrorDialog() {

            // When the flag is false, a badge event shows nothing.
            if(showErrorDialog.value) {
                showDialog(
                    DialogEvent(
                        title = R.string.dialog_mca_error_title.intToText(),
                        internalMsg = R.string.dialog_mca_error_message,
                        positive = R.string.dialog_mca_error_positive_button,
                        isCancellable = false
                    )
                )
            }
        }

        fun showDialog(event: DialogEvent) {
            // dialogEvents has no replay or buffer, so an event emitted while nothing is
            // collecting is dropped.
            viewModelScope.launch {
                dialogEvents.emit(event)
            }
        }

    val isFavorite = MutableStateFlow(false)


    /**
     * True when either the error flag or the busy flag is true, with false given as the default.
     * This must stay below both source flows, because property initializers run in order.
     */
    val badgeVisible = showErrorDialog.combine(isBusy) { show, busy ->
        show || busy
    }.stateInScopeOrDefault(false)



    /**
     * A collector that starts late does not receive dialogs emitted earlier.
     */
    val dialogEvents = MutableSharedFlow<DialogEvent>()






}
