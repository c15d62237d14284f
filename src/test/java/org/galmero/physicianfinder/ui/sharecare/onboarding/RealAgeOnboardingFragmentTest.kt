package org.galmero.physicianfinder.ui.sharecare.onboarding

import android.app.Application
import android.content.Intent
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.Period
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserRequest
import org.galmero.physicianfinder.data.model.sharecare.ShareCareGender
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.data.repository.ShareCareService
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ChromeOnTheDevice
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingStatus
import org.galmero.physicianfinder.ui.signInInTheBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The RealAge test from the launcher: Home's quick link, the onboarding's sign-in, the test's results. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class, qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ChromeOnTheDevice::class], instrumentedPackages = ["net.openid.appauth.browser"],
)
class RealAgeOnboardingFragmentTest {

    /**
     * Signed in at the onboarding, a user who has taken the test (in the browser, at ShareCare) is offered its
     * results, which open on the test's results screen. A retake from there comes back to its new results, and Done
     * leaves them.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    @Test
    fun signedInTheOnboardingOpensTheTestsResults() {
        val main = AppProcess.launchHome()
        fun screen() = AppProcess.screenText(main.window.decorView)
        // The user's ShareCare account, which her sign-up registered, with the test answered at ShareCare.
        runBlocking {
            GlobalContext.get().get<ShareCareService>().createUser(
                ShareCareCreateUserRequest("Taylor", "Morgan", "1990-04-12", "30080", ShareCareGender.FEMALE, "taylor.morgan@example.com")
            )
        }
        val server = "http://localhost:${System.getProperty(EnvironmentRepository.PORT_PROPERTY)}"
        // Her answers on the test's page at ShareCare, which then goes back to the address it was opened with, if any.
        fun answerTheTest(exercise: String, returnTo: String = ""): HttpURLConnection {
            val test = URL("$server/sharecare/rat").openConnection() as HttpURLConnection
            test.doOutput = true
            test.instanceFollowRedirects = false
            test.outputStream.use { it.write("accountReference=taylor.morgan%40example.com&smoker=no&exercise=$exercise&sleep=7-9&return=$returnTo".toByteArray()) }
            return test
        }
        assertEquals(200, answerTheTest("5%2B").responseCode)

        settle { ComposeTaps.scrolledTo(main, "RealAge Test") }
        assertTrue(ComposeTaps.tap(main, "RealAge Test"))
        settle { ComposeTaps.canTap(main, "Sign in to Galmero") }
        assertTrue(screen().toString(), ComposeTaps.tap(main, "Sign in to Galmero"))
        settle { shadowOf(main).peekNextStartedActivityForResult() != null }
        signInInTheBrowser(main)
        settle { ComposeTaps.scrolledTo(main, "View my results") }
        assertTrue(screen().toString(), ComposeTaps.tap(main, "View my results"))

        val retake = "Retake the test"
        settle { main.navController?.currentDestination?.id == R.id.ratFragment && ComposeTaps.canTap(main, retake) }
        assertEquals(R.id.ratFragment, main.navController?.currentDestination?.id)
        assertTrue(screen().toString(), ComposeTaps.canTap(main, retake))
        // The results show her RealAge (her age less the three years her answers take off, as "<years> <months>")
        // and her answers' category. Under Robolectric the results' list stays unmeasured, so none of its rows is
        // composed, until the window's composables are laid out here (as in WayfindingSplashFragmentTest).
        val months = Period.between(LocalDate.of(1990, 4, 12), LocalDate.now()).toTotalMonths() - 36
        val realAge = "${months / 12} ${months % 12}"
        settle { ComposeTaps.layOut(main); realAge in screen() && "Making you younger" in screen() }
        assertTrue(screen().toString(), realAge in screen() && "Making you younger" in screen())

        // She retakes the test in the browser (less exercise: a year older), which sends her back to the app: her new
        // RealAge shows, and Omni is told her email.
        assertTrue(ComposeTaps.tap(main, retake))
        settle { shadowOf(main).peekNextStartedActivity()?.data?.path == "/sharecare/rat" }
        val returnTo = shadowOf(main).nextStartedActivity.data!!.getQueryParameter("return")!!
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(answerTheTest("3-4", returnTo).getHeaderField("Location")))
        AppProcess.controller(main).pause().stop().newIntent(back).restart().start().resume()
        val retaken = "${(months + 12) / 12} ${(months + 12) % 12}"
        fun omniQueue() = URL("$server/omni/queue").readText()
        settle { ComposeTaps.layOut(main); retaken in screen() && "taylor.morgan@example.com" in omniQueue() }
        assertTrue(screen().toString(), retaken in screen())
        assertTrue(omniQueue(), "taylor.morgan@example.com" in omniQueue())
        assertNotEquals("the test opened again", "/sharecare/rat", shadowOf(main).peekNextStartedActivity()?.data?.path)

        // Done leaves the results for the screen that opened them, the test no longer under way.
        assertTrue(screen().toString(), ComposeTaps.tap(main, "Done"))
        settle { main.navController?.currentDestination?.id == R.id.nav_realage }
        assertEquals(R.id.nav_realage, main.navController?.currentDestination?.id)
        assertEquals(RealAgeTestingStatus.NONE, GlobalContext.get().get<RealAgeTestingHandler>().statusFlow.value)
    }
}
