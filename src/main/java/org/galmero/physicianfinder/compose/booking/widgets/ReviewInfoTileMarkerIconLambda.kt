package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.R

/**
 * [ReviewInfoTileLayout] with a marker icon header and the header button turned off.
 */
object ReviewInfoTileMarkerIconLambda {
    val Content = 
        @Composable
        {
            // Differs from ReviewInfoTileMarkerLambda only in headerButton and in which identical
            // text column it uses.
            ReviewInfoTileLayout(
                iconInfo = Pair(R.drawable.ic_marker, 1),
                enabled = false,
                content = ReviewInfoTileLambdas.reviewTileMarkerIcon
            )
        }
}
