package com.brivitra.patientengagement.authentication.login.activities

import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.brivitra.patientengagement.core.general.CoreActivity

/**
 * Base class for prelogin activities.
 *
 * This activity provides functionality for controlling the colors in the action bar.
 */
open class PreloginActivity : CoreActivity() {

    /** Stored action bar title text color to be used on each call to 'setTitle'. */
    private var actionBarTextColor: Int? = null

    /**
     * Sets the background color and text color of the action bar.
     *
     * @param backgroundColor The color to use for the background of the action bar.
     * @param textColor The color to use for the title text of the action bar.
     */
    fun setActionBarColor(@ColorInt backgroundColor: Int, @ColorInt textColor: Int) {
        supportActionBar?.setBackgroundDrawable(ColorDrawable(backgroundColor))
        // The color only affects later setTitle calls; the title already shown keeps its color.
        actionBarTextColor = textColor
    }

    /**
     * Overrides setTitle to latch on to the action bar text color.
     */
    override fun setTitle(title: CharSequence?) {
        // Until setActionBarColor is called, titles pass through unstyled.
        if (actionBarTextColor == null) {
            super.setTitle(title)
            return
        }
        val spannable = SpannableString(title)
        // A mutable property cannot be smart-cast after the null check, so this fallback is never
        // used.
        val color = actionBarTextColor ?: -1
        // The span covers the whole title, and its inclusive bounds extend to text inserted at
        // either end.
        spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        super.setTitle(spannable)
    }
}
