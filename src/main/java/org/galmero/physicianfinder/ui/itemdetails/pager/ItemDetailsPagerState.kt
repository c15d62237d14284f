/*
 * Turns the pager view model's flows into one Compose state holder for the item details profile
 * screen. Each flow is collected with collectAsStateWithLifecycle, and the resulting State objects
 * are passed in order to ItemDetailsProfileScreenState together with two function references bound
 * back to the view model. Because the collection happens inside a composable, this must be called
 * from composition, and readers of the holder recompose when the underlying flows emit.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.itemdetails.ItemDetailsProfileScreenState

@Composable
fun ItemDetailsPagerViewModel.toState(): ItemDetailsProfileScreenState {
    // Collection pauses while the lifecycle is below STARTED, so each State keeps its last value
    // until the screen is visible again.
    val imageState = imagePath.collectAsStateWithLifecycle()
    val nameState = title.collectAsStateWithLifecycle()
    val phoneNumberState = phoneNumber.collectAsStateWithLifecycle()
    val captionState = subtitle.collectAsStateWithLifecycle()
    val locationCountState = locationTabCount.collectAsStateWithLifecycle()
    val currentTabState = currentTab.collectAsStateWithLifecycle()
    val calculatedOffsetState = tabIndex.collectAsStateWithLifecycle()
    val hideTabsState = hideTabs.collectAsStateWithLifecycle()
    val isLoadingState = loadingState.collectAsStateWithLifecycle()
    val isPartOfGalmeroGroupState = showErrorDialog.collectAsStateWithLifecycle()
    val isGalmeroLocationState = isBusy.collectAsStateWithLifecycle()
    val isMapMovingState = isFavorite.collectAsStateWithLifecycle()
    val virtualBookingAvailableState = virtualBookingAvailable.collectAsStateWithLifecycle()
    // The header percentage is read here and written back through
    // collapsingHeaderPercentageChanged, so the screen and the view model share it in both
    // directions.
    val transitionProgressState = collapsingHeaderPercentage.collectAsStateWithLifecycle()
    val primaryCtaState = currentPrimaryCta.collectAsStateWithLifecycle()
    val secondaryCtaState = secondaryCtaData.collectAsStateWithLifecycle()
    val profileState = tabs.collectAsStateWithLifecycle()
    val careTypeState = careType.collectAsStateWithLifecycle()
    // Arguments are positional and follow the constructor.
    return ItemDetailsProfileScreenState(
        imageState,
        nameState,
        phoneNumberState,
        captionState,
        locationCountState,
        currentTabState,
        calculatedOffsetState,
        hideTabsState,
        isLoadingState,
        isPartOfGalmeroGroupState,
        isGalmeroLocationState,
        isMapMovingState,
        virtualBookingAvailableState,
        transitionProgressState,
        primaryCtaState,
        secondaryCtaState,
        profileState,
        careTypeState,
        ::onEvent,
        ::collapsingHeaderPercentageChanged
    )
}
