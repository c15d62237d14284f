/*
 * Builds a close button by handing the filled Close icon and a localized description to
 * CoreIconButton, so callers supply only the click handler and an optional modifier.
 */
package com.brivitra.patientengagement.core.compose.button.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.brivitra.patientengagement.core.R

@Composable
fun CoreCloseIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CoreIconButton(
        onClick = onClick,
        imageVector = Icons.Filled.Close,
        modifier = modifier,
        contentDescription = stringResource(R.string.wp_core_mychartweb_close),
    )
}

@Preview
@Composable
private fun CoreCloseIconButtonPreview() {
    // Renders the button for the design preview with a no-op click handler.
    CoreCloseIconButton(onClick = {})
}
