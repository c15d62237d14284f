/*
 * Draws a full-width section with an optional title on an ivory band, followed by an optional
 * Markdown body, both using the shared Work Sans styling and padding. Link taps inside the body go
 * to the caller's onLinkClick callback. The title is remembered against title but is never
 * rewritten, so unlike the header it is not split into balanced lines. A long title is cut off
 * after two lines instead.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import dev.jeziellago.compose.markdowntext.MarkdownText
import org.galmero.physicianfinder.compose.R

@Composable
fun PrenatalContentSection(
    modifier: Modifier = Modifier,
    title: String? = null,
    body: String? = null,
    onLinkClick: ((String) -> Unit)? = null
) {
    // This is seeded from title and seeded again whenever title changes, so a later
    // title value is shown. A null title becomes empty.
    val titleMod by remember(title) { mutableStateOf(title ?: "") }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // A null or empty title leaves out the whole GalmeroColorPalette.ivory band rather than drawing it empty.
        if (titleMod.isNotEmpty()) {
            // The ivory background fills the full width. The Text inside carries both paddings, so
            // the band grows taller and wider by those amounts around the title.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GalmeroColorPalette.ivory)
            ) {
                // maxLines is the only limit on long titles. Text past the second line is dropped
                // rather than rebalanced.
                Text(
                    text = titleMod,
                    modifier = Modifier
                        .padding(horizontal = getDimens().horizontalPadding)
                        .padding(vertical = getDimens().verticalPadding),
                    maxLines = 2,
                    style = GalmeroTypography.body1.copy(
                        color = GalmeroColorPalette.tealAccent,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = workSansFamily,
                        letterSpacing = 0.002.em,
                        lineHeight = 21.6.sp
                    )
                )
            }
        }

        // A null body draws no Markdown at all. An empty string still places the Markdown view
        // with its padding.
        body?.let { content ->
            MarkdownText(
                markdown = content,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getDimens().horizontalPadding)
                    .padding(top = getDimens().verticalPadding),
                color = GalmeroColorPalette.navy,
                fontResource = R.font.work_sans,
                style = GalmeroTypography.body1.copy(
                    color = GalmeroColorPalette.bodyTextColor,
                    fontSize = 16.sp,
                    fontFamily = workSansFamily,
                    letterSpacing = 0.002.em,
                    lineHeight = 25.6.sp
                ),
                onLinkClicked = { link ->
                    onLinkClick?.invoke(link)
                }
            )
        }
    }
}
