/*
 * Lets a sheet drawn inside a BoxWithConstraints report a pixel width to onWidth and then draw its
 * content with a leading padding and a progress value, all fixed at construction.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One instance carries the values for one pass; renderContent must be given the scope of the
 * surrounding box to read its maximum width.
 */
internal class BoxWithConstraintsContent(
    private val density: Density,
    private val sheetInset: Float,
    private val leadingDp: Float,
    private val spare: Float,
    private val progress: Float,
    private val content: @Composable (leadingPadding: Dp, progress: Float) -> Unit,
    private val onWidth: (Int) -> Unit
) {

    @Composable
    fun renderContent(boxScope: BoxWithConstraintsScope) {
        // Reports the width in pixels left for the sheet content, then draws the content
        with(density) {
            // The dp difference is converted to pixels and truncated toward zero.
            val sheetWPx = (boxScope.maxWidth - sheetInset.dp).toPx().toInt()
            val appMarginsPx = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding().toPx()
            // With a box 400dp wide, sheetInset 16, density 2 and a 24dp navigation bar bottom
            // inset: 768 minus 48 gives 720.
            val contentWidth = (
                    (sheetWPx) - appMarginsPx
                    ).toInt()
            // This runs during composition, each time renderContent composes.
            onWidth(contentWidth)
        }
        // The content needs no pixel conversion, so it is called outside the density scope.
        content(
            leadingDp.dp,
            progress
        )
    }
}
