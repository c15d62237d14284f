/*
 * Draws a debug block for the settings screen. It has four parts from top to bottom: a header row
 * with an info icon and a title, then filename and version entries, then a description, then a
 * gray divider. `DebugGozioMetaDataItem` builds the layout and hands each label/value pair to the
 * private `MetaDataItem`. Sizes come from `getDimens()` and colors come from
 * `GalmeroColorPalette`, so spacing and tint follow those shared resources.
 */
package org.galmero.physicianfinder.compose.settings.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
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
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getTypography
import org.galmero.physicianfinder.compose.util.IconResource

/**
 * Both values are optional, and passing null is expected. A missing value is still drawn, using
 * the fallback text inside `MetaDataItem`, so the two rows always appear.
 */
@Composable
fun DebugGozioMetaDataItem(
    modifier: Modifier = Modifier,
    filename: String? = null,
    version: Int? = null
) {
    // Padding builds up through the nesting. Metadata entries sit inside this padding, the inner
    // column's `defaultPadding` and `MetaDataItem`'s own `contentPadding`.
    Column(
        modifier = modifier
            .padding(horizontal = getDimens().defaultPadding())
    ) {
        // `defaultMinSize` keeps the header at least `minRowHeight()` tall even when the title
        // text is shorter. `spacedBy` adds a `defaultPadding` gap between the icon and the title.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = getDimens().defaultPadding())
                .defaultMinSize(minHeight = getDimens().minRowHeight()),
            horizontalArrangement = Arrangement.spacedBy(getDimens().defaultPadding())
        ) {
            // The end padding is applied after `size`, so it sits inside the `iconSize()` box. The
            // drawn glyph is therefore narrower than `iconSize()` by `defaultPadding`.
            Icon(
                painter = IconResource.fromImageVector(Icons.Filled.Info).asPainterResource(),
                contentDescription = "",
                modifier = Modifier
                    .size(getDimens().iconSize())
                    .padding(end = getDimens().defaultPadding()),
                tint = GalmeroColorPalette.iconTint(),
            )
            Text(
                text = stringResource(id = R.string.debug_gozio_metadata_title),
                modifier = Modifier.padding(horizontal = getDimens().contentPadding()),
                color = GalmeroColorPalette.textColor(),
                style = GalmeroTypography.primaryText.copy(
                    fontWeight = FontWeight.Light,
                    fontFamily = workSansFamily
                )
            )
        }
        // Groups the filename and version entries so they share one extra horizontal indent.
        Column(
            modifier = Modifier
                .padding(horizontal = (getDimens().defaultPadding()))
        ) {
            MetaDataItem(stringResource(id = R.string.debug_gozio_metadata_filename_label), value = filename)
            // The version is turned into text only when present. For example, 7 becomes "7", while
            // null stays null and triggers the fallback string in `MetaDataItem`.
            MetaDataItem(stringResource(id = R.string.debug_gozio_metadata_version_label), value = version?.toString())

        }
        Text(
            text = stringResource(id = R.string.debug_gozio_metadata_description),
            modifier = Modifier.padding(getDimens().contentPadding()),
            color = GalmeroColorPalette.textColor(),
            style = GalmeroTypography.secondaryText.copy(fontFamily = workSansFamily)
        )
        Divider(
            color = colorResource(id = R.color.separator_gray),
            thickness = getDimens().dividerThickness(),
            modifier = Modifier.padding(vertical = getDimens().defaultPadding())
        )
    }
}

/**
 * Shows a label above its value in a column. The label uses a medium weight, and the value uses a
 * light weight with the primary text style.
 */
@Composable
private fun MetaDataItem(
    label: String,
    modifier: Modifier = Modifier,
    value: String? = null,
) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        modifier = modifier.padding(horizontal = getDimens().contentPadding(), vertical = getDimens().verticalPadding()),
    ) {
        Text(
            text = label,
            color = GalmeroColorPalette.textColor(),
            style = GalmeroTypography.secondaryText.copy(
                fontWeight = FontWeight.Medium,
                fontFamily = workSansFamily
            ),
        )
        // A null value shows the `debug_gozio_metadata_version_labelAlt` string instead. This
        // fallback is used for both the filename and version rows.
        Text(
            text = value ?: stringResource(id = R.string.debug_gozio_metadata_version_labelAlt),
            color = GalmeroColorPalette.textColor(),
            style = GalmeroTypography.primaryText.copy(
                fontWeight = FontWeight.Light,
                fontFamily = workSansFamily
            ),
        )
    }
}
