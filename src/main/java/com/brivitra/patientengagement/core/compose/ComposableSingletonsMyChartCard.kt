/*
 * Holds two fixed composable lambdas that serve as card bodies, each rendering a full-width text
 * label with 16dp padding.
 */
package com.brivitra.patientengagement.core.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMyChartCard {

    /**
     * Each is an object property, so every read returns the same lambda instance instead of a new
     * one.
     */
    val normalCardContent: @Composable () -> Unit =
        {
            MyChartText(
                text = "Normal Card",
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }

    val interactableCardContent: @Composable () -> Unit =
        {
            MyChartText(
                text = "Interactable Card",
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
}
