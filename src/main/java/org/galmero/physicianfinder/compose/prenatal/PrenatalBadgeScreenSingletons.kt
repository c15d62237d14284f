/*
 * Holds two composable lambdas, each created once as a JVM static field: a light-gray horizontal
 * divider and a badge screen shown with mock state.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object PrenatalBadgeScreenSingletons {
    @JvmField
    val dividerLambda: @Composable () -> Unit = {
        HorizontalDivider(color = Color.LightGray)
    }

    @JvmField
    val mockScreenLambda: @Composable () -> Unit = {
        PrenatalBadgeScreen(
            state = provideMockPrenatalBadgeScreenState()
        )
    }
}
