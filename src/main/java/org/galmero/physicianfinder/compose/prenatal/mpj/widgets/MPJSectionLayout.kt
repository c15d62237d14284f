/*
 * Lays out one section: an optional header, then a description and the section's child views. The
 * description and children are built once as a content lambda, so both branches reuse the same
 * body. A collapsible section hands that content and its expanded and collapsed headers to
 * MPJCollapsibleSection. Otherwise a column shows both headers through MPJSectionHeaderLayout,
 * above the content.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSectionUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.parseColorOrNull

@Composable
fun MPJSectionLayout(
    modifier: Modifier = Modifier,
    sectionUi: MPJSectionUI,
    onEvent: (MpjUiEvent) -> Unit = {}
) {
    // The inner column gets the section tag, and gets a background only when the background color
    // string is non-empty.
    val content: @Composable () -> Unit = {

        val sectionModifier = Modifier.applyFsTag(sectionUi.uiTag)
            .conditional(!sectionUi.sectionBackgroundColor.isNullOrEmpty()) {
                // The empty-string fallback only satisfies the nullable type, since the condition
                // already ruled out null; a string that fails to parse yields Color.Unspecified
                // instead of an error.
                val color = Color.parseColorOrNull(sectionUi.sectionBackgroundColor ?: "")
                background(color ?: Color.Unspecified)
            }

        Column(
            modifier = sectionModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MPJDescriptionLayout(
                modifier = Modifier,
                sectionDescriptionUi = sectionUi.descriptionSection,
                onEvent = onEvent
            )

            MPJChildSectionsLayout(
                modifier = Modifier.applyFsTag(sectionUi.uiTag).applyPadding(sectionUi.padding),
                ui = sectionUi.views,
                onEvent = onEvent
            )
        }
    }

    // Only in the collapsible branch does the section padding go on the outer modifier; in both
    // branches it is also applied to the child sections.
    if (sectionUi.isCollapsible) {
        MPJCollapsibleSection(
            modifier = modifier.applyPadding(sectionUi.padding),
            expandedHeader = sectionUi.headerSection,
            collapsedHeader = sectionUi.headerSectionSmall,
            tag = sectionUi.itemId,
            onEvent = onEvent,
            content = content
        )
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MPJSectionHeaderLayout(
                headerSection = sectionUi.headerSection,
                headerSectionSmall = sectionUi.headerSectionSmall,
                itemId = sectionUi.itemId,
                onEvent = onEvent
            )

            content()
        }
    }
}
