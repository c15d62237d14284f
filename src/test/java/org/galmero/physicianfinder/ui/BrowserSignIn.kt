package org.galmero.physicianfinder.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserMatcher
import net.openid.appauth.browser.BrowserSelector
import net.openid.appauth.browser.Browsers
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's browser as the sign-in library (AppAuth) finds it: Chrome with custom tabs, whose service
 * AppProcess binds. Robolectric's device has no browser package, and AppAuth accepts a browser by its
 * signing certificate. For a test class with `@Config(shadows = [ChromeOnTheDevice::class],
 * instrumentedPackages = ["net.openid.appauth.browser"])`.
 */
@Implements(BrowserSelector::class, isInAndroidSdk = false)
class ChromeOnTheDevice {
    companion object {
        @JvmStatic
        @Implementation
        fun select(context: Context, matcher: BrowserMatcher): BrowserDescriptor? =
            Browsers.Chrome.customTab("120.0").takeIf { matcher.matches(it) }
    }
}

/**
 * The browser's part of the app's sign-in, for a launched [activity] that has just started it: the sign-in
 * service on this machine answers the authorization request that the app sent with a redirect carrying a code,
 * which comes back to the activity as the sign-in's result.
 */
fun signInInTheBrowser(activity: Activity) {
    val started = shadowOf(activity).nextStartedActivityForResult
    val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
    val browser = URL(request.toUri().toString()).openConnection() as HttpURLConnection
    browser.instanceFollowRedirects = false
    val redirect = Uri.parse(browser.getHeaderField("Location"))
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent())
}
