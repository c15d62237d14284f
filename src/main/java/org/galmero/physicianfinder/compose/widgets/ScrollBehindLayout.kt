/*
 * Stacks a fixed header above a vertically scrolling body inside one column. The body takes all
 * remaining height through weight(1f) and scrolls with a remembered ScrollState. A derived flag
 * tracks whether that scroll offset is zero. When the offset is not zero, the header gains an
 * app-bar shadow and a higher zIndex, so it looks raised above the content scrolling beneath it.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.zIndex

@Composable
fun ScrollBehindLayout(
    modifier: Modifier = Modifier,
    topContent: @Composable () -> Unit,
    scrollableContent: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered so the offset survives recomposition; this one state drives both the body's
        // scrolling and the header's shadow.
        val scrollState = rememberScrollState()
        // derivedStateOf makes readers recompose only when the boolean flips: scrolling from
        // offset 0 to 40 causes one change, 40 to 80 none.
        val isAtTop by remember {
            derivedStateOf { scrollState.value == 0 }
        }

        // Top (fixed) content, raised with a shadow once the body is scrolled
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .layoutId("topContent")
                .let { if (!isAtTop) it.shadow(AppBarDefaults.TopAppBarElevation).zIndex(1f) else it }
        ) {
            // The header wraps its own height, so the weighted body below receives whatever height
            // is left.
            topContent()
        }

        // Scrollable content
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .layoutId("bodyContent"),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Body children are centred horizontally, while the header keeps start alignment.
            scrollableContent()
        }
    }
}
