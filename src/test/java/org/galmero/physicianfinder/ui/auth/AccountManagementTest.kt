/*
 * Exercises the user profile view model, with a Koin graph from AccountScreensKoin that includes
 * its share-care module. One test puts a user with a finished RealAge test into the session, waits
 * until COMPLETE is shown, and then deletes the results through the row's callback. The other test
 * counts the clear-focus requests that cancel and save send.
 */
package org.galmero.physicianfinder.ui.auth

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.compose.account.auth.AccountManagementScreen
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus
import org.galmero.physicianfinder.data.repository.ShareCareService
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Account management: its RealAge row (the finished test of the session user, then its results deleted); its focus requests. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountManagementTest {
    /**
     * It is not annotated as a rule itself; it runs only inside the chain built below.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = AccountScreensKoin.rule(compose, AccountScreensKoin.shareCareModule)

    @Test
    fun theFinishedTestShowsAsCompleteAndItsResultsCanBeDeleted() {
        // The returned id serves as both username and persistent id of the session user, so the
        // later getRealAgeResult query asks about the same user that the session holds.
        val partnerId = AccountScreensKoin.userWithFinishedRealAgeTest("account")
        val shareCare = GlobalContext.get().get<ShareCareService>()
        // The session is set before the view model is constructed, so the user is already in place
        // when the view model starts.
        runBlocking {
            GlobalContext.get().get<UserSessionRepository>()
                .updateUserSession(UserUI(username = partnerId, persistentId = partnerId, firstName = "Jane", lastName = "Doe"))
        }

        val account = UserProfileViewModel(SavedStateHandle())
        compose.setContent { galmeroTheme { AccountManagementScreen(account.toState()) } }
        // Waits up to 10 s for the view model's status, then checks that the same status label is
        // on screen.
        compose.waitUntil(10_000) { account.realAgeStatus.value == RealAgeResultStatus.COMPLETE }
        compose.onNodeWithText(RealAgeResultStatus.COMPLETE.label).assertExists()

        // What the row's delete button runs.
        DeleteRealAgeTestCallback(account)()
        // Deletion has worked once the service stops returning a result for that id and answers
        // Failure instead.
        compose.waitUntil(10_000) { runBlocking { shareCare.getRealAgeResult(partnerId) } is ApiResult.Failure }
        assertTrue(runBlocking { shareCare.getRealAgeResult(partnerId) } is ApiResult.Failure)
    }

    /** The toolbar's Cancel (clearPasswordInputs) and Save each ask the screen to clear the focus. */
    @Test
    fun cancelAndSaveAskTheScreenToClearTheFocus() {
        val account = UserProfileViewModel(SavedStateHandle())
        var requests = 0
        // The collector is launched before both calls, so each request is counted; settle then
        // waits for the count to reach 2.
        account.viewModelScope.launch { account.clearFocusRequests.collect { requests++ } }
        account.clearPasswordInputs()
        account.saveProfile()
        settle { requests == 2 }
        assertEquals(2, requests)
    }
}
