/*
 * Stateless drawing helpers for dp conversion, tinting, rasterizing drawables, initials avatars
 * and grayscale copies; each works only on its arguments.
 */
package com.brivitra.patientengagement.core.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

object UiUtil {
    /**
     * A null context counts as density 1, so the dp value comes back unchanged; 16 dp at density 3
     * gives 48 px.
     */
    @JvmStatic
    fun convertDPtoPX(context: Context?, dp: Float): Float = dp * (context?.resources?.displayMetrics?.density ?: 1f)

    /** Tints the drawable in place with the color. */
    @JvmStatic
    fun colorifyDrawable(drawable: Drawable?, color: Int) {
        // mutate keeps the tint from reaching other users of the same drawable resource; SRC_IN
        // keeps the shape and replaces its colours.
        drawable?.mutate()?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Returns null when the resource has no drawable; otherwise the drawable is rasterized at its
     * intrinsic size.
     */
    @JvmStatic
    fun drawableToBitmapDrawable(context: Context, id: Int): BitmapDrawable? =
        ContextCompat.getDrawable(context, id)?.let { BitmapDrawable(context.resources, it.toBitmap()) }

    /** The person's photo; without one, their initials on a circle of their color. */
    @JvmStatic
    fun getImageWithInitials(context: Context, photo: Bitmap?, color: Int, name: String?, sizePx: Int): Bitmap {
        if (photo != null) return photo
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        canvas.drawCircle(sizePx / 2f, sizePx / 2f, sizePx / 2f, paint)
        // Up to two initials, from the first letters of the first two words: "mary ann smith"
        // gives "MA". A null or blank name draws the circle with no text.
        val initials = name.orEmpty().split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
        paint.color = Color.WHITE
        paint.textSize = sizePx / 2.5f
        paint.textAlign = Paint.Align.CENTER
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text is centred vertically.
        canvas.drawText(initials, sizePx / 2f, sizePx / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return bitmap
    }

    @JvmStatic
    fun toGrayscale(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        // Saturation 0 turns every colour into gray and keeps alpha; the result is a new bitmap
        // and the input is untouched.
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }
}
