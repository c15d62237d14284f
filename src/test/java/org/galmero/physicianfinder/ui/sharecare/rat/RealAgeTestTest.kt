package org.galmero.physicianfinder.ui.sharecare.rat

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.galmero.networking.api.RealAgeApi
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestScreen
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserRequest
import org.galmero.physicianfinder.data.model.sharecare.ShareCareGender
import org.galmero.physicianfinder.data.repository.ShareCareRepositoryImpl
import org.galmero.physicianfinder.data.repository.ShareCareService
import org.galmero.physicianfinder.di.ApiTokenFactory
import org.galmero.physicianfinder.di.ShareCareHandlerDefinition
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The RealAge test's results: a finished test on the stand-in server, read by the app's view model and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealAgeTestTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = AccountScreensKoin.rule(compose, module {
        single<RealAgeApi>(definition = ApiTokenFactory)
        single<ShareCareService> { ShareCareRepositoryImpl() }
        single<RealAgeTestingHandler>(definition = ShareCareHandlerDefinition)
    })

    @Test
    fun aFinishedTestOpensOnItsResultsAndACategoryListsItsRecommendations() {
        val partnerId = "rat-${System.nanoTime()}"
        val created = runBlocking {
            GlobalContext.get().get<ShareCareService>().createUser(
                ShareCareCreateUserRequest("Jane", "Doe", "1990-04-02", "30301", ShareCareGender.FEMALE, partnerId)
            )
        }
        assertTrue(created is ApiResult.Success)
        // The user answers the test in the browser: no smoking, daily exercise, enough sleep.
        val port = System.getProperty(EnvironmentRepository.PORT_PROPERTY)
        val form = (URL("http://localhost:$port/sharecare/rat").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            outputStream.write("accountReference=$partnerId&smoker=no&exercise=5%2B&sleep=7-9".toByteArray())
        }
        assertEquals(200, form.responseCode)

        val viewModel = RealAgeTestViewModel(SavedStateHandle())
        viewModel.username.value = partnerId
        compose.setContent { galmeroTheme { RealAgeTestScreen(viewModel.toState()) } }
        viewModel.runBusyGuardedAction(false)
        // The answer comes back on the main looper.
        repeat(100) {
            if (viewModel.testState.value == RealAgeTestState.Loading) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(RealAgeTestState.Results, viewModel.testState.value)
        compose.onNodeWithText("Making you younger").performClick()
        // The category opens off the main thread.
        compose.waitUntil(5_000) { viewModel.testState.value == RealAgeTestState.ResultsList }
        assertEquals(RealAgeTestState.ResultsList, viewModel.testState.value)
        compose.onNodeWithText("Staying smoke-free").assertExists()
    }
}
