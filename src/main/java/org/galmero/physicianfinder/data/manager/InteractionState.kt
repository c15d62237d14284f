/*
 * Per-item tracking record: counts per action type plus the last positional action seen.
 */
package org.galmero.physicianfinder.data.manager

import org.galmero.physicianfinder.compose.uimodels.firestore.ActionType
import org.galmero.physicianfinder.compose.uimodels.firestore.PositionType

data class InteractionState(
    val actionCounts: MutableMap<ActionType, Int> = mutableMapOf(),
    var positionType: PositionType? = null
)
