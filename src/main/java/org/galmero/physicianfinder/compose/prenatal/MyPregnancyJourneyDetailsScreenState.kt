/*
 * Groups the values a details screen observes, each wrapped in Compose State so composables
 * reading them recompose on change, while user actions go back as MpjUiEvent values through
 * onEvent.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSheetDetailsLayoutUI

/**
 * showDialog and gamificationEnable are var, so the State object itself can be swapped, not just
 * its value.
 */
data class MyPregnancyJourneyDetailsScreenState(
    val isLoading: State<Boolean>,
    val sheetDetails: State<MPJSheetDetailsLayoutUI?>,
    val allBadges: State<List<BadgeItem>?>,
    val earnedBadges: State<List<BadgeItem>>,
    val badgeDialogTitle: State<Int?>,
    val badgeDialogSubTitle: State<Int?>,
    var showDialog: State<Boolean>,
    val badgeShown: State<BadgeItem?>,
    var gamificationEnable: State<Boolean>,
    val onEvent: (MpjUiEvent) -> Unit
)
