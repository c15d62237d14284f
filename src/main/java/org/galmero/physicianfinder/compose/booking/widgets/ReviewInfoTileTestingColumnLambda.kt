/*
 * Stacks two "testing" Text lines in a Column. reviewTileMarkerIcon exposes it, and
 * ReviewInfoTileMarkerIconLambda places it inside a marker tile with enabled set to false.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Two placeholder text lines in a column.
 */
object ReviewInfoTileTestingColumnLambda {
    val Content = 
        @Composable
        {
            Column {
                Text(
                    text = "testing"
                )

                Text(
                    text = "testing"
                )
            }
        }
}
