/*
 * Wraps content in a Column or Row that scrolls along one axis. It derives a ScrollStateInfo from
 * the scroll offset and the size measured after layout, and passes each change of it to a caller's
 * callback. The scroll state and the measured size are the shared state: the scroll modifier and
 * the nested scroll connection move the offset, and onGloballyPositioned writes the size.
 * derivedStateOf recomputes the info when either changes. A coroutine started on entering
 * composition collects that info and calls stateConsumer.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.collectLatest

/**
 * Content is laid out from the top or start edge and always fills the available width, whichever
 * direction is chosen.
 */
@Composable
fun ScrollableStateContainer(
    modifier: Modifier = Modifier,
    direction: ScrollDirection = ScrollDirection.VERTICAL,
    stateConsumer: (ScrollStateInfo) -> Unit = {},
    content: @Composable () -> Unit
) {
    val scrollState = rememberScrollState()
    // Stays zero until the first layout pass, so the first info derived counts the container as
    // not scrollable.
    var scrollableSize by remember { mutableStateOf(IntSize.Zero) }

    val stateInfo by remember {
        derivedStateOf {
            val isAtTop = scrollState.value == 0
            val isAtBottom = scrollState.value == scrollState.maxValue
            val size = (if (direction == ScrollDirection.VERTICAL) scrollableSize.height else scrollableSize.width).toFloat()
            // With maxValue 0 the offset equals both 0 and maxValue, so isNotScrollable is true
            // and atTop and atBottom are false; a measured size of 0 or 1 pixel along the axis
            // gives the same result.
            val isNotScrollable = (isAtTop && isAtBottom) || size <= 1F
            val isNotReported = !isNotScrollable && size.toInt() == 0
            val atTop = !isNotScrollable && isAtTop
            val atBottom = !isNotScrollable && isAtBottom
            // The open-ended range excludes both ends, so with maxValue 300 only offsets 1 to 299
            // count as in the middle.
            val inMiddle = scrollState.value in 1 until scrollState.maxValue

            ScrollStateInfo(atTop, inMiddle, atBottom, isNotScrollable, isNotReported)
        }
    }

    LaunchedEffect(Unit) {
        // snapshotFlow emits only values not equal to the last one, so the callback runs once per
        // change, not on every recomposition.
        snapshotFlow { stateInfo }.collectLatest { info -> stateConsumer(info) }
    }

    val scrollModifier = if (direction == ScrollDirection.VERTICAL) {
        Modifier.verticalScroll(scrollState)
    } else {
        Modifier.horizontalScroll(scrollState)
    }

    // Forwards nested scroll deltas along the container's axis to its own scroll state.
    val nestedScrollConnection = object : NestedScrollConnection {
        // The delta is applied at once and the consumed part is returned, so the child and the
        // parent get only what is left.
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val delta = if (direction == ScrollDirection.VERTICAL) available.y else available.x
            // dispatchRawDelta moves the offset at once and returns only the part it applied,
            // clamped to 0..maxValue. The sign is flipped because a finger moving up gives a
            // negative offset while scrolling forward raises the value. Example: available.y of
            // -50 with 20 pixels left to the end scrolls 20 and reports Offset(0, -20) as
            // consumed.
            val consumedDelta = -scrollState.dispatchRawDelta(-delta)
            return if (direction == ScrollDirection.VERTICAL) Offset(0f, consumedDelta) else Offset(consumedDelta, 0f)
        }

        // Takes whatever the child left, with the same sign rule and clamping as onPreScroll.
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            val delta = if (direction == ScrollDirection.VERTICAL) available.y else available.x
            val consumedDelta = -scrollState.dispatchRawDelta(-delta)
            return if (direction == ScrollDirection.VERTICAL) Offset(0f, consumedDelta) else Offset(consumedDelta, 0f)
        }
    }

    // The size written after each layout invalidates stateInfo, so a change in measured size also
    // reaches stateConsumer.
    val modifierToUse = modifier
        .fillMaxWidth()
        .then(scrollModifier)
        .nestedScroll(nestedScrollConnection)
        .onGloballyPositioned { coordinates -> scrollableSize = coordinates.size }

    if (direction == ScrollDirection.VERTICAL) {
        Column(modifier = modifierToUse, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) { content() }
    } else {
        Row(modifier = modifierToUse, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) { content() }
    }
}
