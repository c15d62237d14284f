package org.galmero.physicianfinder.ui.auth

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.galmero.networking.api.RealAgeApi
import org.galmero.physicianfinder.compose.account.auth.AccountManagementScreen
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserRequest
import org.galmero.physicianfinder.data.model.sharecare.ShareCareGender
import org.galmero.physicianfinder.data.repository.ShareCareRepositoryImpl
import org.galmero.physicianfinder.data.repository.ShareCareService
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.di.ApiTokenFactory
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Account management's RealAge row: the finished test of the session user, then its results deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountManagementTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = AccountScreensKoin.rule(compose, module {
        single<RealAgeApi>(definition = ApiTokenFactory)
        single<ShareCareService> { ShareCareRepositoryImpl() }
    })

    @Test
    fun theFinishedTestShowsAsCompleteAndItsResultsCanBeDeleted() {
        val partnerId = "account-${System.nanoTime()}"
        val shareCare = GlobalContext.get().get<ShareCareService>()
        runBlocking {
            shareCare.createUser(ShareCareCreateUserRequest("Jane", "Doe", "1990-04-02", "30301", ShareCareGender.FEMALE, partnerId))
            GlobalContext.get().get<UserSessionRepository>()
                .updateUserSession(UserUI(username = partnerId, persistentId = partnerId, firstName = "Jane", lastName = "Doe"))
        }
        val port = System.getProperty(EnvironmentRepository.PORT_PROPERTY)
        val form = (URL("http://localhost:$port/sharecare/rat").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            outputStream.write("accountReference=$partnerId&smoker=no&exercise=5%2B&sleep=7-9".toByteArray())
        }
        assertEquals(200, form.responseCode)

        val account = UserProfileViewModel(SavedStateHandle())
        compose.setContent { galmeroTheme { AccountManagementScreen(account.toState()) } }
        compose.waitUntil(10_000) { account.realAgeStatus.value == RealAgeResultStatus.COMPLETE }
        compose.onNodeWithText(RealAgeResultStatus.COMPLETE.label).assertExists()

        // What the row's delete button runs.
        FirstActionLambda(account)()
        compose.waitUntil(10_000) { runBlocking { shareCare.getRealAgeResult(partnerId) } is ApiResult.Failure }
        assertTrue(runBlocking { shareCare.getRealAgeResult(partnerId) } is ApiResult.Failure)
    }
}
