package org.galmero.physicianfinder.compose.widgets

import androidx.compose.runtime.Composable

/**
 * Empty composable content.
 */
val emptyPreview = @Composable { }

/**
 * Same label as togglePreviewOff, but checked explicitly.
 */
val togglePreviewOn = @Composable {
    GalmeroToggle(
        checked = true,
        label = "Sample Toggle"
    )
}

/**
 * isChecked is omitted here, so the state comes from GalmeroToggle's default.
 */
val togglePreviewOff = @Composable {
    GalmeroToggle(
        label = "Sample Toggle"
    )
}

/**
 * Checked, everything else left at its default.
 */
val toggleNoLabelOn = @Composable {
    GalmeroToggle(
        checked = true
    )
}

/**
 * Every argument left at its default.
 */
val toggleNoLabelOff = @Composable {
    GalmeroToggle()
}
