package org.galmero.physicianfinder.compose.util

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

/** The app's switch: a white thumb on the brand purple when on, on light grey when off. */
@Composable
fun SwitchDefaults.galmeroSwitchColors(): SwitchColors = colors(
    checkedThumbColor = GalmeroColorPalette.white,
    checkedTrackColor = GalmeroColorPalette.purple500,
    uncheckedThumbColor = GalmeroColorPalette.white,
    uncheckedTrackColor = GalmeroColorPalette.paleGrey,
    uncheckedBorderColor = GalmeroColorPalette.paleGrey,
)
