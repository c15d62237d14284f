/*
 * Shows a swipeable row of pages with a row of dots that marks and changes the current page.
 * MyChartPagerView draws each page by calling the view at that page's index, then hands the
 * pager's current page to PageIndicator. PageIndicator never moves the pager itself; every page
 * change it asks for goes through onClick, so the caller must scroll pagerState there. When
 * TalkBack is on, swiping is turned off and each dot becomes a focusable, clickable target
 * instead.
 */
package com.brivitra.patientengagement.homepage.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun MyChartPagerView(
    pagerState: PagerState,
    talkBackEnabled: Boolean,
    views: List<@Composable (() -> Unit)>,
    pageCount: Int,
    selectedColor: Color,
    unselectedColor: Color,
    indicatorHeight: Dp,
    onClick: (Int) -> Unit,
    labelForAccessibility: String,
) {
    Box(Modifier.fillMaxWidth()) {
        // views is indexed by page number, so it needs an entry for every page that pagerState
        // reports.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = !talkBackEnabled
        ) { page -> views[page]() }

        // Reading currentPage here makes this recompose whenever the page settles, so the
        // indicator follows swipes.
        val selectedPage = pagerState.currentPage
        PageIndicator(
            pageCount,
            selectedPage,
            selectedColor,
            unselectedColor,
            indicatorHeight,
            onClick,
            talkBackEnabled,
            labelForAccessibility,
        )
    }
}

@Composable
fun PageIndicator(
    numPages: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unselectedColor: Color,
    indicatorHeight: Dp,
    onClick: (Int) -> Unit,
    talkBackEnabled: Boolean,
    labelForAccessibility: String,
) {
    val dotWidth = 7.dp
    val spacerWidth = 8.dp
    // One 7dp dot per page and one 8dp gap on each side of every dot; for 3 pages this is 3*7 +
    // 4*8 = 53dp, which matches the spacers laid out below.
    val totalDotAreaWidthDp = numPages * dotWidth + (numPages + 1) * spacerWidth
    // Tap offsets are in pixels, so the dp width is scaled by density; at density 2, 53dp becomes
    // 106px and the halves split at 53px.
    val totalDotAreaWidth = LocalDensity.current.density * totalDotAreaWidthDp.value

    // pointerInput(Unit) never restarts its gesture block, so the block reads these updated states
    // to see the latest page and TalkBack flag rather than the values from the first composition.
    val selectedPage by rememberUpdatedState(selectedIndex)
    val isTalkBackEnabled by rememberUpdatedState(talkBackEnabled)

    Box(
        Modifier
            .fillMaxWidth()
            .height(indicatorHeight)
            .wrapContentHeight(Alignment.Bottom)
    ) {
        Box(
            Modifier
                .height(28.dp)
                .wrapContentWidth()
                .align(Alignment.Center)
                .pointerInput(Unit) {
                    // A tap on the right half moves to the next page, on the left half to the previous one
                    detectTapGestures { offset ->
                        if (offset.x >= totalDotAreaWidth / 2 && selectedPage < numPages - 1)
                            onClick(selectedPage + 1)
                        else if (offset.x < totalDotAreaWidth / 2 && selectedPage > 0)
                            onClick(selectedPage - 1)
                    }
                }
        ) {
            LazyRow(Modifier.align(Alignment.Center)) {
                items(numPages) { index ->
                    Spacer(modifier = Modifier.padding(horizontal = spacerWidth / 2))
                    var dotModifier = Modifier
                        .size(dotWidth)
                        .clip(CircleShape)
                        .background(
                            if (index == selectedIndex) selectedColor else unselectedColor
                        )
                    // Only under TalkBack does each dot get its own click target; otherwise taps
                    // reach the half-width gesture handler on the parent.
                    if (isTalkBackEnabled) {
                        dotModifier = dotModifier
                            .clickable(onClick = { onClick(index) })
                            .focusable()
                            .semantics {
                                // With label "Photo", the selected first dot reads "Current Photo
                                // 1 selected." and the second dot reads "Photo 2.".
                                contentDescription =
                                    if (index == selectedIndex) "Current $labelForAccessibility ${index + 1} selected." else "$labelForAccessibility ${index + 1}."
                                traversalIndex = 2f
                            }
                    }
                    Box(modifier = dotModifier)

                    // The extra gap after the last dot gives the numPages + 1 gaps counted in the
                    // width formula.
                    if (index == numPages - 1) {
                        Spacer(modifier = Modifier.padding(horizontal = spacerWidth / 2))
                    }
                }
            }
        }
    }
}
