/*
 * Renders a debug settings block for a session URL. A header row holds an info icon, a title and
 * an enable checkbox, followed by a description. A second row shows the URL, or a fallback
 * message, with a copy icon, and a divider closes the block. The composable keeps no state of its
 * own: the caller supplies enabled and sessionUrl and receives every user action as a DebugUiEvent
 * through onEvent.
 */
package org.galmero.physicianfinder.compose.settings.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.DebugUiEvent
import org.galmero.physicianfinder.compose.util.IconResource
import org.galmero.physicianfinder.compose.widgets.GalmeroCheckBox

/**
 * With all defaults (disabled, null URL, no-op handler) it shows the fallback text, no copy icon,
 * and an unchecked box whose clicks go nowhere.
 */
@Composable
fun DebugFullstorySessionUrl(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    sessionUrl: String? = null,
    onEvent: (DebugUiEvent) -> Unit = {},
) {
    // The clipboard is read here during composition because the clickable lambda below runs
    // outside composition and cannot read CompositionLocals itself.
    val clipboard = LocalClipboardManager.current
    val dimens = getDimens()
    Column(
        modifier = modifier
            .padding(horizontal = getDimens().defaultPadding()),
    ) {
        // Items are spaced by defaultPadding via spacedBy, and the icon's own end padding is added
        // on top of that gap.
        Row(
            modifier = Modifier
                .padding(horizontal = getDimens().defaultPadding())
                .defaultMinSize(minHeight = getDimens().minRowHeight()),
            horizontalArrangement = Arrangement.spacedBy(getDimens().defaultPadding()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding placed after size falls inside the fixed iconSize box, so it shrinks the
            // drawn glyph rather than widening the row.
            Icon(painter = IconResource.fromImageVector(Icons.Filled.Info).asPainterResource(),
                contentDescription = "",
                modifier = Modifier
                    .size(getDimens().iconSize())
                    .padding(end = getDimens().defaultPadding()),
                tint = GalmeroColorPalette.purpleLight)
            Text(stringResource(id = R.string.debug_fullstory_sessionurl_title),
                modifier = Modifier.padding(horizontal = getDimens().textPadding()),
                color = GalmeroColorPalette.lightGrey,
                style = GalmeroTypography.titleStyle.copy(
                    fontWeight = FontWeight.Normal,
                    fontFamily = GalmeroTypography.fontFamily,
                ),
            )
            // The new checked value is ignored and only a toggle event is sent, so the box changes
            // only once the caller flips its state and passes a new enabled.
            GalmeroCheckBox(text = stringResource(id = R.string.debug_enable_option),
                checked = enabled,
                onCheckedChange = {
                    onEvent(DebugUiEvent.ToggleFullstory)
                })
        }
        // Padded with textPadding inside the column, so it lines up with the URL text in the row
        // below rather than with the header icon.
        Text(stringResource(id = R.string.debug_fullstory_sessionurl_description),
            modifier = Modifier.padding(horizontal = getDimens().textPadding()),
            color = GalmeroColorPalette.lightGrey,
            style = GalmeroTypography.bodyStyle.copy(
                fontWeight = FontWeight.Normal,
                fontFamily = GalmeroTypography.fontFamily,
            ),
        )
        Row(
            modifier = Modifier
                .padding(horizontal = getDimens().textPadding(), vertical = getDimens().defaultPadding())
                .defaultMinSize(minHeight = getDimens().minRowHeight()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The copy icon exists only when a URL is present, so a null URL leaves nothing
            // clickable; inside this branch sessionUrl is smart-cast to String for
            // AnnotatedString.
            if (sessionUrl != null) {
                Icon(painter = IconResource.fromImageVector(Icons.Filled.ContentCopy).asPainterResource(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(getDimens().iconSize())
                        .padding(end = getDimens().defaultPadding())
                        .clickable {
                            // Copy the session URL to the clipboard
                            clipboard.setText(AnnotatedString(sessionUrl))
                            // The event is sent after setText, so the handler runs once the
                            // clipboard already holds the URL.
                            onEvent(DebugUiEvent.CopyFullstoryUrl)
                        },
                    tint = GalmeroColorPalette.purpleLight)
            }
            // A null URL shows this literal message, which is not a string resource and so is not
            // localized like the other labels.
            Text(sessionUrl ?: "N/A - Ensure we haven't exceeded our monthly limit.",
                color = GalmeroColorPalette.lightGrey,
                style = GalmeroTypography.bodyStyle.copy(
                    fontWeight = FontWeight.Normal,
                    fontFamily = GalmeroTypography.fontFamily,
                ))
        }
        // The divider's vertical padding adds space above and below it, separating this block from
        // whatever follows.
        Divider(modifier = Modifier
            .padding(vertical = getDimens().defaultPadding()),
            thickness = getDimens().dividerThickness(),
            color = colorResource(id = R.color.separator_gray))
    }
}
