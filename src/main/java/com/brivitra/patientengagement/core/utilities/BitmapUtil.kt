/*
 * Draws the organization's logo, a divider and the bundled portal logo side by side on one new
 * bitmap at the brand logo's height.
 */
package com.brivitra.patientengagement.core.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.session.IPETheme

object BitmapUtil {
    /**
     * The bar logo: the organization's logo, then a divider in the bar's text colour and the
     * portal's own logo at the same height.
     */
    @JvmStatic
    fun combineEpicLogoWithBrandLogo(brandLogo: Bitmap, theme: IPETheme, context: Context): Bitmap {
        val height = brandLogo.height
        val epicLogo = BitmapFactory.decodeResource(context.resources, R.drawable.mychart_epiclogoblack)
        // Scales the width to keep the aspect ratio: a 200×100 portal logo next to a 50 px high
        // brand logo becomes 100 px wide.
        val epicWidth = if (epicLogo == null) 0 else epicLogo.width * height / epicLogo.height
        val gap = height / 4
        // Total width is the brand logo plus a gap on each side of the divider plus the portal
        // logo; if the resource fails to decode, the width still includes both gaps.
        val combined = Bitmap.createBitmap(brandLogo.width + 2 * gap + epicWidth, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combined)
        canvas.drawBitmap(brandLogo, 0f, 0f, null)
        val divider = Paint().apply {
            color = theme.getBrandedColor(context, IPETheme.BrandedColor.BAR_TEXT_COLOR)
            // One twenty-fourth of the height, but at least 1 px; a height of 48 gives a 2 px
            // line.
            strokeWidth = (height / 24).coerceAtLeast(1).toFloat()
        }
        val dividerX = (brandLogo.width + gap).toFloat()
        // The divider covers the middle 70% of the height.
        canvas.drawLine(dividerX, height * 0.15f, dividerX, height * 0.85f, divider)
        if (epicLogo != null) {
            canvas.drawBitmap(Bitmap.createScaledBitmap(epicLogo, epicWidth, height, true), dividerX + gap, 0f, null)
        }
        return combined
    }
}
