/*
 * Stacks two "testing" Text lines in a Column. reviewTileTesting exposes it as the content slot of
 * the marker tile that ReviewInfoTileMarkerLambda draws.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Two placeholder text lines in a column.
 */
object ReviewInfoTileTestingLambda {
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
