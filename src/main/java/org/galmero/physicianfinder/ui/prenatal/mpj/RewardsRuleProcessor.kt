package org.galmero.physicianfinder.ui.prenatal.mpj

import org.galmero.physicianfinder.compose.uimodels.firestore.RewardsRuleSet

class RewardsRuleProcessor(private val viewModel: MpjViewModel) {
    suspend fun invoke(rules: List<RewardsRuleSet>?) {
        if (rules == null) return

        // If there is no earned list, nothing counts as earned.
        val earnedRewardIds = viewModel.earnedItemsState.value?.map { it.id } ?: emptyList()
        rules.forEach { rule ->
            val rewardId = rule.rewardId ?: return@forEach
            val pending =
                rewardId !in earnedRewardIds && rewardId !in viewModel.pendingRewardIds
            if (pending) {
                // Points are read before the increment: from 0, three pending rewards are queued
                // at 0, 1000 and 2000.
                viewModel.queueReward(rewardId, viewModel.accumulatedPoints)
                viewModel.accumulatedPoints += 1000
            }
        }
    }
}
