/*
 * Shows a bold section heading for the debug settings. The text is looked up from a string
 * resource ID and colored with the primary color of the Material (not Material3) theme in scope.
 */
package org.galmero.physicianfinder.compose.settings.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroTypography


import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily

/**
 * `label` is a string resource ID, not text. It is resolved with `stringResource` on each
 * composition, so an invalid ID fails at that point.
 */
@Composable
fun DebugHeaderItem(
    modifier: Modifier = Modifier,
    label: Int,
) {
    // Only start, top and bottom padding are set. `headerTopPadding` separates the heading from
    // the content above it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.padding(
            start = getDimens().defaultPadding(),
            top = getDimens().headerTopPadding(),
            bottom = getDimens().defaultPadding(),
        )
    ) {
        Text(
            text = stringResource(id = label),
            style = GalmeroTypography.headerTextStyle.copy(
                color = MaterialTheme.colors.primary,
                fontWeight = FontWeight.Bold,
                fontFamily = workSansFamily
            )
        )
    }
}
