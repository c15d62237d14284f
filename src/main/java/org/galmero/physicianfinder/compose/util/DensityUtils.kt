package org.galmero.physicianfinder.compose.util

import android.content.Context
import android.content.res.Resources

object DensityUtils {
    fun pxToDp(px: Float, context: Context?): Float {
        // Without a context the system display metrics are used. For example, 480 dpi is a factor
        // of 3, so 90 px becomes 30 dp.
        val densityDpi = context?.let { c ->
            c.resources.displayMetrics.densityDpi
        } ?: Resources.getSystem().displayMetrics.densityDpi
        // 160 dpi is the baseline density where 1dp equals 1px
        return px / (densityDpi.toFloat() / 160)
    }
}
