/*
 * Draws a horizontal progress bar split into equal segments with gaps between them. A target value
 * kept in state feeds animateFloatAsState. The Canvas paints the full track and then the animated
 * fill through drawSegments. The LaunchedEffect at the end sets the target to progress, which
 * starts the animation.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import org.galmero.physicianfinder.compose.resources.Ivory
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens

@Composable
fun SegmentedProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    animate: Boolean = true,
    onComplete: () -> Unit = {},
    progressColor: Color = GalmeroColorPalette.tealAccent,
    trackColor: Color = Ivory,
    segmentHeight: Dp = getDimens().segmentSize,
    segments: Int = 1,
    segmentGap: Dp = getDimens().segmentSize
) {
    val density = LocalDensity.current
    // These pixel sizes are computed once with the current density; the remember has no keys, so
    // later changes to segmentGap, segmentHeight or density keep the first values.
    val segmentGapPx = remember { with(density) { segmentGap.toPx() } }
    val segmentHeightPx = remember { with(density) { segmentHeight.toPx() } }
    // When animating, start from 0 and move to the target in the effect below.
    val animatedPrimaryProgress = remember {
        // With animate false the bar starts at progress, so nothing moves on first display, but
        // later changes of progress still animate.
        mutableFloatStateOf(if (animate) 0f else progress)
    }

    // Each change waits 300 ms, then eases to the new value over 1000 ms, slowing toward the end.
    val animationSpec = tween<Float>(
        durationMillis = 1000,
        delayMillis = 300,
        easing = LinearOutSlowInEasing
    )

    // A zero or negative count becomes one segment, so drawSegments never divides by zero.
    val actualSegments = if (segments > 0) segments else 1

    val animatedProgressState = animateFloatAsState(
        targetValue = animatedPrimaryProgress.floatValue,
        animationSpec = animationSpec,
        label = ""
    )

    // A value outside 0..1 draws nothing, but the effect below still updates the target.
    if (progress in 0f..1F) {
        Canvas(
            modifier = modifier
                .progressSemantics(
                    animatedPrimaryProgress.floatValue
                )
                .height(segmentHeight)
        ) {
            // The track is drawn first as full progress so that the animated fill paints over it.
            drawSegments(1F, trackColor, segmentHeightPx, actualSegments, segmentGapPx)
            drawSegments(
                progress = animatedProgressState.value,
                color = progressColor,
                segmentHeightPx = segmentHeightPx,
                segments = actualSegments,
                segmentGapPx = segmentGapPx
            )
        }
    }
    // Keyed on progress, so this runs on entering composition and whenever progress changes, and
    // changing the target here starts the animation. onComplete fires at once, not when the
    // animation ends.
    LaunchedEffect(progress) {
        animatedPrimaryProgress.floatValue = progress
        if (animate) onComplete()
    }
}

/**
 * Example: width 300 px, gap 10 px and 3 segments give segmentWidth (300 − 20) / 3 ≈ 93.33, with
 * starts at 0, 103.33 and 206.67. At progress 0.5 the fill ends at 150, so segment 0 is full,
 * segment 1 runs from 103.33 to 150, and segment 2 is skipped.
 */
private fun DrawScope.drawSegments(
    progress: Float,
    color: Color,
    segmentHeightPx: Float,
    segments: Int,
    segmentGapPx: Float
) {
    val totalWidth = size.width
    val progressWidth = progress * totalWidth
    // Segments share the width left over after the gaps between them.
    val segmentWidth = (totalWidth - segmentGapPx * (segments - 1)) / segments

    repeat(segments) { index ->
        val startX = index * (segmentWidth + segmentGapPx)
        // If the fill ends inside a gap, nothing is drawn past the previous segment; progressWidth
        // 98 in the example above stops the bar at 93.33.
        if (startX < progressWidth) {
            val endX = (startX + segmentWidth).coerceAtMost(progressWidth)
            drawRect(
                color = color,
                topLeft = Offset(startX, 0f),
                size = Size(endX - startX, segmentHeightPx)
            )
        }
    }
}
