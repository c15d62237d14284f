package com.brivitra.patientengagement.core.mychartweb.cache

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Keeps the static resources (scripts, styles, images, fonts) of the portal sites that web
 * sessions sign in to, so that the background web views load them once.
 */
object WebViewDeepCache {
    private class CachedResource(val mimeType: String?, val encoding: String?, val data: ByteArray)

    private val cacheableHosts = HashSet<String>()
    private val resources = HashMap<String, CachedResource>()
    private val staticExtensions = listOf(".js", ".css", ".png", ".gif", ".jpg", ".svg", ".woff", ".woff2")

    /** Marks the site of a jump token URL as one whose resources are kept. */
    @JvmStatic
    @Synchronized
    fun addCacheableSiteForJumpTokenUrl(url: String) {
        Uri.parse(url).host?.let { cacheableHosts.add(it.lowercase()) }
    }

    /** The kept resource for a request of a cacheable site (loading it the first time); else null. */
    @JvmStatic
    fun getResourceFromDeepCache(request: WebResourceRequest?): WebResourceResponse? {
        val uri = request?.url ?: return null
        if (request.method != "GET" || !isCacheable(uri)) return null
        val key = uri.toString()
        val resource = synchronized(this) { resources[key] } ?: load(key)?.also { synchronized(this) { resources[key] = it } } ?: return null
        return WebResourceResponse(resource.mimeType, resource.encoding, ByteArrayInputStream(resource.data))
    }

    @Synchronized
    private fun isCacheable(uri: Uri): Boolean {
        val host = uri.host?.lowercase() ?: return false
        val path = uri.path?.lowercase() ?: return false
        return host in cacheableHosts && staticExtensions.any { path.endsWith(it) }
    }

    private fun load(url: String): CachedResource? {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            if (connection.responseCode != 200) return null
            val type = connection.contentType?.split(";")
            CachedResource(type?.first()?.trim(), type?.getOrNull(1)?.substringAfter("charset=", "")?.trim()?.ifEmpty { null },
                connection.inputStream.use { it.readBytes() })
        } catch (e: IOException) {
            null
        } finally {
            connection.disconnect()
        }
    }

    @JvmStatic
    @Synchronized
    fun clearRAMResources() {
        resources.clear()
    }

    /** The deep cache keeps its resources in memory only, so there is nothing on disc to clear. */
    @JvmStatic
    fun clearDiscResources() {
    }

    @JvmStatic
    fun fullClearRAMAndDisc() {
        clearRAMResources()
        clearDiscResources()
    }
}
