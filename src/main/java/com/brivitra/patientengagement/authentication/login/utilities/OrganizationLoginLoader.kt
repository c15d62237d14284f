package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.session.IPEPhonebookEntry
import com.brivitra.patientengagement.core.session.IPETheme

class OrganizationLoginLoader {
    internal companion object {
        /**
         * With a non-blank branding URL, the theme loads asynchronously. If it fails, nothing is
         * cached, hasBrandingData is left as is, and the listener is not called.
         */
        private fun loadLegacyThemeData(context: Context, org: OrganizationLogin, language: String, iOrganizationUpdateListener: IOrganizationUpdateListener) {
            org.phonebookEntry.websiteBrandingUrl?.let { orgUrl ->

                if (!orgUrl.isBlank()) {
                    IAuthenticationComponentHostingApplication.getInstance()?.loadLegacyThemeForServer(
                            org.phonebookEntry, true, language, object : IAuthenticationComponentHostingApplication.IThemeListener {
                        override fun onThemeFailed() {}

                        override fun onThemeLoaded(theme: IPETheme) {
                            OrganizationLoginCacheUtil.storeLoginThemeIntoCache(context, org, language, theme)
                            applyTheme(org, context, theme)
                            org.hasBrandingData = true
                            iOrganizationUpdateListener.onOrgUpdated(org)
                        }
                    })
                    // Skips the null-theme fallback below while the request is pending.
                    return
                }
            }

            // Without a branding URL, store null so we don't keep looking.
            OrganizationLoginCacheUtil.storeLoginThemeIntoCache(context, org, language, null)
            org.hasBrandingData = true
            iOrganizationUpdateListener.onOrgUpdated(org)
        }

        /**
         * Builds the org from cached data first, so callers get a configured instance at once
         * before remote resources refresh it. The JSON config takes precedence, and the XML config
         * is used only when no JSON config is cached.
         */
        fun getOrganizationLoginInstance(context: Context, phonebook: IPEPhonebookEntry, language: String, listener: IOrganizationUpdateListener): OrganizationLogin {
            val organizationLogin = OrganizationLogin(phonebook, false)

            val cachedConfig = OrganizationLoginCacheUtil.getLoginConfigFromCache(context, organizationLogin, language)
            if (cachedConfig == null) {
                // Check cache for XML-based configs
                OrganizationLoginCacheUtil.getLoginConfigXMLFromCache(context, organizationLogin)?.let { configFile ->
                    applyConfig(organizationLogin, configFile, language)
                }
            } else {
                applyConfig(organizationLogin, context, cachedConfig, language)
            }

            // A cached legacy theme is applied only when there is no cached JSON config or that
            // config carries no theme data.
            if (cachedConfig?.hasThemeData() != true) {
                val cachedTheme = OrganizationLoginCacheUtil.getLoginThemeFromCache(context, organizationLogin, language)
                if (cachedTheme != null) {
                    applyTheme(organizationLogin, context, cachedTheme)
                }
            }

            organizationLogin.loadRemoteResources(context, language, listener)
            return organizationLogin
        }

        fun loadOrgData(context: Context, org: OrganizationLogin, language: String, listener: IOrganizationUpdateListener) {
            // Servers with a prelogin build get their config from the IC call. All other servers
            // use the XML config URL followed by the legacy theme.
            if (org.phonebookEntry.hasPreloginBuild()) {
                // Server with a prelogin build
                URLConfigurationWebServiceAPI.loadConfigFileFromIC(org.phonebookEntry.url, org.phonebookEntry.websiteName, { response ->
                    OrganizationLoginCacheUtil.storeLoginConfigIntoCache(context, org, language, response)

                    applyConfig(org, context, response!!, language)
                    org.hasConfigData = true

                    // When the legacy theme is loaded, the listener is called below and again once
                    // the theme arrives.
                    if (!response.hasThemeData()) {
                        loadLegacyThemeData(context, org, language, listener)
                    } else {
                        org.hasBrandingData = true
                    }
                    listener.onOrgUpdated(org)
                }, {
                    // Attempt to load the legacy theme if we don't get an IC config file.
                    loadLegacyThemeData(context, org, language, listener)
                })
                // Prevents the XML config path and the trailing legacy theme load from also
                // running.
                return
            }

            val loginConfigUrl = org.phonebookEntry.loginConfigFileUrl
            if (!loginConfigUrl.isNullOrBlank()) {
                URLConfigurationWebServiceAPI.loadConfigFile(org.phonebookEntry.loginConfigFileUrl
                        ?: "", object : URLConfigurationWebServiceAPI.ILoadingListener {
                    override fun onSuccess(configFile: LoginConfigurationFile) {
                        OrganizationLoginCacheUtil.storeLoginConfigXMLIntoCache(context, org, configFile)

                        applyConfig(org, configFile, language)
                        org.hasConfigData = true
                        listener.onOrgUpdated(org)
                    }

                    override fun onFailure() {
                    }

                })
            } else {
                // Without a config URL, both cached config forms are cleared so
                // getOrganizationLoginInstance does not reapply stale config later.
                clearConfig(org)
                OrganizationLoginCacheUtil.storeLoginConfigIntoCache(context, org, language, null)
                OrganizationLoginCacheUtil.storeLoginConfigXMLIntoCache(context, org, null)
                org.hasConfigData = true
                listener.onOrgUpdated(org)
            }
            // Runs right after the XML request is started, not after it completes, so the theme
            // loads whether or not that request succeeds.
            loadLegacyThemeData(context, org, language, listener)
        }
    }
}
