/*
 * Five composable lambdas, each built once and each calling one Content holder. reviewTileMarker
 * and reviewTileMarkerPreview draw full tiles, and those tiles use reviewTileTesting and
 * reviewTileMarkerIcon as their content.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.runtime.Composable

/**
 * Static lambda holder for [ReviewInfoTileLayout].
 */
object ReviewInfoTileLambdas {
    val reviewTileEmpty = 
        @Composable
        {
            ReviewInfoTileEmptyLambda.Content()
        }

    val reviewTileTesting = 
        @Composable
        {
            ReviewInfoTileTestingLambda.Content()
        }

    val reviewTileMarker = 
        @Composable
        {
            ReviewInfoTileMarkerLambda.Content()
        }

    /**
     * Renders the two-line testing column, and ReviewInfoTileMarkerIconLambda uses it as tile
     * content.
     */
    val reviewTileMarkerIcon = 
        @Composable
        {
            ReviewInfoTileTestingColumnLambda.Content()
        }

    val reviewTileMarkerPreview = 
        @Composable
        {
            ReviewInfoTileMarkerIconLambda.Content()
        }


}
