/*
 * Renders a menu button by passing the filled Menu icon, a localized content description and a
 * localized click hint to CoreIconButton.
 */
package com.brivitra.patientengagement.core.compose.button.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.brivitra.patientengagement.core.R

/**
 * A [Menu] icon button
 */
@Composable
fun CoreMenuIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The icon keeps CoreIconButton's 32 dp default size, and its tint comes from the theme's bar
    // button color.
    CoreIconButton(
        onClick = onClick,
        imageVector = Icons.Filled.Menu,
        modifier = modifier,
        contentDescription = stringResource(R.string.wp_header_menu_accessibility_label),
        hint = stringResource(R.string.wp_header_menu_accessibility_hint)
    )
}

@Preview
@Composable
private fun CoreMenuIconButtonPreview() {
    // A no-op click is enough here because the preview only draws the button.
    CoreMenuIconButton(onClick = { })
}
