package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.q3
import org.galmero.physicianfinder.compose.uievents.prenatal.MyPregnancyJourneyEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSheetDetailsLayoutUI

/**
 * Holds the details screen state as one value. copy() is shallow, so every copy shares the same q3
 * holders, and equality also compares the onEvent lambda.
 */
data class MyPregnancyJourneyDetailsScreenState(
    val isLoading: q3<Boolean>,
    val sheetDetails: q3<MPJSheetDetailsLayoutUI>,
    val allBadges: q3<List<BadgeItem>>,
    val earnedBadges: q3<List<BadgeItem>>,
    val badgeDialogTitle: q3<Int>,
    val badgeDialogSubTitle: q3<Int>,
    var showDialog: q3<Boolean>,
    val badgeShown: q3<BadgeItem>,
    var gamificationEnable: q3<Boolean>,
    val onEvent: (MyPregnancyJourneyEvent) -> Unit
)
