package org.galmero.physicianfinder.compose.util

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun rememberScroller(
    scrollableState: ScrollableState,
    pixelAmountProvider: () -> Float,
    durationMillis: Long = 100L
): Scroller {
    val coroutineScope = rememberCoroutineScope()

    // Here we update the value to keep track of the last values passed to the Composable, ensuring
    // that the remembered lambda always reads the current values
    val pixelAmount by rememberUpdatedState(pixelAmountProvider)
    val duration by rememberUpdatedState(durationMillis)

    // Changing durationMillis rebuilds the Scroller. A new pixelAmountProvider is picked up
    // through the updated state without a rebuild.
    val scroller = remember(scrollableState, coroutineScope, durationMillis) {
        Scroller(scrollableState, coroutineScope) {
            // Converts pixels per duration into pixels per second. For example, 50 px over 100 ms
            // gives 500 px/s.
            pixelAmount() / (duration / 1000F)
        }
    }

    return scroller
}
