/*
 * Draws one entry of a debug environment list in Compose, where the public entry point chooses
 * between a section header and a selectable environment row. A row passes taps to the item's own
 * listener with its environment type, shows a check mark only when selected, and is followed by a
 * divider. Sizes come from getDimens() and colors from the palette or resources.
 */
package org.galmero.physicianfinder.compose.settings.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.uimodels.settings.DebugEnvironmentItem

/**
 * Header text uses the shared header typography with weight, family and color overridden, and adds
 * top and start padding to the caller's modifier.
 */
@Composable
private fun drawEnvironmentHeader(
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(id = R.string.debug_environments_title),
        modifier = modifier.padding(
            top = getDimens().headerTopPadding(),
            start = getDimens().headerStartPadding()
        ),
        style = GalmeroTypography.header.copy(
            fontWeight = FontWeight.SemiBold,
            fontFamily = workSansFamily,
            color = GalmeroColorPalette.purpleLight
        )
    )
}

/**
 * Tapping anywhere on the full-width row calls item.listener with item.environmentType, so
 * selection changes only through that callback.
 */
@Composable
private fun drawEnvironmentItem(
    item: DebugEnvironmentItem,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = getDimens().itemMinHeight())
            .clickable(
                onClick = {
                    item.listener.invoke(item.environmentType)
                }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.title ?: "",
            color = GalmeroColorPalette.lightGrey,
            modifier = modifier.padding(
                horizontal = getDimens().itemHorizontalPadding()
            ),
            style = GalmeroTypography.bodyLarge.copy(
                fontWeight = FontWeight.Medium,
                fontFamily = workSansFamily
            )
        )
        // SpaceBetween places this icon at the row's end edge, opposite the title.
        if (item.isSelected) {
            Icon(
                modifier = modifier.padding(
                    end = getDimens().itemHorizontalPadding()
                ),
                tint = GalmeroColorPalette.purpleLight,
                imageVector = Icons.Filled.Check,
                contentDescription = ""
            )
        }
    }
    // The divider is emitted after the Row, so it lies outside the clickable area.
    HorizontalDivider(
        thickness = getDimens().dividerThickness(),
        color = colorResource(id = R.color.separator_gray)
    )
}


/**
 * When isHeader is true the item is ignored; otherwise a null item draws nothing, so calling with
 * both defaults renders nothing.
 */
@Composable
fun environmentItemLayout(item: DebugEnvironmentItem? = null, isHeader: Boolean = false, modifier: Modifier = Modifier) {
    if (isHeader) {
         drawEnvironmentHeader(modifier)
    } else {
        item?.let {
             drawEnvironmentItem(it, modifier)
        }
    }
}
