/*
 * Contract for gamification tracking: callers supply rules, report item actions and unlocked
 * badges, and observe unlocked reward batches and whether tracking is active.
 */
package org.galmero.physicianfinder.data.manager

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import org.galmero.physicianfinder.compose.uimodels.firestore.ActionType
import org.galmero.physicianfinder.compose.uimodels.firestore.GamificationRules
import org.galmero.physicianfinder.compose.uimodels.firestore.RewardsRuleSet

interface GamificationRepository {

    fun setRules(gamificationRules: GamificationRules?)

    suspend fun trackAction(itemId: String, action: ActionType)

    suspend fun unlockBadges(badgeIds: List<String>)

    fun getRewardsFlow(): SharedFlow<List<RewardsRuleSet>>

    /**
     * Clears tracked progress and signals collectors.
     */
    suspend fun reset()

    fun getActiveState(): StateFlow<Boolean>
}
