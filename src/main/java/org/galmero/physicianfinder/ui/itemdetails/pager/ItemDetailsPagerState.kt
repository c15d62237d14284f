package org.galmero.physicianfinder.ui.itemdetails.pager

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.itemdetails.ItemDetailsProfileScreenState

/**
 * Exposes each pager flow as lifecycle-aware State, collected only while the lifecycle is at least
 * STARTED. State objects rather than values are passed, so consumers read them when they need
 * them.
 */
@Composable
fun ItemDetailsPagerViewModel.toState(): ItemDetailsProfileScreenState {
    val resultLiveState = resultLive.collectAsStateWithLifecycle()
    val writeReviewEventHappened = writeReviewEvent.collectAsStateWithLifecycle()
    val initialLoadingState = initialLoading.collectAsStateWithLifecycle()
    val showHeartState = showHeart.collectAsStateWithLifecycle()
    val showWriteReviewState = showWriteReview.collectAsStateWithLifecycle()
    val isFavoriteLoadingState = isFavoriteLoading.collectAsStateWithLifecycle()
    val shouldChangeFavoriteState = shouldChangeFavorite.collectAsStateWithLifecycle()
    val accessoryMapListToolbarButtonState = accessoryMapListToolbarButton.collectAsStateWithLifecycle()
    val messageUiState = messageUi.collectAsStateWithLifecycle()
    val itemDetailsTabsState = itemDetailsTabs.collectAsStateWithLifecycle()
    val currentIndexTabsState = currentIndexTabs.collectAsStateWithLifecycle()
    val titleImageState = titleImage.collectAsStateWithLifecycle()
    val providerTitleVisibleState = providerTitleVisible.collectAsStateWithLifecycle()
    val onResultState = onResult.collectAsStateWithLifecycle()
    val loadingState = loading.collectAsStateWithLifecycle()
    val onItemSelectedState = onItemSelected.collectAsStateWithLifecycle()
    val modalDialogState = modalDialog.collectAsStateWithLifecycle()
    val selectedSlotState = selectedSlot.collectAsStateWithLifecycle()
    // Arguments are positional and follow the constructor, not the collection order above:
    // showHeartState comes before initialLoadingState. Reordering can swap values of matching type
    // without any compile error.
    return ItemDetailsProfileScreenState(
        resultLiveState,
        writeReviewEventHappened,
        showHeartState,
        initialLoadingState,
        showWriteReviewState,
        isFavoriteLoadingState,
        accessoryMapListToolbarButtonState,
        shouldChangeFavoriteState,
        messageUiState,
        currentIndexTabsState,
        titleImageState,
        providerTitleVisibleState,
        itemDetailsTabsState,
        onResultState,
        loadingState,
        onItemSelectedState,
        selectedSlotState,
        modalDialogState,
        ::onEvent,
        ::collapsingHeaderPercentageChanged
    )
}
