/*
 * Builds an OrganizationLogin from its phonebook entry and keeps it current. Cached config and
 * theme are applied first, then fresh data is fetched and written back to the cache. Config comes
 * either as a JSON response from a server with a prelogin build, or as an XML file from the
 * entry's login config URL. Unless a JSON response supplies theme data, a legacy theme is
 * requested for the branding URL. The two applyConfig functions below clear earlier config before
 * applying, and the listener is called as each piece arrives, so it can fire more than once per
 * load.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication
import com.brivitra.patientengagement.authentication.login.models.BannerType
import com.brivitra.patientengagement.authentication.login.models.GetLoginInformationResponse
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import com.brivitra.patientengagement.authentication.login.models.LoginTheme
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.session.IPEPhonebookEntry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.theme.models.ThemeAssetProvider
import com.brivitra.patientengagement.core.session.theme.models.ThemeColorProvider
import com.brivitra.patientengagement.core.session.theme.styles.StyleProvider

class OrganizationLoginLoader {
    internal companion object {
        /**
         * Requests the legacy theme only when the branding URL is present and not blank. On
         * success the theme is cached and applied, branding is marked as loaded, and the listener
         * is notified. A failed request changes nothing: hasBrandingData keeps its old value and
         * no update is sent.
         */
        private fun loadLegacyThemeData(context: Context, org: OrganizationLogin, language: String, iOrganizationUpdateListener: IOrganizationUpdateListener) {
            org.phonebookEntry.websiteBrandingUrl?.let { orgUrl ->

                if (!orgUrl.isBlank()) {
                    IAuthenticationComponentHostingApplication.getInstance()?.loadLegacyThemeForServer(
                            org.phonebookEntry, true, language, object : IAuthenticationComponentHostingApplication.IThemeListener {
                        override fun onThemeFailed() {}

                        override fun onThemeLoaded(theme: IPETheme) {
                            OrganizationLoginCacheUtil.storeLoginThemeIntoCache(context, org, language, theme)
                            org.applyTheme(context, theme)
                            org.hasBrandingData = true
                            iOrganizationUpdateListener.onOrgUpdated(org)
                        }
                    })
                    return
                }
            }

            // Without a branding URL, store null so we don't keep looking.
            OrganizationLoginCacheUtil.storeLoginThemeIntoCache(context, org, language, null)
            org.hasBrandingData = true
            iOrganizationUpdateListener.onOrgUpdated(org)
        }

        /**
         * The organization is filled from the cache, synchronously, and returned at once. The
         * remote load started at the end refreshes it and reports through the listener.
         */
        fun getOrganizationLoginInstance(context: Context, phonebook: IPEPhonebookEntry, language: String, listener: IOrganizationUpdateListener): OrganizationLogin {
            val organizationLogin = OrganizationLogin(phonebook, false)

            val cachedConfig = OrganizationLoginCacheUtil.getLoginConfigFromCache(context, organizationLogin, language)
            // The cached JSON response takes precedence; the XML cache is read only when no JSON
            // response is cached.
            if (cachedConfig == null) {
                // Check cache for XML-based configs
                OrganizationLoginCacheUtil.getLoginConfigXMLFromCache(context, organizationLogin)?.let { configFile ->
                    organizationLogin.applyConfig(configFile, language)
                }
            } else {
                organizationLogin.applyConfig(context, cachedConfig, language)
            }

            // A cached theme is applied only when the cached JSON response is missing or has no
            // theme data of its own, so a themed response is never overridden by the separately
            // cached theme.
            if (cachedConfig?.hasThemeData() != true) {
                val cachedTheme = OrganizationLoginCacheUtil.getLoginThemeFromCache(context, organizationLogin, language)
                if (cachedTheme != null) {
                    organizationLogin.applyTheme(context, cachedTheme)
                }
            }

            // This runs last, so that remote results replace the cached state rather than being
            // overwritten by it.
            organizationLogin.loadRemoteResources(context, language, listener)
            return organizationLogin
        }

        fun loadOrgData(context: Context, org: OrganizationLogin, language: String, listener: IOrganizationUpdateListener) {
            // There are three paths. A prelogin build uses the JSON endpoint, a login config URL
            // uses the XML file, and otherwise the config is cleared from the organization and
            // from both caches.
            if (org.phonebookEntry.hasPreloginBuild()) {
                // Server with a prelogin build
                URLConfigurationWebServiceAPI.loadConfigFileFromIC(org.phonebookEntry.url, org.phonebookEntry.websiteName, { response ->
                    OrganizationLoginCacheUtil.storeLoginConfigIntoCache(context, org, language, response)

                    // The response is cached before it is applied. When it carries theme data, the
                    // branding comes from it and no legacy theme is fetched.
                    org.applyConfig(context, response!!, language)
                    org.hasConfigData = true

                    if (!response.hasThemeData()) {
                        loadLegacyThemeData(context, org, language, listener)
                    } else {
                        org.hasBrandingData = true
                    }
                    // The listener is notified here, and may be notified again when the legacy
                    // theme arrives.
                    listener.onOrgUpdated(org)
                }, {
                    // Attempt to load the legacy theme if we don't get an IC config file.
                    loadLegacyThemeData(context, org, language, listener)
                })
                // Returning here keeps the prelogin path from also running the XML path and the
                // theme load below.
                return
            }

            val loginConfigUrl = org.phonebookEntry.loginConfigFileUrl
            if (!loginConfigUrl.isNullOrBlank()) {
                URLConfigurationWebServiceAPI.loadConfigFile(org.phonebookEntry.loginConfigFileUrl
                        ?: "", object : URLConfigurationWebServiceAPI.ILoadingListener {
                    override fun onSuccess(configFile: LoginConfigurationFile) {
                        OrganizationLoginCacheUtil.storeLoginConfigXMLIntoCache(context, org, configFile)

                        org.applyConfig(configFile, language)
                        org.hasConfigData = true
                        listener.onOrgUpdated(org)
                    }

                    // On failure the cached config stays applied and hasConfigData is not set;
                    // only the legacy theme load below still runs.
                    override fun onFailure() {
                    }

                })
            } else {
                // With no config source, the old config is cleared and both cached forms are
                // removed, so a later getOrganizationLoginInstance finds nothing stale.
                org.clearConfig()
                OrganizationLoginCacheUtil.storeLoginConfigIntoCache(context, org, language, null)
                OrganizationLoginCacheUtil.storeLoginConfigXMLIntoCache(context, org, null)
                org.hasConfigData = true
                listener.onOrgUpdated(org)
            }
            // This runs for both non-prelogin paths, right after the XML request is started or the
            // config is cleared.
            loadLegacyThemeData(context, org, language, listener)
        }
    }
}

