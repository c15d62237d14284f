package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.q3
import org.galmero.physicianfinder.compose.uievents.prenatal.MyPregnancyJourneyEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJDocumentUI
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJWeekUI

/**
 * The showDialog and gamificationEnable properties are var, so a holder can be swapped for a new
 * one. Copies made before the swap keep pointing at the old holder, while the val fields stay
 * shared.
 */
data class MyPregnancyJourneyScreenState(
    val isLoading: q3<Boolean>,
    val currentWeek: q3<Int>,
    val currentTrimester: q3<Int>,
    val currentWeekUi: q3<MPJWeekUI>,
    val pregnancyProgress: q3<Float>,
    val currentMPJDocument: q3<MPJDocumentUI>,
    val allBadges: q3<List<BadgeItem>>,
    val earnedBadges: q3<List<BadgeItem>>,
    val badgeDialogTitle: q3<Int>,
    val badgeDialogSubTitle: q3<Int>,
    var showDialog: q3<Boolean>,
    val badgeShown: q3<BadgeItem>,
    var gamificationEnable: q3<Boolean>,
    val onEvent: (MyPregnancyJourneyEvent) -> Unit
)
