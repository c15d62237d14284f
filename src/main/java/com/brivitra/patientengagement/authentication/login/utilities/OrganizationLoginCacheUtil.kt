/*
 * Saves each organization's pre-login data in one private SharedPreferences file, so a login
 * screen can be filled in before the network answers. It keeps three kinds of entry. The JSON
 * login response and the theme are each keyed by organization ID plus language. The XML config
 * file is keyed by organization ID alone. The readers return null when an entry is missing or
 * blank. Every store method removes the entry when given null, so storing null is how a caller
 * records that an organization has no such data.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication
import com.brivitra.patientengagement.authentication.login.models.GetLoginInformationResponse
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.utilities.StringUtils
import java.io.ByteArrayInputStream

/**
 * Utility class for caching OrganizationLogins.
 */
class OrganizationLoginCacheUtil {
    internal companion object {
        private const val ORG_DATA_CACHE = "OrganizationLoginLoader.OrgCache"
        private const val ORG_LOGIN_CONFIG_CACHE_KEY = "OrganizationLoginLoader.OrgLoginConfigCacheKey"
        private const val ORG_LOGIN_THEME_CACHE_KEY = "OrganizationLoginLoader.OrgLoginThemeCacheKey"
        private const val ORG_LOGIN_CONFIG_XML_CACHE_KEY = "OrganizationLoginLoader.OrgLoginConfigXMLCacheKey"

        /**
         * The key is the prefix with the organization ID and the language appended, with no
         * separator, so org "ABC" in "en" gives
         * "OrganizationLoginLoader.OrgLoginConfigCacheKeyABCen".
         */
        private fun getOrgLoginConfigCacheKey(orgId: String, language: String): String {
            return ORG_LOGIN_CONFIG_CACHE_KEY + orgId + language
        }

        /**
         * The XML config is cached once per organization rather than per language; the language is
         * chosen later, when applyConfig resolves each text with getString(language).
         */
        private fun getOrgLoginConfigXMLCacheKey(orgId: String): String {
            return ORG_LOGIN_CONFIG_XML_CACHE_KEY + orgId
        }

        private fun getOrgLoginThemeCacheKey(orgId: String, language: String): String {
            return ORG_LOGIN_THEME_CACHE_KEY + orgId + language
        }

        fun getLoginConfigFromCache(context: Context, org: OrganizationLogin, language: String): GetLoginInformationResponse? {
            val sharedPrefs = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE)
            val cachedLoginConfig = sharedPrefs.getString(getOrgLoginConfigCacheKey(org.orgId, language), null)

            // A missing, empty or whitespace-only value returns null without any parse attempt.
            return if (!StringUtils.isNullOrWhiteSpace(cachedLoginConfig)) {
                GsonUtil.getGson().fromJson(cachedLoginConfig, GetLoginInformationResponse::class.java)
            } else {
                null
            }
        }

        fun getLoginConfigXMLFromCache(context: Context, org: OrganizationLogin): LoginConfigurationFile? {
            val sharedPrefs = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE)
            val cachedLoginConfig = sharedPrefs.getString(getOrgLoginConfigXMLCacheKey(org.orgId), null)

            return if (!StringUtils.isNullOrWhiteSpace(cachedLoginConfig)) {
                val configFileProcessor = ConfigurationFileProcessor()
                // Only the file's cacheString form is saved, so the string is turned back into
                // UTF-8 bytes and parsed again by the configuration file processor, with null as
                // the second argument to getResponse.
                val inputStream = ByteArrayInputStream(cachedLoginConfig!!.toByteArray())
                configFileProcessor.getResponse(inputStream, null)
            } else {
                null
            }
        }

        fun getLoginThemeFromCache(context: Context, org: OrganizationLogin, language: String): IPETheme? {
            val sharedPrefs = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE)
            val cachedLoginTheme = sharedPrefs.getString(getOrgLoginThemeCacheKey(org.orgId, language), null)

            return if (!StringUtils.isNullOrWhiteSpace(cachedLoginTheme)) {
                // The hosting application converts the stored string, so the result is also null
                // when no hosting application instance is registered.
                IAuthenticationComponentHostingApplication.getInstance()?.convertLegacyCacheStringToTheme(cachedLoginTheme)
            } else {
                null
            }
        }

        fun storeLoginConfigIntoCache(context: Context, org: OrganizationLogin, language: String, config: GetLoginInformationResponse?) {
            val sharedPrefsEditor = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE).edit()
            if (config == null) {
                sharedPrefsEditor.remove(getOrgLoginConfigCacheKey(org.orgId, language))
            } else {
                sharedPrefsEditor.putString(getOrgLoginConfigCacheKey(org.orgId, language), GsonUtil.getGson().toJson(config))
            }
            // commit writes synchronously on the calling thread, and its success result is
            // ignored.
            sharedPrefsEditor.commit()
        }

        fun storeLoginConfigXMLIntoCache(context: Context, org: OrganizationLogin, configFile: LoginConfigurationFile?) {
            val sharedPrefsEditor = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE).edit()
            if (configFile == null) {
                sharedPrefsEditor.remove(getOrgLoginConfigXMLCacheKey(org.orgId))
            } else {
                // This stores the file's cacheString, which is the same text
                // getLoginConfigXMLFromCache later parses back into a LoginConfigurationFile.
                sharedPrefsEditor.putString(getOrgLoginConfigXMLCacheKey(org.orgId), configFile.cacheString)
            }
            sharedPrefsEditor.commit()
        }

        fun storeLoginThemeIntoCache(context: Context, org: OrganizationLogin, language: String, theme: IPETheme?) {
            val sharedPrefsEditor = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE).edit()
            if (theme == null) {
                sharedPrefsEditor.remove(getOrgLoginThemeCacheKey(org.orgId, language))
            } else {
                // If no hosting application instance exists, the value passed is null, which
                // SharedPreferences treats the same as removing the key.
                sharedPrefsEditor.putString(
                        getOrgLoginThemeCacheKey(org.orgId, language),
                        IAuthenticationComponentHostingApplication.getInstance()?.getLegacyCacheStringForTheme(theme)
                )
            }
            sharedPrefsEditor.commit()
        }
    }
}
