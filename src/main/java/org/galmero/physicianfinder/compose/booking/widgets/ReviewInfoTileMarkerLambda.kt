/*
 * Draws ReviewInfoTileLayout with the ic_marker drawable and 1 as its icon pair, leaves enabled at
 * its default, and uses the two-line testing column as content.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.R

/**
 * [ReviewInfoTileLayout] with a marker icon header.
 */
object ReviewInfoTileMarkerLambda {
    val Content = 
        @Composable
        {
            ReviewInfoTileLayout(
                iconInfo = Pair(R.drawable.ic_marker, 1),
                content = ReviewInfoTileLambdas.reviewTileTesting
            )
        }
}
