package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJListItemsUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.widgets.BulletPointItem

/**
 * Renders a bulleted list with its nested sublists. Taps on links in an item's text go out as
 * MpjUiEvent.LinkEvent.
 */
@Composable
fun MPJSubListItemsLayout(
    modifier: Modifier = Modifier,
    listItems: List<MPJListItemsUI>,
    onEvent: (MpjUiEvent) -> Unit = {},
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Ensure listItems are sorted by zOrder
        val sortedItems = listItems.sortedBy { it.zOrder }
        // sortedBy is stable, so items with equal zOrder keep their input order. An item's own
        // padding replaces the default vertical padding rather than adding to it.
        sortedItems.forEach { item ->
            // Apply padding to each element in the list
            val itemModifier = item.padding?.let { padding ->
                Modifier.applyPadding(padding)
            } ?: Modifier.padding(vertical = getDimens().listItemVerticalPadding)

            BulletPointItem(
                modifier = itemModifier.applyFsTag(item.uiTag),
                textStyle = GalmeroTypography.bodyText.copy(
                    color = GalmeroColorPalette.lavender,
                    fontFamily = workSansFamily,
                    lineHeight = 25.6.sp,
                    letterSpacing = 0.002.em
                ),
                text = item.value,
                onLinkClick = { linkText ->
                    onEvent(MpjUiEvent.LinkEvent(linkText))
                }
            )
            // Each level passes a fresh modifier with one start indent, nested inside this Column,
            // so the indent grows with depth. A third-level item sits 2 × subListStartIndent further in than a
            // top-level one. Recursion stops at an empty sublist, which still emits an empty
            // Column.
            MPJSubListItemsLayout(
                modifier = Modifier.padding(start = getDimens().subListStartIndent),// start - indentation set using this.
                listItems = item.sublistItems,
                onEvent = onEvent,
            )
        }
    }
}
