/*
 * Holds ready-made composable action slots for a row: each draws a close icon button whose click
 * does nothing, and some add the bar menu after it. Callers pass these values directly as row
 * content.
 */
package com.brivitra.patientengagement.core.compose.bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.brivitra.patientengagement.core.compose.bar.menu.CoreBarMenu
import com.brivitra.patientengagement.core.compose.button.icon.CoreCloseIconButton

/**
 * The close button is emitted first, so the row places the menu after it on the end side.
 */
internal val closeAndMenuActions: @Composable RowScope.() -> Unit = {
    // Click is ignored
    CoreCloseIconButton(onClick = { })
    CoreBarMenu()
}

internal val closeActions: @Composable RowScope.() -> Unit = {
    // Click is ignored
    CoreCloseIconButton(onClick = { })
}

internal val secondCloseActions: @Composable RowScope.() -> Unit = {
    // Click is ignored
    CoreCloseIconButton(onClick = { })
}

internal val thirdCloseActions: @Composable RowScope.() -> Unit = {
    // Click is ignored
    CoreCloseIconButton(onClick = { })
}

internal val secondCloseAndMenuActions: @Composable RowScope.() -> Unit = {
    // Click is ignored
    CoreCloseIconButton(onClick = { })
    CoreBarMenu()
}

internal val fourthCloseActions: @Composable RowScope.() -> Unit = {
    // Click is ignored
    CoreCloseIconButton(onClick = { })
}

/**
 * Same content as closeAndMenuActions: a close button, then the menu.
 */
internal val thirdCloseAndMenuActions: @Composable RowScope.() -> Unit = {
    // Click is ignored
    CoreCloseIconButton(onClick = { })
    CoreBarMenu()
}
