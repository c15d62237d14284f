/*
 * Holds the badge screen's observable values as Compose State so reading composables recompose on
 * change, with PrenatalBadgeEvent actions flowing back through onEvent.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalBadgeEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeTabUI

/**
 * Every field is val, so the State objects stay fixed for the life of the instance and only the
 * values inside them change.
 */
data class PrenatalBadgeScreenState(
    val isLoading: State<Boolean>,
    val badgeDialogVisible: State<Boolean>,
    val headerText: State<String>,
    val itemsCount: State<Int>,
    val totalItemsCount: State<Int>,
    val allBadges: State<List<BadgeItem>>,
    val earnedBadges: State<List<BadgeItem>>,
    val tabs: State<List<BadgeTabUI>>,
    val badgeShown: State<BadgeItem?>,
    val badgeDialogSubTitle: State<Int?>,
    val onEvent: (PrenatalBadgeEvent) -> Unit

)
