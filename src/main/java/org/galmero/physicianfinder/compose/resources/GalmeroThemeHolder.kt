/*
 * Reads the colors and dimensions supplied by the nearest colorsLocal and dimensLocal providers.
 */
package org.galmero.physicianfinder.compose.resources

import androidx.compose.runtime.Composable

object GalmeroThemeHolder {
    val colors: GalmeroColors
        @Composable
        get() = colorsLocal.current

    val dimens: GalmeroDimens
        @Composable
        get() = dimensLocal.current
}
