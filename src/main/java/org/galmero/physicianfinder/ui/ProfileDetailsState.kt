/*
 * Turns the profile detail view model's state flows into the single state object that the item
 * details profile screen reads. Each flow is collected as a lifecycle-aware Compose State. Fields
 * the view model does not supply are filled with fixed local states. The view model's event and
 * header-collapse handlers are passed along as function references, so the screen's calls go
 * straight back into the view model.
 */
package org.galmero.physicianfinder.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.itemdetails.ItemDetailsProfileScreenState
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.model.CtaData

@Composable
fun ProfileDetailsViewModel.toState(): ItemDetailsProfileScreenState {
    // Each flow is collected only while the lifecycle is at least started, and this must run
    // inside a composition.
    val titleState = title.collectAsStateWithLifecycle()
    val addressTextState = addressText.collectAsStateWithLifecycle()
    val wayfindingIdState = wayfindingId.collectAsStateWithLifecycle()
    val phoneNumberState = phoneNumber.collectAsStateWithLifecycle()
    val selectedTabState = selectedTab.collectAsStateWithLifecycle()
    // Always 0 here; it is not read from the view model.
    val mainTabState = 0.stateOf()
    val isLoadingState = isLoading.collectAsStateWithLifecycle()
    val tabIndexState = tabIndex.collectAsStateWithLifecycle()
    val loadingStateState = loadingState.collectAsStateWithLifecycle()
    val virtualBookingState = false.stateOf()
    val showErrorDialogState = showErrorDialog.collectAsStateWithLifecycle()
    val isBusyState = isBusy.collectAsStateWithLifecycle()
    val isFavoriteState = isFavorite.collectAsStateWithLifecycle()
    val collapsingHeaderPercentageState = collapsingHeaderPercentage.collectAsStateWithLifecycle()
    // The cast gives the state the type CtaData? even though both call-to-action states are always
    // null here.
    val primaryCtaState = (null as CtaData?).stateOf()
    val secondaryCtaState = (null as CtaData?).stateOf()
    val provider2Element = provider.collectAsStateWithLifecycle()
    val itemDetailsState2Element = itemDetailsState.collectAsStateWithLifecycle()

    // Arguments are positional, so they must follow the constructor's parameter order, not the
    // order collected above. For example, phone number comes before wayfinding id, and tab index
    // comes before loading.
    return ItemDetailsProfileScreenState(
        titleState,
        addressTextState,
        phoneNumberState,
        wayfindingIdState,
        selectedTabState,
        mainTabState,
        tabIndexState,
        isLoadingState,
        loadingStateState,
        showErrorDialogState,
        isBusyState,
        isFavoriteState,
        virtualBookingState,
        collapsingHeaderPercentageState,
        primaryCtaState,
        secondaryCtaState,
        itemDetailsState2Element,
        provider2Element,
        ::onEvent,
        ::collapsingHeaderPercentageChanged
    )
}
