package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.q3
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalBadgeEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeTab

/**
 * User actions leave only through onEvent. equals and hashCode include that lambda, so states
 * built with different lambda instances do not compare equal.
 */
data class PrenatalBadgeScreenState(
    val isLoading: q3<Boolean>,
    val badgeDialogVisible: q3<Boolean>,
    val headerText: q3<String>,
    val itemsCount: q3<Int>,
    val totalItemsCount: q3<Int>,
    val allBadges: q3<List<BadgeItem>>,
    val earnedBadges: q3<List<BadgeItem>>,
    val tabs: q3<List<BadgeTab>>,
    val badgeShown: q3<BadgeItem>,
    val badgeDialogSubTitle: q3<Int>,
    val onEvent: (PrenatalBadgeEvent) -> Unit

)
