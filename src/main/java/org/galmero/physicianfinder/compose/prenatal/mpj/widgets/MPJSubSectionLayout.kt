/*
 * Renders one subsection as an optional header and description, joined into one styled text,
 * followed by its bulleted list. Header and description colors come from color strings parsed with
 * parseColorOrNull. A missing or unparseable color becomes Color.Unspecified, so the span keeps
 * the color of the text style. Link taps inside the list reach the caller through the same onEvent
 * callback.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSubSectionUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.util.parseColorOrNull
import org.galmero.physicianfinder.compose.util.unescapeNewlines

@Composable
fun MPJSubSectionLayout(
    modifier: Modifier = Modifier,
    subSectionUi: MPJSubSectionUI,
    onEvent: (MpjUiEvent) -> Unit = {},
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .applyFsTag(tag = subSectionUi.uiTag)
            .applyPadding(subSectionUi.padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val annotatedString = buildAnnotatedString {
            // Append Header if it exists
            subSectionUi.header?.let { header ->
                if (header.isNotBlank()) {
                    // A null header color or one that fails to parse becomes Unspecified, which
                    // leaves the bodyText color in effect.
                    val headerColor = subSectionUi.headerTextColor
                        ?.let { Color.parseColorOrNull(it) } ?: Color.Unspecified
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            color = headerColor
                        )
                    ) {
                        append(header)
                    }
                    // The space after the header is appended even when there is no description.
                    // The start offset of the description relies on this extra character.
                    append(" ")
                }
            }
            // Append Description if it exists
            subSectionUi.description?.let { description ->
                if (description.isNotBlank()) {
                    // If unescapeNewlines returns null, nothing is appended. The text can then
                    // hold only the header and its trailing space.
                    val cleaned = description.unescapeNewlines()
                    if (cleaned != null) {
                        append(cleaned)
                        // The description starts after the header and its trailing space
                        val start = subSectionUi.header?.takeIf { it.isNotBlank() }?.let { it.length + 1 } ?: 0
                        // The span covers exactly the appended description. For example, header
                        // "Tip" (3 chars) gives start 4, and description "Rest well" (9 chars) is
                        // styled from 4 to 13, the full text length.
                        addStyle(
                            style = SpanStyle(
                                color = subSectionUi.descriptionTextColor
                                    ?.let { Color.parseColorOrNull(it) } ?: Color.Unspecified,
                                fontWeight = FontWeight.Normal
                            ),
                            start = start,
                            end = cleaned.length + start
                        )
                    }
                }
            }
        }

        // Display the Text composable only if there is content
        if (annotatedString.isNotEmpty()) {
            // A header-only string still shows here, trailing space included. An empty string
            // shows no Text at all.
            Text(
                text = annotatedString,
                modifier = Modifier.wrapContentWidth(),
                style = GalmeroTypography.bodyText.copy(
                    fontFamily = workSansFamily,
                    lineHeight = 25.6.sp
                )
            )
        }

        // Padding for the list items container
        val listModifier: Modifier = Modifier.applyPadding(subSectionUi.listPadding)

        // listPadding applies to this inner Column only, apart from the section padding on the
        // outer Column.
        Column(
            modifier = listModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // MPJSubListItemsLayout sorts the items by zOrder, recurses into sublists, and passes
            // link taps on as MpjUiEvent.LinkEvent.
            MPJSubListItemsLayout(listItems = subSectionUi.listItems, onEvent = onEvent)
        }
    }
}
