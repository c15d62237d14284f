/*
 * Lays out pageCount pages side by side in a row as wide as all of them and pages through it
 * horizontally. A swipe anchor sits at each multiple of the page width, and the pager's pixel
 * offset is copied into a scroll state that takes no gestures of its own, so the row follows the
 * swipe. When the settled page changes, the height may be updated from snapTargets and
 * onPageChanged is called. startPage and targetPage move the pager by animation.
 */
package org.galmero.physicianfinder.compose.widgets.pager

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import org.galmero.physicianfinder.compose.util.dpToPx

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SwipeLayout(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    snap: Boolean = true,
    startPage: Int = 0,
    pageCount: Int,
    targetPage: Int,
    snapTargets: Map<Int, Int> = mutableMapOf(),
    itemsFactory: @Composable (Int) -> Unit,
    onPageChanged: (index: Int) -> Unit = {}
) {

    // Layout height in dp, updated from snapTargets for the current page.
    var page by remember { mutableStateOf(Int.MAX_VALUE) }

    // Scroll position is driven only by the effect below, never by touch.
    val scrollState: ScrollState = rememberScrollState(0)
    val pagerState: SwipeableState<Int> = rememberSwipeableState(0)

    // maxWidth is used as one page's width; unless enabled, the height comes from page, which
    // stays Int.MAX_VALUE until a snapTargets entry sets it.
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth()
            .conditionalIfElse(
                enabled,
                { wrapContentHeight() },
                { height(page.dp) }
            )
    ) {

        // Synchronize scroll and pager offset
        LaunchedEffect(pagerState.offset.value) {
            // reverseDirection makes a leftward drag grow the offset, so it can serve directly as
            // the scroll position, e.g. page 2 at 360px per page gives scrollTo(720).
            scrollState.scrollTo(pagerState.offset.value.toInt())
        }

        LaunchedEffect(pagerState.currentValue) {
            val index = pagerState.currentValue
            // Missing keys, zero or negative heights keep the previous height; onPageChanged still
            // fires, including for the initial page 0.
            if (snapTargets.isNotEmpty()) {
                snapTargets[index]?.let {
                    if (it > 0) page = it
                }
            }
            onPageChanged(index)
        }

        LaunchedEffect(Unit) {
            // With pageCount 3, a startPage of 3 is skipped and the pager stays on page 0.
            if (startPage <= pageCount.minus(1)) {
                pagerState.animateTo(startPage)
            }
        }

        LaunchedEffect(targetPage) {
            // Runs on first composition and again on every change of targetPage.
            pagerState.animateTo(targetPage)
        }

        // With no pages, nothing inside the box is composed.
        if (pageCount > 0) {
            val scrollContainerSize = Modifier.width(
                this@BoxWithConstraints.maxWidth * pageCount
            )

            val scrollContainerModifier: Modifier = scrollContainerSize
                .swipeable(
                    state = pagerState,
                    anchors = (0 until pageCount).associateBy {
                        // Keys are pixel offsets, values are page indices: at 360px per page,
                        // three pages anchor at 0, 360 and 720.
                        it * dpToPx(this@BoxWithConstraints.maxWidth)
                    },
                    orientation = Orientation.Horizontal,
                    enabled = snap,
                    reverseDirection = true
                )

            val layoutModifier = scrollContainerModifier.horizontalScroll(
                state = scrollState,
                enabled = false
            )

            Row(
                modifier = layoutModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (i in 0 until pageCount) {
                    Box(
                        modifier = Modifier.width(this@BoxWithConstraints.maxWidth),
                        contentAlignment = Alignment.TopStart,
                        propagateMinConstraints = false
                    ) {
                        // Each page gets exactly the container width, so the anchors line up with
                        // page edges.
                        itemsFactory(i)
                    }
                }
            }
        }
    }
}
