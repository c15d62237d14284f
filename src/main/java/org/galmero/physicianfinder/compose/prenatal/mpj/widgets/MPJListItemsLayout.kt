/*
 * Builds a full-width column with one bullet-point text per item, in zOrder order. Each item gets
 * its own padding through applyPadding, or getDimens().default above and below when it has none,
 * and is tagged with its uiTag. Every bullet uses one fixed body style. A tap on a link inside a
 * bullet goes to the caller's onEvent as MpjUiEvent.LinkEvent.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJItemsUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.widgets.BulletPointItem

/**
 * Renders the items as bullet points, ordered by zOrder instead of by their list position.
 */
@Composable
fun MPJListItemsLayout(
    modifier: Modifier = Modifier,
    listItems: List<MPJItemsUI>,
    onEvent: (MpjUiEvent) -> Unit = {}
) {
    // The caller's modifier applies to this column only, and each item builds a fresh modifier. An
    // empty list gives an empty column that still fills the width.
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // sortedBy is stable, so items with equal zOrder keep their list order.
        listItems.sortedBy { it.zOrder }.forEach { it ->
            val widgetPadding = it.padding?.let { padding -> Modifier.applyPadding(padding) } ?: Modifier.padding(
                vertical = getDimens().default
            )
            // The padding chosen above comes first in the chain and the tag comes after it. The
            // link text goes into the event unchanged.
            BulletPointItem(
                modifier = widgetPadding.applyFsTag(it.uiTag),
                textStyle = GalmeroTypography.body1.copy(
                    color = GalmeroColorPalette.bodyTextColor,
                    fontWeight = FontWeight.Medium,
                    fontFamily = workSansFamily,
                    letterSpacing = 0.002.em,
                    lineHeight = 25.6.sp
                ),
                text = it.value,
                onLinkClick = { linkText ->
                    onEvent.invoke(MpjUiEvent.LinkEvent(linkText))
                }
            )
        }
    }
}
