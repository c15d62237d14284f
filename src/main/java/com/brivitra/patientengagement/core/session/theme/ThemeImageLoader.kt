/*
 * Fetches a "library.svg" file from the base directory when constructed and tracks progress in a
 * load status. Image requests that arrive while loading are queued and replayed when the fetch
 * completes or fails. After success, symbols are rasterized one at a time on a background thread,
 * and results are delivered on the main dispatcher as BitmapDrawables. Rasterized bitmaps go into
 * an LRU cache shared by every instance, keyed by file URL plus symbol key, which the local lookup
 * reads.
 */
package com.brivitra.patientengagement.core.session.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.LruCache

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.images.ImageLoader
import com.brivitra.patientengagement.core.images.svg.URLSVGFileWebServiceAPI
import com.brivitra.patientengagement.core.webservice.WebServiceFailedException
import com.brivitra.patientengagement.svgrasterizer.SVGFile
import com.brivitra.patientengagement.svgrasterizer.SVGRasterizer
import com.brivitra.patientengagement.svgrasterizer.SVGRasterizerResponse

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThemeImageLoader(private val baseImageDirectory: String) {

    companion object {
        // Sized in kilobytes: one eighth of the maximum heap
        private val svgCache = object : LruCache<String, Bitmap>(((Runtime.getRuntime().maxMemory() / 1024).toInt()) / 8) {
            // Sizes are in kilobytes rounded up to match the limit's unit; a 100x100 ARGB_8888
            // bitmap of 40000 bytes counts as 40, and a null value counts as 0.
            override fun sizeOf(key: String?, value: Bitmap?): Int {
                return ceil((value?.getByteCount() ?: 0) / 1024.0f).toInt()
            }
        }
        /**
         * A null bitmap evicts any earlier entry for the key; nothing is stored when no cache key
         * can be formed.
         */
        private fun cacheSVGImage(svgFile: SVGFile?, key: String, bitmap: Bitmap?) {
            val cacheKey: String? = getCacheKeyForKey(svgFile, key)?: return
            if (bitmap == null) {
                svgCache.remove (cacheKey)
            } else {
                svgCache.put(cacheKey, bitmap)
            }
        }

        private fun getCacheKeyForKey(svgFile: SVGFile?, key: String): String? {
            // Gives "<url>#<key>", such as "images/library.svg#menuHome"; null without a file or
            // URL, which turns caching and lookup into no-ops.
            return if (svgFile == null || svgFile.url == null) null else svgFile.url + "#" + key
        }

        private fun getCachedSVGImage(svgFile: SVGFile?, key: String) : Bitmap? {
            val cacheKey: String? = getCacheKeyForKey(svgFile, key)?: return null
            return svgCache.get (cacheKey)
        }
    }

    /**
     * Set only by the fetch's complete listener; stays null after a failed load.
     */
    private var svgFile: SVGFile? = null
    private var loadedStatus = ImageLoadStatus.UNKNOWN
    /**
     * Requests held while the status is LOADING, drained and cleared by both the complete and the
     * error listener; a null listener is allowed.
     */
    private val waitingListeners = mutableListOf<Pair<String, ImageLoader.ILoadingListener?>>()
    /**
     * One thread, so rasterizations run in submission order and never in parallel.
     */
    private val svgExecutor: ExecutorService = Executors.newFixedThreadPool(1)

    init {
        // Always moves the status out of UNKNOWN before construction finishes.
        loadImageFile()
    }

    /**
     * Null when no Application component is registered.
     */
    internal fun getAppContext(): Context? {
        val appCompApi = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application,
            IApplicationComponentAPI::class.java) ?: return null
        return appCompApi.getAppContext()
    }

    /**
     * Rasterizes on the executor, caches the result, then reports on the main dispatcher; success
     * needs a bitmap and no errors, so a bitmap that came with errors is cached yet reported as
     * failure.
     */
    private fun handleLoadListener(key: String, listener: ImageLoader.ILoadingListener?) {
        val svgFile = this.svgFile
        if (svgFile != null) {
            svgExecutor.execute {
                val response = svgFile.getBitmapForKey(key)
                cacheSVGImage(this.svgFile, key, response.bitmap)
                CoroutineScope(Dispatchers.Main).launch {
                    if (response.bitmap != null && response.errors.isEmpty()) {
                        getAppContext()?.let{
                            listener?.onSuccess(BitmapDrawable(
                                it.resources,
                                response.bitmap
                            ));
                        }
                    } else {
                        listener?.onFailure()
                    }
                }
            }
        } else {
            // No file is loaded, so failure is reported at once on the calling thread.
            listener?.onFailure()
        }
    }

    private fun loadImageFile() {
        if (!SVGRasterizer.isSVGRasterizerEnabled) {
            synchronized (loadedStatus) {
                loadedStatus = ImageLoadStatus.FAILURE
            }
            return
        }
        synchronized(loadedStatus) {
            loadedStatus = ImageLoadStatus.LOADING
        }

        // Plain concatenation, so baseImageDirectory must end with a separator: "images/" gives
        // "images/library.svg".
        val svgUrl = this.baseImageDirectory + "library.svg"
        val webservice = URLSVGFileWebServiceAPI.getApi()?.getSVGFile(svgUrl)
            ?.setCompleteListener { response: SVGFile ->
                response.url = svgUrl
                synchronized (loadedStatus) {
                    loadedStatus = ImageLoadStatus.SUCCESS
                    // svgFile is set before precaching and draining so handleLoadListener finds
                    // the file.
                    svgFile = response
                    precacheImages()
                    for (waitingListener in waitingListeners) {
                        handleLoadListener(waitingListener.first, waitingListener.second)
                    }
                    waitingListeners.clear()
                }
            }
            ?.setErrorListener { error: WebServiceFailedException? ->
                synchronized (loadedStatus) {
                    // svgFile stays null here, so each queued request ends in onFailure through
                    // handleLoadListener.
                    loadedStatus = ImageLoadStatus.FAILURE
                    for (waitingListener in waitingListeners) {
                        handleLoadListener(waitingListener.first, waitingListener.second)
                    }
                    waitingListeners.clear()
                }
            }
        if (webservice != null) {
            webservice.run()
        } else {
            // No web service API is available, so no request runs and loading fails.
            synchronized(loadedStatus) {
                loadedStatus = ImageLoadStatus.FAILURE
            }
        }
    }

    /**
     * Rasterizes symbols whose names contain "menu" in any case, such as "MainMenuIcon", with no
     * listener so results only fill the cache.
     */
    private fun precacheImages() {
        if (getAppContext() == null) return;
        val symbols = svgFile?.symbolDefinitions?.keys?: return
        for (keyName: String in symbols) {
            if (keyName.lowercase().contains("menu")) {
                this.handleLoadListener (keyName, null)
            }
        }
    }

    /**
     * Returns a new list, empty unless the status is SUCCESS.
     */
    fun getAllKeys(): List<String> {
        val symbols = mutableListOf<String>()
        synchronized(loadedStatus) {
            if (loadedStatus == ImageLoadStatus.SUCCESS) {
                symbols += svgFile?.symbolDefinitions?.keys?: emptyList()
            }
        }
        return symbols
    }

    fun getImageForKey(key: String?, listener: ImageLoader.ILoadingListener) {
        if (key == null) {
            listener.onFailure()
            return
        }
        synchronized(loadedStatus) {
            // SUCCESS rasterizes now, FAILURE and UNKNOWN fail at once, and LOADING queues the
            // request for the fetch listeners.
            when (loadedStatus) {
                ImageLoadStatus.SUCCESS -> this@ThemeImageLoader.handleLoadListener(key, listener)
                ImageLoadStatus.FAILURE, ImageLoadStatus.UNKNOWN -> listener.onFailure()
                else ->  this@ThemeImageLoader.waitingListeners.add(Pair(key, listener))
            }
        }
    }

    /**
     * Reads only the cache and never rasterizes; gives null for a symbol not yet rasterized or
     * when no file is loaded.
     */
    fun getImageForKeyFromLocal(key: String?): Bitmap? {
        if (key == null) {
            return null
        }
        return getCachedSVGImage(svgFile, key)
    }

    /**
     * Passes the raw rasterizer response, errors included, and does not cache it.
     */
    fun getImageForKeyFromLocalWithError(key: String?, listener: ((SVGRasterizerResponse) -> Unit)) {
        if (key == null) {
            listener(SVGRasterizerResponse(key, null, listOf("Invalid Key")))
            return
        }

        synchronized(loadedStatus) {
            // Unlike getImageForKey, this does not queue while LOADING; any status but SUCCESS
            // falls through to the "SVGS not loaded" reply.
            if (loadedStatus == ImageLoadStatus.SUCCESS) {
                svgExecutor.execute {
                    val result : SVGRasterizerResponse? = svgFile?.getBitmapForKey(key)
                    CoroutineScope(Dispatchers.Main).launch {
                        result?.let {
                            listener(it)
                        }?: let {
                            // Reached when svgFile is null or the rasterizer returned null.
                            listener(SVGRasterizerResponse(key, null, listOf("Invalid SVG File")))
                        }
                    }
                }
                return
            }
        }
        listener(SVGRasterizerResponse(key, null, listOf("SVGS not loaded")))
    }

}
