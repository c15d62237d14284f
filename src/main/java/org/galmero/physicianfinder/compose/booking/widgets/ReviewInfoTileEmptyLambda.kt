/*
 * Emits no UI, and ReviewInfoTileLambdas.reviewTileEmpty wraps it as a blank content slot.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.runtime.Composable

/**
 * Empty content for [ReviewInfoTileLayout].
 */
object ReviewInfoTileEmptyLambda {
    val Content = 
        @Composable
        {
        }
}
