package org.galmero.physicianfinder.ui.prenatal.mpj

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.ActionType
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.RewardsRuleSet
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.data.manager.GamificationManager
import org.galmero.physicianfinder.data.manager.GamificationRepository
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.data.manager.UserDataManager
import org.galmero.physicianfinder.data.repository.UserDataRepository
import org.galmero.physicianfinder.data.repository.UserProfileRepositoryImpl
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My Pregnancy Journey's rewards: a week viewed earns its badges on the stand-in server; each reward unlocks once, a second apart. A card's details load into its sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MpjRewardsTest {
    // Fresh user data and gamification, which read the signed-in user's token.
    @get:Rule
    val rules: RuleChain = AccountScreensKoin.rule(TestRule { base, _ -> base }, module {
        single<UserDataRepository> { UserProfileRepositoryImpl() }
        single<UserAccomplishmentRepository> { UserDataManager() }
        single<GamificationRepository> { GamificationManager() }
    })

    /** Signs in at the stand-in sign-in service as the app does: the code it redirects with, exchanged for a token. */
    private fun signIn() {
        val auth = "http://localhost:${System.getProperty(EnvironmentRepository.PORT_PROPERTY)}/auth"
        val redirect = "galmero://org.galmero.physicianfinder"
        val authorize = URL("$auth/authorize?client_id=test&response_type=code&redirect_uri=$redirect").openConnection() as HttpURLConnection
        authorize.instanceFollowRedirects = false
        val code = Uri.parse(authorize.getHeaderField("Location")).getQueryParameter("code")
        val token = URL("$auth/token").openConnection() as HttpURLConnection
        token.doOutput = true
        token.outputStream.use { it.write("grant_type=authorization_code&code=$code&client_id=test&redirect_uri=$redirect".toByteArray()) }
        AccountScreensKoin.accessToken = JsonParser.parseString(token.inputStream.reader().readText()).asJsonObject["access_token"].asString
    }

    @Test
    fun viewingAWeekEarnsItsBadgesWhichTheServerKeeps() {
        signIn()
        val journey = GlobalContext.get().get<UserAccomplishmentRepository>()
        runBlocking {
            // The server keeps the badges that the user earned in an earlier test of this JVM: the app's own reset deletes them.
            journey.syncAccomplishments()
            journey.runWhenCompleted {}
            journey.getUserProfile()
            journey.setDueDate(LocalDate.now().plusWeeks(20))
            journey.refresh()
        }
        val mpj = MpjViewModel()
        // Until the rules and the due date arrive, a view counts for nothing; the view is repeated.
        // The first visit's badge then unlocks Explorer, which asks for it.
        repeat(750) {
            if (mpj.displayedBadges.value.size == 2) return@repeat
            mpj.onEvent(MpjUiEvent.ItemActionEvent("week-20", ActionType.VIEW))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(40)
        }
        assertEquals(setOf("badge-first-visit" to "First visit", "badge-explorer" to "Explorer"), mpj.displayedBadges.value.map { it.id to it.name }.toSet())
    }

    @Test
    fun aCardsSheetShowsTheDocumentItNames() {
        val mpj = MpjViewModel()
        mpj.onEvent(MpjUiEvent.SheetDetailsEvent("week-20-sheet"))
        settle { mpj.sheetDetails.value != null }
        assertEquals(true, mpj.isSheetExpanded.value)
        assertEquals("Week 20", mpj.sheetDetails.value?.headerText)
    }

    @Test
    fun onlyRewardsNeitherEarnedNorWaitingAreUnlockedEachAThousandMillisecondsLater() {
        val mpj = MpjViewModel()
        mpj.displayedBadges.value = listOf(BadgeItem(id = "badge-newbie", badgeEarned = true, zOrder = 0))
        mpj.pendingSelections.addLast("badge-first-visit")

        runBlocking {
            RewardsRuleProcessor(mpj).invoke(listOf("badge-newbie", "badge-first-visit", "badge-explorer", "badge-week-20").map { RewardsRuleSet(rewardId = it) })
        }

        // Two unlocks start (at 0 and 1000 ms), each of which queues its badge when it runs; the
        // earned and the waiting reward start none.
        assertEquals(2000L, mpj.lastSelectedTime)
        assertEquals(listOf("badge-first-visit"), mpj.pendingSelections.toList())
    }
}
