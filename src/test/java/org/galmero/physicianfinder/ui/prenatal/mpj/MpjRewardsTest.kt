package org.galmero.physicianfinder.ui.prenatal.mpj

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.RewardsRuleSet
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My Pregnancy Journey's rewards: only a reward neither earned nor waiting is unlocked, each at its own time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MpjRewardsTest {
    @get:Rule
    val rules: RuleChain = AccountScreensKoin.rule(TestRule { base, _ -> base }, module {})

    @Test
    fun onlyRewardsNeitherEarnedNorWaitingAreUnlockedEachAThousandMillisecondsLater() {
        val mpj = MpjViewModel()
        mpj.displayedBadges.value = listOf(BadgeItem(id = "acc-class", badgeEarned = true, zOrder = 0))
        mpj.pendingSelections.addLast("acc-tour")

        runBlocking {
            RewardsRuleProcessor(mpj).invoke(listOf("acc-class", "acc-tour", "acc-bag", "acc-first-visit").map { RewardsRuleSet(rewardId = it) })
        }

        // Two unlocks start (at 0 and 1000 ms), each of which queues its badge when it runs; the
        // earned and the waiting reward start none.
        assertEquals(2000L, mpj.lastSelectedTime)
        assertEquals(listOf("acc-tour"), mpj.pendingSelections.toList())
    }
}
