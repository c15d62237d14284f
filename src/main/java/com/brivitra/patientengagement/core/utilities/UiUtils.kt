/*
 * Holds styling helpers. setMargins converts optional dp values into pixel margins on a view's
 * existing MarginLayoutParams, and getSwitchColors builds Compose switch colors from the theme's
 * tint.
 */
package com.brivitra.patientengagement.core.utilities

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brivitra.patientengagement.core.session.IPETheme

object UiUtils {

    @JvmStatic
    fun setMargins(
        context: Context?,
        v: View,
        dpTop: Float? = null,
        dpRight: Float? = null,
        dpBottom: Float? = null,
        dpLeft: Float? = null,
        dpStart: Float? = null,
        dpEnd: Float? = null
    ) {
        // If the view's layout params are not MarginLayoutParams, the method returns and leaves
        // the view unchanged.
        val p: ViewGroup.MarginLayoutParams = v.getLayoutParams() as? ViewGroup.MarginLayoutParams ?: return

        // Only non-null arguments are applied, and every other margin keeps its current value.
        // toInt truncates the converted pixels, so 10.7 becomes 10.
        dpTop?.let { p.topMargin = UiUtil.convertDPtoPX(context, it).toInt() }
        dpRight?.let { p.rightMargin = UiUtil.convertDPtoPX(context, it).toInt() }
        dpBottom?.let { p.bottomMargin = UiUtil.convertDPtoPX(context, it).toInt() }
        dpLeft?.let { p.leftMargin = UiUtil.convertDPtoPX(context, it).toInt() }
        // Android resolves start and end against the layout direction, and once they are set they
        // override left and right.
        dpStart?.let { p.setMarginStart(UiUtil.convertDPtoPX(context, it).toInt()) }
        dpEnd?.let { p.setMarginEnd(UiUtil.convertDPtoPX(context, it).toInt()) }
        // Setting the params back makes the view request a new layout, which makes the changed
        // margins take effect.
        v.setLayoutParams(p)
    }

    @Composable
    fun getSwitchColors(context: Context?, theme: IPETheme): SwitchColors {
        val tintColor = Color(theme.getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR))
        // The checked thumb and track share the tint, and the lower track alpha makes the track
        // lighter than the thumb.
        return SwitchDefaults.colors(
            checkedThumbColor = tintColor,
            checkedTrackColor = tintColor,
            checkedTrackAlpha = 0.2509804f,
            uncheckedThumbColor = Color.LightGray,
            uncheckedTrackColor = Color.LightGray,
            uncheckedTrackAlpha = 0.5019608f
        )
    }
}
