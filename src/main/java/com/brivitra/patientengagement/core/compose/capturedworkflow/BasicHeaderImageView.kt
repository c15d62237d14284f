package com.brivitra.patientengagement.core.compose.capturedworkflow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Header view implementation to be displayed at top of captured workflow.
 * [imageRes]: Resource to be displayed at top of body view
 */
@Composable
internal fun BasicHeaderImageView(
    imageRes: Int
) {
    // A null contentDescription keeps this image out of accessibility services. The image is
    // square, sized from the height constraint first, and the padding sits inside that square.
    Image(
        painter = painterResource(imageRes),
        contentDescription = null,
        modifier = Modifier
            .aspectRatio(1f, true)
            .padding(top = 20.dp, bottom = 30.dp)
    )
}
