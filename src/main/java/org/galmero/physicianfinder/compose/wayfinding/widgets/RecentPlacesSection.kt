/*
 * Adds the recent-places rows to a lazy grid from inside its content lambda, so it runs as a
 * grid-building call rather than as a composable. Every entry spans maxLineSpan, so the header and
 * each place fill a whole grid line whatever the column count. Each place is drawn by
 * RecentlySavedItemLayout, which sends a tap on its text to onDetailItem and its Go button to
 * onAction.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.widgets.ClickableLink

/**
 * The recent places of the default sheet: a full-width header with a clear link, then one row
 * per place, the primary places before the secondary ones. Nothing is added when both are empty.
 */
fun LazyGridScope.recentPlacesSection(
    primaryItems: List<WayfindingDetailItemUi>,
    secondaryItems: List<WayfindingDetailItemUi>,
    onAction: (WayfindingDetailItemUi) -> Unit,
    onDetailItem: (WayfindingDetailItemUi) -> Unit,
    onCategoryClosed: () -> Unit,
) {
    // The concatenation keeps the order: with two primary places and one secondary place, the list
    // is p1, p2, s1.
    val places = primaryItems + secondaryItems
    // Returning before item() means an empty history leaves no header without places below it.
    if (places.isEmpty()) return
    item(span = { GridItemSpan(maxLineSpan) }) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = getDimens().smallSpacing),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = stringResource(R.string.wayfinding_recent_places_title), style = GalmeroTypography.bodyLarge)
            // The clear link calls onCategoryClosed directly, with no confirmation step.
            ClickableLink(text = stringResource(R.string.input_field_clear), onClick = onCategoryClosed)
        }
    }
    items(places, span = { GridItemSpan(maxLineSpan) }) { place ->
        RecentlySavedItemLayout(item = place, onItemClick = onDetailItem, onSecondaryClick = onAction)
    }
}
