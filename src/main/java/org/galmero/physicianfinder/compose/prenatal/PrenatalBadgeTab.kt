/*
 * Shows the user's badges as a three-column lazy grid built from a BadgeTabUI. Each badge becomes
 * one fixed-size cell whose image depends on whether the badge is earned. Tapping a cell passes a
 * PrenatalBadgeEvent to the caller through onEvent. The grid's scroll state can come from the
 * caller or be remembered here.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.mpj.widgets.FirebaseImageLayout
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalBadgeEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeTabUI

/**
 * gridState defaults to a remembered LazyGridState, so the scroll position survives recomposition,
 * and a caller can pass its own to read or drive scrolling. onEvent defaults to a no-op, so clicks
 * do nothing unless the caller handles them.
 */
@Composable
fun BadgeTab(
    modifier: Modifier = Modifier,
    tabUi : BadgeTabUI,
    gridState: LazyGridState = rememberLazyGridState(),
    onEvent: (PrenatalBadgeEvent) -> Unit = {},
) {

    val tabSpacing = getDimens().MPad

    // The grid has a fixed three columns, with the same Dimen32 step used for side padding and for
    // the gaps between rows and columns. The leading item's span of 3 equals this column count.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = getDimens().Dimen32),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(getDimens().Dimen32),
        horizontalArrangement = Arrangement.spacedBy(getDimens().Dimen32),
    ) {
        // Leading item spanning the full row
        item(span = { GridItemSpan(3) }) {
        }
        // Each badge adds one item in list order, with no key, so items are matched by position
        // across updates. An empty badges list leaves only the leading row.
        tabUi.badges.forEach { content ->
            item {
                // The fixed size keeps all cells the same whatever image loads, and the image is
                // centred inside it.
                Box(
                    modifier = Modifier
                        .height(112.7f.dp)
                        .width(109.7f.dp),
                    contentAlignment = Alignment.Center
                ){
                    // Shows the medium asset's enabled image when the badge is earned and the
                    // disabled one otherwise. If imageAssets or medium is null, null is passed and
                    // FirebaseImageLayout gets only the fallback drawables. The click event fires whether
                    // or not the badge is earned.
                    FirebaseImageLayout(
                        modifier = Modifier
                            .clickable { onEvent(PrenatalBadgeEvent.BadgeItemClickEvent(item = content)) },
                        image = content.imageAssets?.medium?.let { if(content.badgeEarned) it.enabled else it.disabled },
                        placeholderRes = R.drawable.galmero_loading_image,
                        errorRes = R.drawable.galmero_loading_image
                    )
                }
            }
        }
    }
}
