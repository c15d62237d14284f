package epic.mychart.android.library.api.classes

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.components.ComponentActivity
import java.net.HttpURLConnection
import java.net.URL
import org.galmero.physicianfinder.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WPAPIPreloginTest {
    @get:Rule
    val portal = PortalStandIn()

    /** The portal page the screen's web view loads, once it answers without a sign-in. */
    private fun openedPage(intent: Intent?): String {
        val webView = shadowOf(Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get().webView)
        settle { webView.lastLoadedUrl != null }
        assertNotNull(webView.lastLoadedUrl)
        val page = URL(webView.lastLoadedUrl)
        assertEquals(200, (page.openConnection() as HttpURLConnection).responseCode)
        return page.path.substringAfterLast('/')
    }

    @Test
    fun signUpAndRecoveryOpenThePortalsPagesBeforeSignIn() {
        val context = Robolectric.setupActivity(FragmentActivity::class.java)
        assertNull(WPAPIUserManager.getUser())

        assertEquals("signup", openedPage(WPAPIPrelogin.makeSignUpIntent(context)))
        assertEquals("recoverusername", openedPage(WPAPIPrelogin.makeRecoverUsernameIntent(context)))
    }
}
