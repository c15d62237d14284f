/*
 * Drives the RealAge test screen in a Robolectric Compose host. A Koin rule chain wraps the
 * compose rule with the account screens' modules and binds a RealAgeTestingHandler through
 * ShareCareHandlerDefinition. The test then seeds a user with a finished test, gives that user to
 * a view model and renders the view model's state. It pumps the main looper until the state leaves
 * Loading and expects Results. Finally it taps a category, waits for ResultsList and checks that
 * one recommendation's text is shown.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestScreen
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.di.ShareCareHandlerDefinition
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The RealAge test's results: a finished test on the stand-in server, read by the app's view model and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealAgeTestTest {
    /**
     * This rule carries no annotation and reaches JUnit only through the chain below, so the chain
     * returned by AccountScreensKoin.rule decides when it runs relative to Koin.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = AccountScreensKoin.rule(compose, AccountScreensKoin.shareCareModule, module {
        single<RealAgeTestingHandler>(definition = ShareCareHandlerDefinition)
    })

    @Test
    fun aFinishedTestOpensOnItsResultsAndACategoryListsItsRecommendations() {
        // The returned id becomes the view model's username, so the results it loads belong to
        // this seeded user.
        val partnerId = AccountScreensKoin.userWithFinishedRealAgeTest("rat")

        val viewModel = RealAgeTestViewModel(SavedStateHandle())
        viewModel.username.value = partnerId
        compose.setContent { galmeroTheme { RealAgeTestScreen(viewModel.toState()) } }
        // Starts the load. The state is read only after the main looper has been pumped, because
        // the answer is delivered there.
        viewModel.runBusyGuardedAction(false)
        // The answer comes back on the main looper.
        repeat(100) {
            // The loop runs up to 100 rounds of 100 ms, about 10 s in all. Once the state leaves
            // Loading, the remaining rounds do nothing. If the state never leaves Loading, the
            // assertEquals below fails.
            if (viewModel.testState.value == RealAgeTestState.Loading) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(RealAgeTestState.Results, viewModel.testState.value)
        // The category is matched by its exact title. The tap changes the state asynchronously,
        // which is why waitUntil comes before the assertion.
        compose.onNodeWithText("Making you younger").performClick()
        // The category opens off the main thread.
        compose.waitUntil(5_000) { viewModel.testState.value == RealAgeTestState.ResultsList }
        assertEquals(RealAgeTestState.ResultsList, viewModel.testState.value)
        compose.onNodeWithText("Staying smoke-free").assertExists()
    }
}
