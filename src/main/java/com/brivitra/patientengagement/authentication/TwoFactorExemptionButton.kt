/*
 * Sets up a link-style button whose label and colour are fixed in its constructor, with the colour
 * taken from the current organization's theme when there is one.
 */
package com.brivitra.patientengagement.authentication

import android.content.Context
import android.util.AttributeSet
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton

/**
 * A link-style button labelled for the two-factor authentication exemption.
 */
class TwoFactorExemptionButton(
    context: Context,
    attrs: AttributeSet?
): CoreButton(context, attrs) {
    init {
        type = ButtonType.LINK
        text = context.getString(R.string.wp_two_factor_exemption_label)

        // Any null in this chain yields a null theme, which leaves the button's default tone in
        // place.
        val theme = ContextProvider.get().context?.organization?.theme

        applyTheme(theme)
    }

    private fun applyTheme(theme: IPETheme?) {
        if (theme != null) {
            // A custom tone is paired with the theme's branded negative-text colour as its
            // override.
            tone = ButtonTone.CUSTOM
            setToneColorOverride(theme.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR))
        }
    }
}
