package com.brivitra.patientengagement.core.compose.capturedworkflow

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

/**
 * Header image for a CapturedWorkflowScreen
 * @param resId drawable id for the header image
 * @param clip whether the image is drawn unclipped (true) or clipped to the computed path (false)
 */
@Composable
fun ClipHeaderImageView(@DrawableRes resId: Int, clip: Boolean) {
    // 32 dp in pixels, since the draw scope works in pixels; at density 2.0 this is 64.
    val radius = 32 * LocalContext.current.resources.displayMetrics.density
    val image = painterResource(id = resId)
    // Stays 0 until the Box is first positioned; reading it in the draw block redraws the Canvas
    // once set.
    val imageWidth = remember { mutableFloatStateOf(0f) }

    //the aspect ratio is set manually and the canvas fills the available width
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned{ coords ->
                //remember the laid-out width so the path can be offset
                // in case our aspect ratio math leaves us too wide
                imageWidth.floatValue = coords.size.width.toFloat()
            },
        contentAlignment = Alignment.Center
    ){
        // Height constraints are tried first, so the canvas keeps the image's proportions without
        // exceeding the available height.
        Canvas(
            modifier = Modifier
                .aspectRatio(image.intrinsicSize.width/ image.intrinsicSize.height, true)
                .fillMaxWidth()
                .align(Alignment.Center)
        ) {
            val canvasHeight = this.size.height
            val canvasWidth = this.size.width

            // widthOffset centres the path when the Box is wider than the Canvas: Box 400 px,
            // Canvas 300 px gives 50.
            val path = calculateNegativeSpace(
                horizOffset = (imageWidth.floatValue - canvasWidth)/2,
                len = canvasHeight,
                wid = canvasWidth,
                curveAmt = radius,
                isLandscape = clip
            )

            if (!clip) {
                clipPath(path) {
                    with(image) { draw(size) }
                }
            } else {
                with(image) { draw(size) }
            }
        }
    }

}
