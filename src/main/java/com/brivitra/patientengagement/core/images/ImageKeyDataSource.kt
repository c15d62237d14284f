/*
 * Resolves a drawable resource by its name into a BitmapDrawable once, at construction, keeping
 * the result in fallbackBitmap and reporting no image URL. getBitmapFromKey tries imageKey first,
 * then defaultImageKey when that is not blank. Each attempt goes through getIconFromImageKey,
 * which looks up the resource id by name in the app package and converts it.
 */
package com.brivitra.patientengagement.core.images

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable

import com.brivitra.patientengagement.core.utilities.StringUtils
import com.brivitra.patientengagement.core.utilities.UiUtil
import com.brivitra.patientengagement.core.utilities.color.ColorUtil

/**
 * Data source that resolves an image from a drawable resource key
 */
class ImageKeyDataSource(context: Context, imageKey: String, defaultImageKey: String?, tint: Int?): IImageDataSource {

    val imageKey: String
    val fallbackBitmap: BitmapDrawable?

    init {
        this.imageKey = imageKey
        fallbackBitmap = getBitmapFromKey(context, imageKey, defaultImageKey, tint)
    }

    /**
     * Always null; the image is carried in fallbackBitmap instead.
     */
    override val imageURL: String?
        get() = null

    companion object {
        private fun getBitmapFromKey(
            context: Context,
            key: String,
            defaultImageKey: String?,
            tint: Int?
        ): BitmapDrawable? {
            var bitmapDrawable = getIconFromImageKey(context, key)
            if(bitmapDrawable != null) {
                if (tint != null) {
                    val intColor = ColorUtil.getColorOrNull(context, tint)
                    // When the tint resolves to no color the drawable is tinted black instead; a
                    // null tint leaves it untinted.
                    bitmapDrawable.setTint(intColor ?: Color.BLACK)
                }
                return bitmapDrawable
            }
            else if(!defaultImageKey.isNullOrBlank()) {
                bitmapDrawable = getIconFromImageKey(context, defaultImageKey)
                if (bitmapDrawable != null) {
                    if (tint != null) {
                        val intColor = ColorUtil.getColorOrNull(context, tint)
                        bitmapDrawable.setTint(intColor ?: Color.BLACK)
                    }
                    return bitmapDrawable
                }
            }
            // Reached when neither key names a drawable, or the default key is null or blank.
            return null
        }

        private fun getIconFromImageKey(context: Context, imageKey: String): BitmapDrawable? {
            if(StringUtils.isNullOrWhiteSpace(imageKey)){
                return null
            }
            var bitmapDrawable: BitmapDrawable? = null
            val id = context.resources.getIdentifier(imageKey, "drawable", context.packageName)
            // getIdentifier returns 0 when no drawable has that name, so an unknown key yields
            // null.
            if (id != 0) {
                bitmapDrawable = UiUtil.drawableToBitmapDrawable(context, id)
            }
            return bitmapDrawable
        }
    }
}
