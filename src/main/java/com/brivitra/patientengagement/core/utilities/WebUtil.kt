package com.brivitra.patientengagement.core.utilities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import androidx.browser.customtabs.CustomTabsIntent
import epic.mychart.android.library.general.InternalBrowserDefaults

object WebUtil {
    @JvmStatic
    fun addQueryParamToUrl(url: String, key: String, value: String?): String =
        Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString()

    @JvmStatic
    fun removeQueryParamFromUrl(url: String, key: String): String {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            if (!name.equals(key, ignoreCase = true)) {
                uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
            }
        }
        return builder.build().toString()
    }

    @JvmStatic
    fun addOrUpdateQueryParamInUrl(url: String, key: String, value: String?): String =
        addQueryParamToUrl(removeQueryParamFromUrl(url, key), key, value)

    @JvmStatic
    fun queryParametersAsDictionary(url: String?): Map<String, String> {
        val uri = Uri.parse(url ?: return emptyMap())
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }

    /** The host of the URL, or null when it has none. */
    @JvmStatic
    fun getDomainFromUrl(url: String?): String? = url?.let { Uri.parse(it).host }

    /** The web views' cookies for the domain, as a Cookie header value; null when there are none. */
    @JvmStatic
    fun getCookiesForDomain(domain: String?): String? = domain?.let { CookieManager.getInstance().getCookie(it) }

    @JvmStatic
    fun doesURLStringContainHost(url: String?, host: String): Boolean =
        getDomainFromUrl(url).equals(host, ignoreCase = true)

    /**
     * Whether the URL is one for the app (or the device) to open rather than the web view: true
     * when its host is none of the hosts the web view may show.
     */
    @JvmStatic
    fun applicationShouldHandleUrlWithAllowedHosts(url: String?, allowedHosts: List<String>): Boolean {
        val host = getDomainFromUrl(url) ?: return true
        return allowedHosts.none { host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true) }
    }

    /** Opens the URL in the device's browser; false when no browser can. */
    @JvmStatic
    fun launchBrowser(context: Context?, url: String?): Boolean {
        if (context == null || url == null) return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** The URL with the app's current language in its "lang" parameter. */
    @JvmStatic
    fun addLocaleQueryParamToUrl(context: Context?, url: String): String =
        addOrUpdateQueryParamInUrl(url, "lang", LocaleUtil.currentPELocale().toString())

    /** Opens the URL in an in-app browser tab. */
    @JvmStatic
    fun launchInternalBrowser(context: Context, url: String, defaults: InternalBrowserDefaults) {
        CustomTabsIntent.Builder().setShowTitle(defaults.showTitle).build().launchUrl(context, Uri.parse(url))
    }
}
