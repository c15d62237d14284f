/*
 * Draws the sheet's drag handle: a full-width column, padded from the top by the shared spacing
 * size, that holds one small rounded bar centered across it.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.sizes

@Composable
fun WayfindingDragHandle(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so anything it sets applies before the full width and top
    // padding added here.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = sizes.spacing),
    ) {
        // The bar starts from a fresh Modifier, not the caller's, so only its own size, color and
        // centering apply. RoundedCornerShape(100) is a percentage, so the short ends are fully
        // rounded.
        Box(
            modifier =
                Modifier
                    .width(sizes.handleWidth)
                    .height(sizes.handleHeight)
                    .background(colorResource(R.color.specialty_dark_gray), RoundedCornerShape(100))
                    .align(Alignment.CenterHorizontally),
        )
    }
}
