/*
 * Declares the branded asset lookups a theme needs (image directory, header background, website
 * URL and a license check), with image lookups defaulting to returning no bitmap and reporting
 * failure.
 */
package com.brivitra.patientengagement.core.session.theme

import android.graphics.Bitmap

import com.brivitra.patientengagement.core.images.ImageLoader

interface IBrandedAssetsProvider {
    fun getRelativeBaseImageDirectory(): String
    fun getRelativeHeaderBackgroundImageUrl(): String

    fun getWebsiteUrl(): String
    fun hasAcordexLicense(): Boolean

    fun getImageForKeyFromLocal(key:String?): Bitmap? {
        return null
    }

    fun getImageForKey(key:String?, loadedImage: ImageLoader.ILoadingListener) {
        loadedImage.onFailure()
    }

}
