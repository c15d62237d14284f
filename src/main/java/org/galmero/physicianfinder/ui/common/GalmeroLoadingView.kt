/*
 * Builds a loading screen that reads an optional message, background color and spinner size from
 * its XML attributes, inflates a fixed layout into itself, then applies those values to the
 * message text, spinner and logo views found in that layout. The attributes are kept in locals
 * first because the views they target exist only after inflation. The logo size is derived from
 * the spinner size through scaleSize, so the logo is resized only when a spinner size is given and
 * scales to a positive value.
 */
package org.galmero.physicianfinder.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.util.ResourceResolver

class GalmeroLoadingView: ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var message = ""
        var spinnerSize: Int? = null
        var logoSize = 0

        with(context.obtainStyledAttributes(attrs, R.styleable.GalmeroLoadingView, 0, 0)) {
            try {
                message = getString(R.styleable.GalmeroLoadingView_message) ?: ""
                getResourceId(R.styleable.GalmeroLoadingView_background, -1).takeIf { it != -1 }?.let {
                    setBackgroundColor(ContextCompat.getColor(context, it))
                }
                // A value of -1 marks the attribute as absent, which leaves spinnerSize null and
                // logoSize 0, so neither view is resized later.
                spinnerSize = getDimensionPixelSize(R.styleable.GalmeroLoadingView_spinnerSize, -1).takeIf { it != -1 }?.let {
                    logoSize = scaleSize(it).takeIf { it > 0 } ?: 0
                    it
                }
            } finally {
                // Recycling in finally returns the styled attributes even if one of the reads
                // throws.
                recycle()
            }
        }

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.uicommon_view_galmero_loading, this)

        if (message.isNotBlank()) {
            findViewById<View>(R.id.loading_message_text)?.let {
                if (it is TextView) {
                    it.text = message
                }
            }
        }

        // The non-null assertions below rely on this check, because a positive size means the
        // attribute was present.
        if ((spinnerSize ?: 0) > 0) {
            findViewById<View>(R.id.loading_spinner)?.let {
                if (it is GalmeroProgressView) {
                    val spinnerParams = it.layoutParams.apply {
                        width = spinnerSize!!
                        height = spinnerSize!!
                    }
                    // Assigning the params back makes the spinner lay out again at the new width
                    // and height.
                    it.layoutParams = spinnerParams
                }
            }
        }

        if (logoSize > 0) {
            findViewById<View>(R.id.loading_logo)?.let {
                if (it is ImageView) {
                    val logoParams = it.layoutParams.apply {
                        width = logoSize
                        height = logoSize
                    }
                    it.layoutParams = logoParams
                }
            }
        }
    }

    private fun scaleSize(newSize: Int): Int {
        val oldDesignDP = ResourceResolver.DimensionResolver(R.dimen.designWidth).dimension
        val newDesignDP = ResourceResolver.DimensionResolver(R.dimen.tableDesignWidth).dimension
        // Divides by the table design width and then multiplies by the standard design width; for
        // example, 160 with widths 80 and 60 gives 160 / 80 × 60 = 120.
        return ((newSize / newDesignDP) * oldDesignDP).toInt()
    }
}
