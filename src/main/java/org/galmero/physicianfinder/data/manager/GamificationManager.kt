/*
 * Counts user actions per item, keeps the set of unlocked badge and reward ids, and checks
 * rule-defined rewards against both, emitting each batch of newly unlocked rewards on a shared
 * flow. Tracking runs only while active, which the init block derives from whether the
 * accomplishment repository's due date is non-null, and only after setRules has supplied rules.
 * Each trackAction call updates the item's counts first, then checks interaction-driven rewards,
 * then badge-driven ones, so a reward unlocked by an action can satisfy a badge requirement in the
 * same call.
 */
package org.galmero.physicianfinder.data.manager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import org.galmero.physicianfinder.compose.uimodels.firestore.ActionType
import org.galmero.physicianfinder.compose.uimodels.firestore.Conditions
import org.galmero.physicianfinder.compose.uimodels.firestore.GamificationRules
import org.galmero.physicianfinder.compose.uimodels.firestore.PositionType
import org.galmero.physicianfinder.compose.uimodels.firestore.RewardsRuleSet
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.ui.util.DebugLog

class GamificationManager() : GamificationRepository, KoinComponent {
    private val coroutineScope: AppCoroutineScope by inject()
    private val dataSource: UserAccomplishmentRepository by inject()

    // === Internal State ===
    private var rules: GamificationRules? = null
    /**
     * Keyed by item id and created lazily in trackAction; unlockRewardsByAction reads the entry
     * for every required interaction's item, not just the tracked one.
     */
    private val interactionStates = mutableMapOf<String, InteractionState>()
    /**
     * Holds both badge ids from unlockBadges and the rewardId of every unlocked reward, so rewards
     * can require other rewards as badges.
     */
    private val unlockedIds = mutableSetOf<String>()
    /**
     * Checked with contains (equality), so each reward unlocks at most once until reset.
     */
    private val unlockedRewards = mutableListOf<RewardsRuleSet>()

    // === Flows ===
    private val rewardsFlow = MutableSharedFlow<List<RewardsRuleSet>>() // Stream of newly unlocked rewards
    /**
     * Stays false until the first due date arrives, so actions tracked before then are dropped.
     */
    private val activeState = MutableStateFlow(false)

    // === Initialization ===
    init {
        // A null due date deactivates tracking but leaves counts and unlocked ids intact for when
        // it turns active again.
        coroutineScope.launch {
            dataSource
                .observeDueDate()
                .collect { dueDate ->
                    activeState.value = dueDate != null
                }
        }
    }

    // === Core Tracking ===
    override suspend fun trackAction(itemId: String, action: ActionType) {
        // Inactive or rule-less calls return before counting, so those actions are never counted
        // later.
        if (!activeState.value) return
        if (rules == null) return

        val state = interactionStates.getOrPut(itemId) { InteractionState() }
        // For example, a third TAP on item "a" moves its TAP count from 2 to 3.
        state.actionCounts[action] = (state.actionCounts[action] ?: 0) + 1

        val position = when (action) {
            ActionType.SCROLL_TO_START -> PositionType.START
            ActionType.SCROLL_TO_HALF -> PositionType.MIDDLE
            ActionType.SCROLL_TO_END -> PositionType.END
            else -> null
        }
        // Overwritten with null for non-positional actions; the reward checks below derive
        // position from the interaction type instead of reading this field.
        state.positionType = position

        // Action rewards go first so their reward ids are in unlockedIds before the badge pass
        // runs.
        unlockRewardsByAction(itemId, action)
        unlockRewardsByBadges()
    }

    override suspend fun unlockBadges(badgeIds: List<String>) {
        // Badges are stored even while inactive; they are evaluated on the next active trackAction
        // or unlockBadges call.
        unlockedIds.addAll(badgeIds)
        if (activeState.value) unlockRewardsByBadges()
    }

    // === Flow Access ===
    override fun getRewardsFlow(): SharedFlow<List<RewardsRuleSet>> = rewardsFlow

    override fun setRules(gamificationRules: GamificationRules?) {
        rules = gamificationRules
    }

    override suspend fun reset() {
        interactionStates.clear()
        unlockedIds.clear()
        unlockedRewards.clear()
        // Rules and the active flag are kept; collectors get an empty list as the reset signal.
        rewardsFlow.emit(emptyList())
    }

    override fun getActiveState(): StateFlow<Boolean> = activeState

    // === Helpers ===
    private fun areBadgesUnlocked(conditions: Conditions?): Boolean {
        // A null conditions object or null requiredBadges counts as satisfied, and an empty list
        // passes too because all is true on no elements.
        val required = conditions?.requiredBadges
            ?: return true
        return required.all { it in unlockedIds }
    }

    private suspend fun unlockRewardsByBadges() {
        val rules = this.rules ?: return
        val rewardSets = rules.rewards ?: return

        // Only rewards with at least one required badge are considered here; interaction-only
        // rewards are left to unlockRewardsByAction.
        val badgeDrivenRewards = rewardSets.filter {
            !it.conditions?.requiredBadges.isNullOrEmpty()
        }

        // Unlocked reward ids count as badges for the rewards checked after them
        val newlyUnlockedRewards = mutableListOf<RewardsRuleSet>()
        // A reward earlier in the list whose badge is another reward unlocked later in this pass
        // waits for the next call.
        badgeDrivenRewards.forEach { reward ->
            if (!unlockedRewards.contains(reward) && areBadgesUnlocked(reward.conditions)) {
                DebugLog.log("Gamification | Unlocked Reward: ${reward.name}")
                newlyUnlockedRewards += reward
                unlockedRewards += reward
                reward.rewardId?.let { unlockedIds.add(it) }
            }
        }

        // Emits even an empty list; with no subscribers the default MutableSharedFlow drops the
        // value.
        rewardsFlow.emit(newlyUnlockedRewards)
    }

