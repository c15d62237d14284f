/*
 * Lays out content in a horizontally scrolling Row whose height matches its tallest child.
 */
package org.galmero.physicianfinder.compose.home

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * content comes before modifier, so it cannot be passed as a trailing lambda.
 */
@Composable
fun ScrollableRow(
    horizontalArrangement: Arrangement.Horizontal,
    content: @Composable (RowScope.() -> Unit),
    modifier: Modifier = Modifier,
) {
    // The scroll position lives in remembered state for each call site. IntrinsicSize.Max lets
    // children that use fillMaxHeight stretch to the tallest child.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .height(IntrinsicSize.Max),
        horizontalArrangement = horizontalArrangement,
        content = content,
    )
}