// Converts a GetLoginInformationResponse into the data for the matching organization, removing the previous config if it exists
fun OrganizationLogin.applyConfig(context: Context, config: GetLoginInformationResponse, language: String) {
    // Clearing first means features, methods and support features are added to an empty
    // organization instead of piling up on an earlier config.
    clearOutAllInfo()

    // Only the banner texts and feature that are present overwrite the cleared values, while
    // bannerType is always taken from the banner.
    config.banner?.let {
        it.shortText?.let { shortText -> infoBannerShortText = shortText }
        it.longText?.let { longText -> setInfoBannerLongText(longText, true) }
        it.feature?.let { feature -> infoBannerFeature = feature }
        bannerType = it.bannerType
    }

    config.features?.forEach { feature -> addLoginFeature(feature) }

    config.methods?.forEach { method -> addLoginMethod(method) }

    config.supportFeatures?.forEach { spFeature -> addSupportFeature(spFeature) }

    // A theme is built only when theme settings exist and the MyChartRef component is available
    // and returns a theme.
    if (config.hasThemeData()) {
        config.getThemeSettings()?.let { settings ->
            val colorProvider = ThemeColorProvider(settings)
            val assetProvider = ThemeAssetProvider(settings)

            val myChartRefComponent = ComponentAPIProvider.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
            if (myChartRefComponent != null) {
                val myChartTheme = myChartRefComponent.getMyChartTheme(
                    language,
                    colorProvider,
                    assetProvider,
                    StyleProvider.getCardStyle(settings),
                    StyleProvider.getInteractiveCardStyle(settings),
                    StyleProvider.getAllTextStyles(settings, colorProvider)
                )
                myChartTheme?.let {
                    // The same theme is stored on the phonebook entry and wrapped in a LoginTheme.
                    // The background URL is the website URL and the relative header image path
                    // joined by plain concatenation.
                    phonebookEntry.theme = it
                    loginTheme = LoginTheme(context, it)
                    backgroundImageUrl = assetProvider.getWebsiteUrl() + assetProvider.getRelativeHeaderBackgroundImageUrl()
                }
            }
        }
    }
}

// Converts a LoginConfigurationFile into the data for the matching organization, removing the previous config if it exists
fun OrganizationLogin.applyConfig(config: LoginConfigurationFile, language: String) {
    clearOutAllInfo()

    // Banner texts and the feature are resolved for the given language. The warning flag selects
    // WARNING, and any other banner is INFO.
    config.infoBanner?.let { banner ->
        banner.shortText?.let { shortText -> infoBannerShortText = shortText.getString(language) }
        banner.longText?.let { longText -> setInfoBannerLongText(longText.getString(language), false) }
        banner.feature?.let { feature -> infoBannerFeature = LoginFeature(feature, language) }
        bannerType = if (banner.isWarningBanner) BannerType.WARNING else BannerType.INFO
    }

    // Features and login methods are wrapped with the language before being added; support
    // features and theme data are not read from this form.
    config.features?.let { featuresArray ->
        featuresArray.features.forEach{ feature -> addLoginFeature(LoginFeature(feature, language))}
    }
    config.loginMethods?.let {  methodsArray ->
        methodsArray.features.forEach { method -> addLoginMethod(LoginMethod(method, language))}
    }
}

// A simpler variant that only assigns a theme and its background image
fun OrganizationLogin.applyTheme(context: Context, theme: IPETheme) {
    // Unlike applyConfig, this does not clear the organization first, so its features and banner
    // stay as they were.
    loginTheme = LoginTheme(context, theme)
    backgroundImageUrl = theme.backgroundImageUrl
}

fun OrganizationLogin.clearConfig() {
    clearOutAllInfo()
}

// Loads the organization's login configuration and theme from its server; the listener hears each update
fun OrganizationLogin.loadRemoteResources(context: Context, language: String, listener: IOrganizationUpdateListener) {
    // All loading logic lives in OrganizationLoginLoader.loadOrgData; this function only passes
    // the organization itself.
    OrganizationLoginLoader.loadOrgData(context, this, language, listener)
}
