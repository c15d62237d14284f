/*
 * Draws a snapping list inside a Box, with an optional one-row selector Surface centred behind it.
 * The LazyColumn pads the real rows with rowCount / 2 blank rows above and below, so the first and
 * last items can reach the middle. A LaunchedEffect keyed on isScrollInProgress finds the centred
 * index once scrolling stops and hands it to indexMapping.
 */
package com.ralderex.wheel_picker_compose.core

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

/**
 * A wheel of [count] rows, [rowCount] of them visible, that snaps to a row. The middle row is the
 * selection; when scrolling stops, [indexMapping] gets its index and may return another index to
 * move to.
 */
@Composable
fun WheelPicker(
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    count: Int,
    rowCount: Int,
    size: DpSize,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    indexMapping: (Int) -> Int? = { null },
    content: @Composable LazyItemScope.(index: Int) -> Unit,
) {
    // A 150.dp height with 5 rows gives 30.dp rows.
    val rowHeight = size.height / rowCount
    val state = rememberLazyListState(startIndex)
    LaunchedEffect(state.isScrollInProgress) {
        if (!state.isScrollInProgress) {
            // The leading blank rows make the first visible list index equal to the real index of
            // the centred item. A first row that is partly scrolled off counts as passed: index 3
            // with offset 12 selects 4.
            val selected = state.firstVisibleItemIndex + if (state.firstVisibleItemScrollOffset > 0) 1 else 0
            // The result is clamped to 0..count-1, or to 0 when count is 0. A returned index goes
            // to scrollToItem as a list index, and the padding rows then put that item in the
            // middle.
            indexMapping(selected.coerceIn(0, (count - 1).coerceAtLeast(0)))?.let { state.scrollToItem(it) }
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (selectorProperties.enabled().value) {
            Surface(
                modifier = Modifier.size(size.width, rowHeight),
                shape = selectorProperties.shape().value,
                color = selectorProperties.color().value,
                border = selectorProperties.border().value,
            ) {}
        }
        LazyColumn(
            modifier = Modifier.height(size.height).fillMaxWidth(),
            state = state,
            flingBehavior = rememberSnapFlingBehavior(state),
        ) {
            // Integer division, so 5 rows give 2 blank rows on each side.
            items(rowCount / 2) { Box(Modifier.height(rowHeight)) }
            items(count) { index ->
                Box(Modifier.height(rowHeight).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    content(index)
                }
            }
            items(rowCount / 2) { Box(Modifier.height(rowHeight)) }
        }
    }
}
