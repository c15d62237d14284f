/*
 * Renders a block of HTML-encoded text that can be collapsed and expanded by tapping a toggle row.
 * The text is first decoded, then converted to markdown, and drawn by MarkdownText. A local
 * `expanded` flag drives three things at once: the line cap from returnValueForMaxLines, and the
 * label from returnValueForToggleText together with the arrow icon in the toggle row. Tapping the
 * row flips the flag, and the resulting recomposition applies all three changes while
 * animateContentSize smooths the height change.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import dev.jeziellago.compose.markdowntext.MarkdownText
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.convertHTMLToMarkdown
import org.galmero.physicianfinder.compose.util.decodeHTMLString

/**
 * Shows HTML text rendered as markdown, collapsed to [maxLines] lines with an optional
 * "view more" / "view less" toggle.
 */
@Composable
fun GalmeroExpandableHTMLText(
    modifier: Modifier = Modifier,
    text: String,
    viewLessText: String = stringResource(id = R.string.view_less),
    viewMoreText: String = stringResource(id = R.string.view_more),
    initiallyExpanded: Boolean = false,
    maxLines: Int = 4,
    showToggle: Boolean = true,
    textStyle: TextStyle = TextStyle(
        color = GalmeroColorPalette.greenTint,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.01.sp,
        lineHeight = 24.sp,
    ),
) {
    // `remember` has no key, so initiallyExpanded is read only on first composition; later changes
    // to that argument do not reset the state.
    var expanded by remember { mutableStateOf(initiallyExpanded) }
    // The decode and convert steps run again on every recomposition, including each toggle,
    // because their result is not remembered.
    Column(
        modifier = modifier,
        content = {
            MarkdownText(
                convertHTMLToMarkdown(decodeHTMLString(text)),
                Modifier.animateContentSize(
                    animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
                ),
                GalmeroColorPalette.mist,
                maxLines = returnValueForMaxLines(
                    expanded = expanded,
                    showToggle = showToggle,
                    maxLines = maxLines,
                ),
                fontResource = R.font.work_sans,
                style = textStyle,
            )

            if (showToggle) {
                // The row is only built when showToggle is true. In that case
                // returnValueForMaxLines never truncates, so without the row no text stays hidden.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = getDimens().toggleTopPadding)
                        .height(IntrinsicSize.Max)
                        .clickable {
                            // Flipping this state recomposes the markdown with a new maxLines and
                            // swaps both the label and the icon in the same pass.
                            expanded = !expanded
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        val text = returnValueForToggleText(
                            expanded = expanded,
                            viewLessText = viewLessText,
                            viewMoreText = viewMoreText,
                        )
                        Text(
                            text = text,
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.End,
                            style = TextStyle(
                                color = colorResource(R.color.clickable_links_blue),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontStyle = FontStyle.Normal,
                                fontFamily = workSansFamily,
                            ),
                        )
                        Icon(
                            imageVector = if (!expanded) Icons.Filled.ExpandMore else Icons.Filled.ExpandLess,
                            contentDescription = "",
                            modifier = Modifier.padding(start = getDimens().toggleIconStartPadding),
                            tint = colorResource(R.color.clickable_links_blue),
                        )
                    },
                )
            }
        },
    )
}

/**
 * In the collapsed state the row offers the "view more" label. In the expanded state it offers
 * "view less", so the label always names the action a tap will perform.
 */
private fun returnValueForToggleText(
    expanded: Boolean,
    viewLessText: String,
    viewMoreText: String,
): String {
    if (!expanded) return viewMoreText
    return viewLessText
}

/**
 * Int.MAX_VALUE acts as "no line limit" for MarkdownText.
 */
private fun returnValueForMaxLines(
    expanded: Boolean,
    showToggle: Boolean,
    maxLines: Int,
): Int {
    // Only the combination of collapsed and toggle shown yields the cap. For example, maxLines 4
    // with expanded false and showToggle true returns 4. Either expanded true, or showToggle false
    // with maxLines 4, returns Int.MAX_VALUE.
    if (!expanded && showToggle) return maxLines
    return Int.MAX_VALUE
}
