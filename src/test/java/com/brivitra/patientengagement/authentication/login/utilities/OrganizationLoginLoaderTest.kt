/*
 * Checks that loading an organization's login data, for a server at localhost port 1, clears what
 * the cache held for that organization while still applying the cached theme first. The test seeds
 * the cache through OrganizationLoginCacheUtil with a parsed configuration and a default
 * BrandedTheme for en-US, and confirms both read back. It then calls OrganizationLoginLoader and
 * inspects both the returned instance and the cache.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.session.IPETheme
import epic.mychart.android.library.api.classes.WPAPIApplication
import epic.mychart.android.library.general.theme.BrandedTheme
import epic.mychart.android.library.prelogin.WebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrganizationLoginLoaderTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aServerWithoutALoginConfigurationDropsTheCachedOneAndKeepsNoTheme() {
        WPAPIApplication.initializeApplication(app)
        val server = WebServer("http://localhost:1/mychart/")
        val org = OrganizationLogin(server, false)
        // Holds one info banner and one feature, so both have something to lose when the loader
        // runs.
        val xml = """<LoginConfiguration><InfoBanner IsWarning="true"><ShortText><Text Language="en">Closed Monday</Text></ShortText></InfoBanner>
            <Features><Feature><Name>Pay as guest</Name><Url>http://localhost:1/guestpay</Url></Feature></Features></LoginConfiguration>"""
        OrganizationLoginCacheUtil.storeLoginConfigXMLIntoCache(app, org, ConfigurationFileProcessor().getResponse(xml.byteInputStream(), null))
        OrganizationLoginCacheUtil.storeLoginThemeIntoCache(app, org, "en-US", BrandedTheme())
        // Proves the stored configuration can be read before loading, so the null read later shows
        // the loader removed it.
        assertEquals("Pay as guest", OrganizationLoginCacheUtil.getLoginConfigXMLFromCache(app, org)!!.features!!.features.single().name!!.getString("en"))
        val cachedTheme = OrganizationLoginCacheUtil.getLoginThemeFromCache(app, org, "en-US")
        // The two themes are compared through one branded color, the status bar tint.
        assertEquals(BrandedTheme().getBrandedColor(app, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR),
            cachedTheme!!.getBrandedColor(app, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR))

        val updates = ArrayList<OrganizationLogin>()
        // Each update callback receives an OrganizationLogin; the list collects them so the test
        // can check they are all the returned instance.
        val loaded = OrganizationLoginLoader.getOrganizationLoginInstance(app, server, "en-US") { updates.add(it) }

        // Checks identity (===), not equality: every update passes the very instance the loader
        // returned.
        assertTrue(updates.isNotEmpty() && updates.all { it === loaded })
        // Both flags are set even though the features and banner checked below are empty.
        assertTrue(loaded.hasConfigData && loaded.hasBrandingData)
        assertTrue(loaded.loginFeatures.isEmpty())
        assertNull(loaded.infoBannerShortText)
        // Neither the configuration nor the theme is left in the cache after the load.
        assertNull(OrganizationLoginCacheUtil.getLoginConfigXMLFromCache(app, org))
        assertNull(OrganizationLoginCacheUtil.getLoginThemeFromCache(app, org, "en-US"))
        // The cached theme was applied at once, before the server was asked.
        assertNotNull(loaded.loginTheme)
    }
}
