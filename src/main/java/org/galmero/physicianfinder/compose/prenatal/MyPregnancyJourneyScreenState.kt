/*
 * Carries the observable state of the journey screen: week, trimester and progress alongside badge
 * and dialog data. Each value is held as Compose State and read during composition. Every user
 * action is sent back to the owner through onEvent.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJDocumentUI
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJWeekUI

/**
 * copy() is shallow and reuses the same State objects, so a copied instance keeps seeing later
 * updates to those values.
 */
data class MyPregnancyJourneyScreenState(
    val isLoading: State<Boolean>,
    val currentWeek: State<Int>,
    val currentTrimester: State<Int>,
    val currentWeekUi: State<MPJWeekUI?>,
    val pregnancyProgress: State<Float>,
    val currentMPJDocument: State<MPJDocumentUI?>,
    val allBadges: State<List<BadgeItem>?>,
    val earnedBadges: State<List<BadgeItem>>,
    val badgeDialogTitle: State<Int?>,
    val badgeDialogSubTitle: State<Int?>,
    var showDialog: State<Boolean>,
    val badgeShown: State<BadgeItem?>,
    var gamificationEnable: State<Boolean>,
    val onEvent: (MpjUiEvent) -> Unit
)
