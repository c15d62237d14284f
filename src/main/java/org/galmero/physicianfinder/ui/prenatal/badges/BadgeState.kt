/*
 * Assembles the badge screen state from PrenatalBadgesViewModel by collecting its flows as
 * lifecycle-aware Compose State and passing the view model's onEvent as the screen's handler, so
 * all data stays in the view model.
 */
package org.galmero.physicianfinder.ui.prenatal.badges

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.prenatal.PrenatalBadgeScreenState

@Composable
internal fun PrenatalBadgesViewModel.toState(): PrenatalBadgeScreenState{
    val loading = loadingState.collectAsStateWithLifecycle()
    val subtitle = subtitle.collectAsStateWithLifecycle()
    val earned = earnedCount.collectAsStateWithLifecycle()
    val total = totalCount.collectAsStateWithLifecycle()
    val sections = sections.collectAsStateWithLifecycle()
    val allBadges = allBadges.collectAsStateWithLifecycle()

    val earnedBadges = earnedBadges.collectAsStateWithLifecycle()
    val dialogVisible = dialogState.collectAsStateWithLifecycle()
    val selectedBadge = selectedBadge.collectAsStateWithLifecycle()
    // this. is needed because the local dialogVisible above shadows the member. dialogState feeds
    // badgeDialogVisible, while this member flow feeds badgeDialogSubTitle.
    val isDialogVisible = this.dialogVisible.collectAsStateWithLifecycle()
    return PrenatalBadgeScreenState(
        isLoading = loading,
        badgeDialogVisible = dialogVisible,
        headerText = subtitle,
        itemsCount = earned,
        totalItemsCount = total,
        allBadges = allBadges,
        earnedBadges = earnedBadges,
        tabs = sections,
        badgeShown = selectedBadge,
        badgeDialogSubTitle = isDialogVisible,
        onEvent = ::onEvent
    )
}
