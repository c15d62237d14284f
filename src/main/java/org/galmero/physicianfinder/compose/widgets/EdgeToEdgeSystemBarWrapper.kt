/*
 * Two composables wrap screen content in a full-size column so it can be drawn edge to edge
 * without sitting under the system bars. Content goes into a box with weight(1f), which takes
 * whatever height remains after the other children are measured. The spacers are sized from the
 * window insets and painted with the given colors, which fills the bar areas.
 * EdgeToEdgeBottomBarWrapper reserves only the navigation bar area, while
 * EdgeToEdgeSystemBarWrapper reserves both the status bar and the navigation bar.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Reserves only the bottom inset, so the content starts at the top of the column and may be drawn
 * under the status bar.
 */
@Composable
fun EdgeToEdgeBottomBarWrapper(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // actual app contents
        Box(modifier = Modifier.weight(1f).fillMaxWidth().background(backgroundColor)) {
            // The box's weight is resolved after the spacer is measured, so the content ends
            // exactly at the top edge of the navigation bar strip.
            content()
        }

        // The height is the navigation bar inset's bottom padding, read while composing. When that
        // inset is zero, the spacer collapses and the box takes the full height.
        Spacer(
            modifier =
                Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                    .fillMaxWidth()
                    .background(color)
        )
    }
}

/**
 * Stacks three children, top to bottom: a status bar strip, the weighted content box and a
 * navigation bar strip. Each child has its own color.
 */
@Composable
fun EdgeToEdgeSystemBarWrapper(
    modifier: Modifier = Modifier,
    topColor: Color = Color.Unspecified,
    bottomColor: Color = Color.Unspecified,
    boxColor: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The height comes from the status bar's top padding, and the strip is painted with
        // topColor so that color shows behind the status bar.
        Spacer(
            modifier =
                Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                    .fillMaxWidth()
                    .background(topColor)
        )

        // actual app contents
        Box(
            modifier =
                Modifier.weight(1f)
                    .fillMaxWidth()
                    .background(boxColor)
        ) {
            // The spacer below takes the navigation bar inset, so the content ends above it.
            content()
        }

        // Here the height follows the navigation bar inset through a modifier rather than through
        // computed padding values.
        Spacer(
            modifier =
                Modifier.background(bottomColor)
                    .windowInsetsBottomHeight(WindowInsets.navigationBars)
        )
    }
}
