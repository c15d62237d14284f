package org.galmero.physicianfinder.ui.home

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonParser
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.classes.skipSecondaryLoginSetup
import epic.mychart.android.library.components.ComponentActivity
import java.net.HttpURLConnection
import java.net.URL
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.data.repository.AppConfig
import org.galmero.physicianfinder.settle
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The MyChart single sign-on link: the app comes back from the portal's sign-on with a token, which signs the portal SDK in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyChartSsoSignInTest {

    /** The portal session is the SDK's (static): it ends with the test. */
    @After
    fun signOut() = WPAPIAuthentication.logout(null)

    /** A token of the portal for the test user, as its single sign-on gives one. */
    private fun ssoToken(): String {
        val login = URL(EnvironmentRepository.host() + "/mychart/api/login").openConnection() as HttpURLConnection
        login.doOutput = true
        login.outputStream.use { it.write("username=${MyChartStandIn.TEST_USERNAME}&password=${MyChartStandIn.TEST_PASSWORD}".toByteArray()) }
        return JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject["Token"].asString
    }

    @Test
    fun theSsoLinksTokenSignsInToThePortal() {
        val main = AppProcess.launchHome()
        // The sign-on page returns to the address that the app's sign-on URL gives it.
        val returnTo = Uri.parse(GlobalContext.get().get<AppConfig>().getMyChartSsoUrl()).getQueryParameter("return")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("$returnTo?authtoken=" + ssoToken()))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link)

        settle { shadowOf(main).peekNextStartedActivity()?.component?.className == ComponentActivity::class.java.name }
        val login = AppProcess.open(shadowOf(main).nextStartedActivity)
        skipSecondaryLoginSetup(login) { login.isFinishing }

        assertEquals("Test Patient", WPAPIUserManager.getUser()?.nickname)
    }
}
