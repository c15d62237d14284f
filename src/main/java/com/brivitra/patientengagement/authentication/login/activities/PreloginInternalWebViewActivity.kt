/*
 * Shows a pre-login web page inside a single web view fragment, configured entirely from intent
 * extras. getWebViewIntent packs the URL, allowed hosts, org id, theme, download URI and root flag
 * into the intent, and lazy properties read them back on first use. onCreate reuses the fragment
 * already in the container or commits a new one, then themes the action bar, the system bars and
 * the edge-to-edge insets from the login theme. The activity closes through the close menu item,
 * or in onResume when a deep link is waiting for login.
 */
package com.brivitra.patientengagement.authentication.login.activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.authentication.login.models.LoginTheme
import com.brivitra.patientengagement.core.compat.getSerializableExtraCompat
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IDeepLinkComponentAPI
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils
import com.brivitra.patientengagement.core.utilities.UiUtil

/**
 * internal WebView Activity
 */
class PreloginInternalWebViewActivity : PreloginActivity() {

    /**
     * Extra keys written by getWebViewIntent and read by the lazy properties below;
     * DOWNLOAD_MANAGER_URI_KEY is the only public one, and this activity writes that extra but
     * never reads it itself.
     */
    companion object {
        private const val URL_KEY = "URL_KEY"
        private const val ORG_ID_KEY = "ORG_ID_KEY"
        private const val LOGIN_THEME_KEY = "LOGIN_THEME_KEY"
        private const val ALLOWED_HOSTS_KEY = "ALLOWED_HOSTS_KEY"
        const val DOWNLOAD_MANAGER_URI_KEY = "DOWNLOAD_MANAGER_URI_KEY"
        private const val IS_PRELOGIN_EXTENSIBILITY = "IS_PRELOGIN_EXTENSIBILITY_KEY"

        // Allows the new activity to know if it's the first WebView in the case
        // of recursive WebViewActivities
        private const val IS_ROOT_WEB_VIEW_KEY = "IS_ROOT_WEB_VIEW_KEY"

        /**
         * JvmOverloads gives Java callers overloads that omit the trailing defaults. The target
         * url is always appended to the allowed hosts: allowedHosts ["a"] with url "b" stores
         * ["a","b"], and null allowedHosts stores ["b"].
         */
        @JvmStatic
        @JvmOverloads
        fun getWebViewIntent(
            context: Context?,
            url: String?,
            allowedHosts: Array<String?>?,
            isPreLoginExtensibility: Boolean,
            orgId: String?,
            loginTheme: LoginTheme,
            downloadManagerUri:Uri? = null,
            isRootWebView: Boolean=true
        ): Intent = Intent(context, PreloginInternalWebViewActivity::class.java)
            .putExtra(URL_KEY, url)
            .putExtra(ORG_ID_KEY, orgId)
            .putExtra(IS_PRELOGIN_EXTENSIBILITY, isPreLoginExtensibility)
            .putExtra(ALLOWED_HOSTS_KEY, allowedHosts?.let { it + url } ?: arrayOf(url))
            .putExtra(LOGIN_THEME_KEY, loginTheme)
            .putExtra(DOWNLOAD_MANAGER_URI_KEY, downloadManagerUri)
            .putExtra(IS_ROOT_WEB_VIEW_KEY, isRootWebView)
    }

    /**
     * These values are read from the intent only on first access, which happens in onCreate when
     * the fragment is built or the bars are themed.
     */
    private val url:String? by lazy { intent?.getStringExtra(URL_KEY) }
    private val orgId: String? by lazy { intent?.getStringExtra(ORG_ID_KEY) }
    /**
     * A missing or unreadable theme falls back to a default LoginTheme, so the theming calls
     * always have a theme to use.
     */
    private val loginTheme: LoginTheme by lazy { intent?.getSerializableExtraCompat(LOGIN_THEME_KEY, LoginTheme::class.java) ?: LoginTheme() }
    /**
     * A missing hosts extra gives an empty array rather than null.
     */
    private val allowedHosts: Array<String> by lazy { intent?.getStringArrayExtra(ALLOWED_HOSTS_KEY) ?: arrayOf() }
    private val isPreloginExtensibility:Boolean by lazy { intent?.getBooleanExtra(IS_PRELOGIN_EXTENSIBILITY, false) ?: false }
    private var webFragment: PreloginInternalWebViewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wp_login_prelogin_webview_activity)
        // Looking the fragment up first keeps a second copy from being added when the activity is
        // recreated and the fragment manager restores the old fragment.
        webFragment = supportFragmentManager.findFragmentById(R.id.wp_prelogin_webview_container) as? PreloginInternalWebViewFragment
        if (webFragment == null) {
            // A missing flag counts as root, matching the default in getWebViewIntent.
            val rootElement = intent?.getBooleanExtra(IS_ROOT_WEB_VIEW_KEY, true) ?: true
            val fragment = PreloginInternalWebViewFragment.newInstance(url, allowedHosts, isPreloginExtensibility, rootElement, orgId, loginTheme)
            webFragment = fragment
            supportFragmentManager.beginTransaction().replace(R.id.wp_prelogin_webview_container, fragment).commit()
        }
        setActionBarColor(loginTheme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR), loginTheme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TEXT_COLOR))
        // An empty title leaves only the branded bar and the close item visible.
        title = ""

        // Apply window insets for edge-to-edge support
        with(SystemBarsUtils) { configureEdgeToEdge(
            pseudoStatusBarBackground = findViewById(R.id.wp_sudo_status_bar),
            pseudoActionBarBackground = findViewById(R.id.wp_sudo_action_bar),
            rootLayout = findViewById(R.id.wp_root_component_view),
            mainLayoutView = findViewById(R.id.wp_main_layout_view),
            contentView = findViewById(R.id.wp_prelogin_webview_container),
            overrideTheme = loginTheme
        ) }

        // Apply theme colors to system bars (status bar, navigation bar, etc.)
        SystemBarsUtils.applyThemeToSystemBars(this, loginTheme)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The null check stops the close item from being inflated twice if the menu is built again
        // while the item is still there.
        if (menu.findItem(R.id.wp_mychartweb_close) == null) {
            menuInflater.inflate(R.menu.wp_mychart_close, menu)
            val close: MenuItem = menu.findItem(R.id.wp_mychartweb_close)
            val menuColor = loginTheme.getBrandedColor(this, IPETheme.BrandedColor.BAR_BUTTON_COLOR)
            // In extensibility mode the icon is removed and the item shows the login button text,
            // colored by a span that covers the whole string (0 to length). Otherwise the existing
            // icon is tinted with the same bar button color.
            if (isPreloginExtensibility){
                close.icon = null
                val string = SpannableString(getString(R.string.wp_login_login_button))
                string.setSpan(ForegroundColorSpan(menuColor),
                    0, string.length,
                    0)
                close.title = string
            }
            else{
                val icon: Drawable? = close.icon
                UiUtil.colorifyDrawable(icon, menuColor)
                close.icon = icon
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.wp_mychartweb_close) {
            // Finishing does not consume the event; the base class still decides the return value.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * if a deepLink is on pend - finish PreLoginWebViewActivity
     */
    override fun onResume() {
        super.onResume()
        // If the deep link manager is not registered, the lookup yields null and nothing happens.
        // Otherwise the activity finishes on every resume while a deep link is pending for login,
        // including when it returns from the background.
        ComponentAPIProvider.get(ComponentAPIKey.DeepLinkManager, IDeepLinkComponentAPI::class.java)?.let{
            if (it.getDeepLinkPendedForLogin() != null){
                finish()
            }
        }
    }
}
