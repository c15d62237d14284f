/*
 * Adds quick-link image tiles to a lazy grid by grouping the options into rows of columnCount and
 * placing each row as one full-width grid item. Each tile shows the option's image, or a loading
 * drawable when it has none. Each tile gets a tag built by filling quickLinkFSTag with the
 * option's uiTag, and it passes the clicked option to onQuickLinkClicked.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.formatTagPattern

/**
 * columnCount must be positive because chunked rejects a size of zero or less, and an empty
 * options list adds no grid items. For example, 10 options with 4 columns give rows of 4, 4 and 2.
 */
fun LazyGridScope.wayfindingQuickLinkGridLayout(
    modifier: Modifier = Modifier,
    columnCount: Int = 4,
    quickLinkFSTag: String = "",
    options: List<WayfindingQuickLinkItem> = listOf(),
    onQuickLinkClicked: (WayfindingQuickLinkItem) -> Unit = {}
) {
    // Each chunk of options becomes one grid item spanning the whole line.
    options.chunked(columnCount).forEach { rows ->
        item(span = { GridItemSpan(maxLineSpan) }) {
            // The caller's modifier is applied to every row separately, not once to the grid.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = getDimens().horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(getDimens().itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                rows.forEach { opt ->
                    val uiTag = opt.uiTag.orEmpty()
                    // A null uiTag is formatted as an empty string, so every tile still gets a tag
                    // derived from quickLinkFSTag.
                    val quickLinkItemFSTag = quickLinkFSTag.formatTagPattern(uiTag)
                    // Equal weights share the row width among this row's tiles, so the tiles in a
                    // shorter final row each get a larger share.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .width(87.dp)
                            .height(60.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Only the image is clickable, so taps on the empty box area around a
                        // Fit-scaled image do nothing.
                        Image(
                            painter = painterResource(
                                id = opt.imageAsset
                                    ?: R.drawable.galmero_loading_image
                            ),
                            contentDescription = "preview only image",
                            modifier = Modifier.applyFsTag(quickLinkItemFSTag).clickable { onQuickLinkClicked(opt) },
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
        }
    }
}
