package com.brivitra.patientengagement.core.images

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import com.brivitra.patientengagement.core.session.IPEOrganization
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads images by their data source's address off the main thread, and keeps those of cacheable
 * sources in memory.
 */
object ImageLoader {
    interface ILoadingListener {
        fun onSuccess(image: BitmapDrawable)

        fun onFailure()
    }

    private val cache = HashMap<String, BitmapDrawable>()
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The cached image of the source; null when it has not been loaded. */
    @JvmStatic
    fun getLocalImage(source: IImageDataSource, organization: IPEOrganization?): BitmapDrawable? =
        source.imageURL?.let { synchronized(cache) { cache[it] } }

    @JvmStatic
    fun invalidateCache(source: IImageDataSource) {
        source.imageURL?.let { synchronized(cache) { cache.remove(it) } }
    }

    /** Loads the source's image and tells the listener on the main thread. */
    @JvmStatic
    fun loadImage(context: Context, source: IImageDataSource, listener: IImageLoaderListener) {
        getLocalImage(source, null)?.let {
            listener.onImageLoaded(it, source)
            return
        }
        val url = source.imageURL
        if (url == null || !url.startsWith("http")) {
            listener.onImageLoadFailed(source)
            return
        }
        val resources = context.applicationContext.resources
        executor.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (bitmap == null) {
                    listener.onImageLoadFailed(source)
                } else {
                    val image = BitmapDrawable(resources, bitmap)
                    if (source is ICacheableImageDataSource) {
                        synchronized(cache) { cache[url] = image }
                    }
                    listener.onImageLoaded(image, source)
                }
            }
        }
    }
}
