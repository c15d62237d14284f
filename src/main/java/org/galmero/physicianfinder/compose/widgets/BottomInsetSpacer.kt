/*
 * Adds a Spacer whose size comes only from applySystemNavBarPadding applied to the caller's
 * modifier.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.util.applySystemNavBarPadding

@Composable
fun BottomInsetSpacer(
    modifier: Modifier = Modifier
) {
    Spacer(
        modifier = modifier.applySystemNavBarPadding()
    )
}
