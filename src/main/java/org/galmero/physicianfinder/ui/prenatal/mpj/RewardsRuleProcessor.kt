/*
 * Unlocks the reward of each rule whose reward is neither earned nor pending, and gives each
 * unlock its own timestamp.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import org.galmero.physicianfinder.compose.uimodels.firestore.RewardsRuleSet

class RewardsRuleProcessor(private val viewModel: MpjViewModel) {
    suspend fun invoke(rules: List<RewardsRuleSet>?) {
        // A null rule list does nothing.
        if (rules == null) return

        // Badges already earned are not unlocked again.
        val earnedRewardIds = viewModel.displayedBadges.value.map { it.id }
        rules.forEach { rule ->
            val rewardId = rule.rewardId ?: return@forEach
            val pending =
                rewardId !in earnedRewardIds && rewardId !in viewModel.pendingSelections
            if (pending) {
                viewModel.unlockBadgeReward(rewardId, viewModel.lastSelectedTime)
                // Spaces the unlocks 1000 apart. Starting from 5000, three pending rules unlock at
                // 5000, 6000 and 7000.
                viewModel.lastSelectedTime += 1000
            }
        }
    }
}
