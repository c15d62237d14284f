/*
 * Exercises the pre-login web pages. The sign-up and username recovery intents must load portal
 * pages that answer without a session. A feature link on such a page must close it and hand the
 * link to the next sign-in, a file input must route the picked file back to the page, and the
 * status bar icons must contrast with the bar colour. Each test builds the pre-login activity from
 * an intent with Robolectric and drives its web view's clients directly instead of loading real
 * pages.
 */
package epic.mychart.android.library.api.classes

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.brivitra.patientengagement.authentication.login.activities.PreloginInternalWebViewActivity
import com.brivitra.patientengagement.core.utilities.file.FileChooserType
import epic.mychart.android.library.R
import java.net.HttpURLConnection
import java.net.URL
import org.galmero.physicianfinder.settle
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WPAPIPreloginTest {
    @get:Rule
    val portal = PortalStandIn()

    /** The portal page that the pre-login web view of the intent loads, once it answers without a sign-in. */
    private fun openedPage(intent: Intent?): String {
        // Fails early unless the intent targets the pre-login activity. It then builds that
        // activity, waits until its web view records a loaded URL and confirms with a real HTTP
        // request that the URL answers 200 without a sign-in. It returns the last path segment, so
        // a URL ending in /signup gives signup.
        assertEquals(PreloginInternalWebViewActivity::class.java.name, intent?.component?.className)
        val activity = Robolectric.buildActivity(PreloginInternalWebViewActivity::class.java, intent).setup().get()
        val webView = shadowOf(activity.findViewById<WebView>(R.id.wp_webview))
        settle { webView.lastLoadedUrl != null }
        assertNotNull(webView.lastLoadedUrl)
        val page = URL(webView.lastLoadedUrl)
        assertEquals(200, (page.openConnection() as HttpURLConnection).responseCode)
        return page.path.substringAfterLast('/')
    }

    @Test
    fun signUpAndRecoveryOpenThePortalsPagesBeforeSignIn() {
        val context = Robolectric.setupActivity(FragmentActivity::class.java)
        // No user is signed in, so both pages have to be reachable before sign-in.
        assertNull(WPAPIUserManager.getUser())

        assertEquals("signup", openedPage(WPAPIPrelogin.makeSignUpIntent(context)))
        assertEquals("recoverusername", openedPage(WPAPIPrelogin.makeRecoverUsernameIntent(context)))
    }

    /** A pre-login page's link to a portal feature closes the page and starts the sign-in, whose host gets the link once signed in. */
    @Test
    fun aPagesFeatureLinkWaitsForTheSignInItStarts() {
        val host = Robolectric.setupActivity(FragmentActivity::class.java)
        val page = Robolectric.buildActivity(PreloginInternalWebViewActivity::class.java, WPAPIPrelogin.makeSignUpIntent(host)).setup().get()
        val webView = page.findViewById<WebView>(R.id.wp_webview)

        // True from shouldOverrideUrlLoading means the page handles the feature link itself rather
        // than letting the web view load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, linkTo("epichttp://messages")))
        assertTrue(page.isFinishing)
        // The activity started next is the app's own launch activity, looked up through the
        // package manager.
        assertEquals(host.packageManager.getLaunchIntentForPackage(host.packageName)?.component, shadowOf(page).nextStartedActivity?.component)

        val signedIn = LoginHostFragment()
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD, signedIn)
        assertEquals("epichttp://messages", signedIn.deepLink?.url)
    }

    /** A page's file upload asks for a photo or a file; the file that the user picks goes to the page. */
    @Test
    fun aPagesFileUploadGetsThePickedFile() {
        val host = Robolectric.setupActivity(FragmentActivity::class.java)
        val page = Robolectric.buildActivity(PreloginInternalWebViewActivity::class.java, WPAPIPrelogin.makeSignUpIntent(host)).setup().get()
        val webView = page.findViewById<WebView>(R.id.wp_webview)
        var uploaded: Array<Uri>? = null
        val fileInput = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }

        // True means the page took the callback. The chooser then asks through a dialog, and
        // clicking the row at FILE's ordinal picks the file path, so the test relies on the dialog
        // rows keeping the enum's order.
        assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, { uploaded = it }, fileInput))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, FileChooserType.FILE.ordinal, 0)
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = Uri.parse("content://documents/id-card.jpg")
        // Feeds the picker's result back to the page activity; the callback given above must then
        // hold exactly the picked URI.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        assertArrayEquals(arrayOf(file), uploaded)
    }

    /** A page's status bar shows dark icons on a light bar and light icons on a dark one. */
    @Test
    fun aPagesStatusBarIconsContrastWithTheBar() {
        val host = Robolectric.setupActivity(FragmentActivity::class.java)
        val page = Robolectric.buildActivity(PreloginInternalWebViewActivity::class.java, WPAPIPrelogin.makeSignUpIntent(host)).setup().get()
        // Forces the bar colour opaque, since ColorUtils.calculateContrast rejects a translucent
        // background.
        val bar = ColorUtils.setAlphaComponent(page.window.statusBarColor, 255)
        // If black contrasts more than white, the bar is light. For a white bar black scores 21
        // against white's 1, so lightBar is true and dark icons are expected.
        val lightBar = ColorUtils.calculateContrast(Color.BLACK, bar) > ColorUtils.calculateContrast(Color.WHITE, bar)

        assertEquals(lightBar, WindowCompat.getInsetsController(page.window, page.window.decorView).isAppearanceLightStatusBars)
    }
}
