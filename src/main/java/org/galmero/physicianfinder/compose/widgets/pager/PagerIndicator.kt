/*
 * Renders a horizontal row of small round dots for a pager, one per page, with the current page
 * picked out and a spoken "page of total" description on the row.
 */
package org.galmero.physicianfinder.compose.widgets.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

/** One dot per page, the current page's dot filled in the accent colour. */
@Composable
fun PagerIndicator(pageCount: Int, modifier: Modifier = Modifier, currentPage: Int) {
    // The description is 1-based, so currentPage 0 of 3 pages reads "1 / 3".
    Row(
        modifier = modifier.semantics { contentDescription = "${currentPage + 1} / $pageCount" },
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A pageCount of zero or less draws no dots, but the row keeps its description. A
        // currentPage outside 0 until pageCount highlights no dot.
        repeat(pageCount) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        if (index == currentPage) GalmeroColorPalette.purple500 else GalmeroColorPalette.cloud,
                        CircleShape
                    )
            )
        }
    }
}