    private suspend fun unlockRewardsByAction(itemId: String, action: ActionType) {
        val scrollActions = listOf(
            ActionType.SCROLL,
            ActionType.SCROLL_TO_START,
            ActionType.SCROLL_TO_HALF,
            ActionType.SCROLL_TO_END
        )

        val rules = this.rules ?: return
        val rewardSets = rules.rewards ?: return

        // A reward is a candidate only if one of its interactions targets this item and action;
        // SCROLL_UNAVAILABLE matches any scroll-type interaction on the item.
        val candidateRewards = rewardSets.filter { reward ->
            reward.conditions?.requiredInteractions?.any { interaction ->
                interaction.itemId == itemId && when (action) {
                    ActionType.SCROLL_UNAVAILABLE -> scrollActions.contains(interaction.actionType)
                    else -> interaction.actionType == action
                }
            } ?: false
        }

        val newlyUnlockedRewards = mutableListOf<RewardsRuleSet>()
        candidateRewards.forEach { reward ->
            if (!unlockedRewards.contains(reward)) {
                // Every required interaction must hold, including those on other items, and any
                // item without tracked state fails the whole reward; null requiredInteractions
                // also fails.
                val conditionsMet = reward.conditions?.requiredInteractions?.all { interaction ->
                    val state = interactionStates[interaction.itemId]
                        ?: return@all false

                    // When true, scroll conditions pass for every item in this reward that has
                    // state, not just the tracked item.
                    val isScroll = action == ActionType.SCROLL_UNAVAILABLE

                    when (interaction.actionType) {

                        ActionType.SCROLL,
                        ActionType.SCROLL_TO_START,
                        ActionType.SCROLL_TO_HALF,
                        ActionType.SCROLL_TO_END -> {

                            // If user cannot scroll, consider scroll conditions as automatically satisfied
                            if (isScroll) return@all true

                            val requiredCount = interaction.requiredCount
                            val currentCount = state.actionCounts[interaction.actionType]

                            val requiredPosition = interaction.targetPosition
                            // Position comes from the interaction's own type, so a SCROLL_TO_END
                            // interaction needs targetPosition END, while plain SCROLL yields
                            // NONE.
                            val currentPosition = when (interaction.actionType) {
                                ActionType.SCROLL_TO_START -> PositionType.START
                                ActionType.SCROLL_TO_HALF -> PositionType.MIDDLE
                                ActionType.SCROLL_TO_END -> PositionType.END
                                else -> PositionType.NONE
                            }

                            isPositionConditionMet(requiredCount, currentCount, interaction.actionType, requiredPosition, currentPosition)
                        }

                        // Tap and view conditions depend only on how often the action was counted
                        // for that item.
                        ActionType.TAP,
                        ActionType.VIEW -> {
                            val requiredCount = interaction.requiredCount
                            val currentCount = state.actionCounts[interaction.actionType]

                            isCountConditionMet(requiredCount, currentCount, interaction.actionType)
                        }

                        else -> false
                    }
                } ?: false

                if (conditionsMet) {
                    DebugLog.log("Gamification | Unlocked Reward: ${reward.name}")
                    newlyUnlockedRewards += reward
                    unlockedRewards += reward
                    reward.rewardId?.let { unlockedIds.add(it) }
                }
            } else {
                // Already unlocked rewards are only logged and are not emitted again.
                DebugLog.log("\tGamification | ItemId: $itemId | Reward: ${reward.name} | Condition Met: true")
            }
        }

        rewardsFlow.emit(newlyUnlockedRewards)
    }

    private fun isCountConditionMet(requiredCount: Int?, currentCount: Int?, actionType: ActionType): Boolean {
        // A missing requiredCount means one occurrence suffices: required null and count 1 gives 1
        // >= 1, true.
        val requiredCounts = requiredCount ?: 1
        val trackedCounts = currentCount ?: 0

        return (trackedCounts >= requiredCounts).also {
            DebugLog.log(
                "\t\tGamification | Tracking Action: ${actionType.action} | Tracked Counts: $trackedCounts | Required Counts:$requiredCounts | Condition Met: $it"
            )
        }
    }

    private fun isPositionConditionMet(requiredCount: Int?, currentCount: Int?, actionType: ActionType, position: PositionType?, currentPosition: PositionType): Boolean {
        val requiredCounts = requiredCount ?: 1
        val trackedCounts = currentCount ?: 0

        // For example, SCROLL_TO_HALF with requiredCount 2, count 2 and targetPosition MIDDLE is
        // true; a null targetPosition never matches and is false.
        return ((trackedCounts >= requiredCounts) && (position == currentPosition)).also {
            DebugLog.log(
                "\t\tGamification | Tracking Action: ${actionType.action} | Tracking Position: ${currentPosition.position} | Tracked Counts: $trackedCounts | Required Counts:$requiredCounts | Condition Met: $it"
            )
        }
    }
}
