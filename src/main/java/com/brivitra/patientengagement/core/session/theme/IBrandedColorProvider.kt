package com.brivitra.patientengagement.core.session.theme

import com.brivitra.patientengagement.core.session.IPETheme

/**
 * Gives the branded colors of a theme; null when the theme has none for the color.
 */
interface IBrandedColorProvider {
    fun getBrandedColor(color: IPETheme.BrandedColor): Int?
}
