/*
 * Supplies a theme's image assets and asset settings from the asset block of a ThemeSettings.
 * Image requests are handed to a ThemeImageLoader built from the website URL followed by the base
 * image directory, but only while the SVG rasterizer flag is on. Otherwise the listener gets
 * onFailure and local lookups return null. The loader is built in init and rebuilt lazily on a
 * later request, for example after deserialization clears it. Missing assets read as empty strings
 * and false.
 */
package com.brivitra.patientengagement.core.session.theme.models

import android.graphics.Bitmap
import com.brivitra.patientengagement.core.images.ImageLoader
import com.brivitra.patientengagement.core.session.theme.IBrandedAssetsProvider
import com.brivitra.patientengagement.core.session.theme.ThemeImageLoader
import com.brivitra.patientengagement.svgrasterizer.SVGRasterizer
import java.io.Serializable

internal class ThemeAssetProvider(themeSettings: ThemeSettings): IBrandedAssetsProvider, Serializable {

    private val assets: ThemeAssets? = themeSettings.assets

    /**
     * Marked transient so it is not serialized; getImageLoader recreates it on first use.
     */
    @Transient
    private var imageLoader: ThemeImageLoader? = null

    init {
        getImageLoader()
    }

    private fun getImageLoader(): ThemeImageLoader? {
        // With either part blank there is no loader, so getImageForKey reports failure to the
        // listener.
        if (getRelativeBaseImageDirectory().isNullOrBlank() || getWebsiteUrl().isNullOrBlank()) {
            return null
        }

        if (imageLoader == null) {
            // The directory is appended with no separator added, so any slash between the two
            // parts must already be in one of the values.
            imageLoader = ThemeImageLoader(getWebsiteUrl() + getRelativeBaseImageDirectory())
        }

        return imageLoader
    }

    override fun getImageForKey(key: String?, loadedImage: ImageLoader.ILoadingListener) {
        if (SVGRasterizer.isSVGRasterizerEnabled) {
            val loader = getImageLoader()
            if (loader != null) loader.getImageForKey(key, loadedImage) else loadedImage.onFailure()
        } else {
            loadedImage.onFailure()
        }
    }

    override fun getImageForKeyFromLocal(key: String?): Bitmap? {
        return if (SVGRasterizer.isSVGRasterizerEnabled) {
            getImageLoader()?.getImageForKeyFromLocal(key)
        } else {
            null
        }
    }

    fun getImageLoaderDebug(): ThemeImageLoader? {
        return imageLoader
    }

    override fun getRelativeBaseImageDirectory(): String {
        return assets?.baseImageDirectory ?: ""
    }

    override fun getRelativeHeaderBackgroundImageUrl(): String {
        return assets?.headerBackgroundImage ?: ""
    }

    override fun getWebsiteUrl(): String {
        return assets?.websiteUrl ?: ""
    }

    override fun hasAcordexLicense(): Boolean {
        return assets?.hasAcordexLicense ?: false
    }
}
