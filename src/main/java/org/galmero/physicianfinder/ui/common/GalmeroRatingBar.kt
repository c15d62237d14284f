package org.galmero.physicianfinder.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import androidx.appcompat.widget.AppCompatRatingBar
import com.fullstory.FS
import epic.mychart.android.library.R
import kotlin.jvm.JvmOverloads

/**
 * A rating bar widget for displaying ratings and allowing users to input ratings.  This class
 * differs from the default Android rating bar in that it allows all elements of the rating bar to
 * be set from an arbitrary Drawable.
 */
class GalmeroRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null,
                                                  defStyle: Int = R.attr.ratingBarStyle): AppCompatRatingBar(context, attrs, defStyle) {

    /**
     * Holds the first bitmap met while converting the drawables. onMeasure uses its width as the
     * width of one star.
     */
    private var starBitmap: Bitmap? = null

    init {
        // The cast requires the theme's progress drawable to convert to a LayerDrawable; any other
        // result throws ClassCastException.
        progressDrawable = toRatingDrawable(progressDrawable, false) as LayerDrawable
        // Marks this view as unmasked for FullStory session capture.
        FS.unmask(this)
    }

    /**
     * Turn a Drawable into a BitmapDrawable.
     */
    private fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // The bitmap is 2 px wider than the drawable, which is drawn only into the left part. This
        // leaves two transparent columns that become the gap between tiled stars, so a 24x24 star
        // gives a 26x24 tile. The drawable needs a positive intrinsic size, because createBitmap
        // rejects a size of zero or less.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth + 2,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Turns the drawables in the provided drawable into drawables that are drawn as progress ratings - based on the progress
     * ids.
     *
     * @param drawable A drawable, possibly a LayerDrawable containing drawables with id's corresponding to progress or secondary progress.
     * @param sampleRating `true` if the result should be clipped to the progress, or `false` to use it unclipped.
     *
     * @return a new drawable to use in the rating bar.
     */
    private fun toRatingDrawable(drawable: Drawable, sampleRating: Boolean): Drawable {
        val ratingDrawable: Drawable

        // The converted inner drawable is handed back through setDrawable, and the same outer object is
        // returned.
        if (drawable is DrawableWrapperCompat) {
            val compoundDrawable = drawable
            drawable.drawable?.let {
                drawable.drawable = toRatingDrawable(it, sampleRating)
            }
            ratingDrawable = compoundDrawable
        } else if (drawable is LayerDrawable) {
            val layerDrawable = drawable
            val layerCount = layerDrawable.numberOfLayers
            val drawables = arrayOfNulls<Drawable>(layerCount)

            for (i in 0 until layerCount) {
                val id = layerDrawable.getId(i)
                // Only the progress and secondaryProgress layers are clipped. Other layers, such
                // as the background, draw in full so that empty stars show along the whole bar.
                drawables[i] = toRatingDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress)
            }

            // Every slot was filled by the loop above, and requireNoNulls throws if one was not.
            val newLayerDrawable = LayerDrawable(drawables.requireNoNulls())

            // The layer ids are copied over so the rating bar can still find its progress layers
            // by id.
            for (i in 0 until layerCount) {
                newLayerDrawable.setId(i, layerDrawable.getId(i))
            }
            ratingDrawable = newLayerDrawable
        } else if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable
            val tileBitmap = bitmapDrawable.bitmap

            // Only the first bitmap is kept, so later layers do not change the measured star
            // width.
            if (starBitmap == null) {
                starBitmap = tileBitmap //Store the tileable bitmap, for relative rating bar sizing.
            }

            val artDrawable = ShapeDrawable(getDrawableShape())
            // REPEAT tiles the star across the width. CLAMP extends the edge pixels if the shape
            // is taller than the bitmap.
            val bitmapShader = BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            artDrawable.paint.shader = bitmapShader
            artDrawable.paint.colorFilter = bitmapDrawable.paint.colorFilter

            ratingDrawable = if (sampleRating) {
                // The clip is horizontal from the start edge, so the drawable's level (0 to 10000)
                // sets how much of the row shows.
                ClipDrawable(artDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
            } else {
                artDrawable
            }
        } else {
            ratingDrawable = toRatingDrawable(toBitmapDrawable(drawable), sampleRating)
        }

        return ratingDrawable
    }

    /**
     * The shape used for the Rating Bar.  By default, it's a RoundRect shape.
     */
    private fun getDrawableShape(): Shape {
        // A 5 px radius applied to all four corners. The eight values are the x and y radii of
        // each corner.
        val roundedCornerRadius = 5f
        val roundedCorners = floatArrayOf(roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius,
                roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius)

        return RoundRectShape(roundedCorners, null, null)
    }

    /**
     * The width becomes one star tile times numStars, for example 26 px × 5 = 130 px, still
     * limited by the width spec. The height is left as the superclass measured it.
     */
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val localStarBitmap = starBitmap
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (localStarBitmap != null) {
            // Remember, we don't allow a widget-resize to change the size of the star we've been given.
            // We asked for x dp of vertical space, and that is what our superclass' method prepared for us.
            val w = resolveSizeAndState(localStarBitmap.width * numStars, widthMeasureSpec, 0)
            setMeasuredDimension(w, measuredHeight)
        }
    }
}
