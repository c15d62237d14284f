package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.material3.h0
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.t1

/**
 * Held as fields on an object, so each lambda is built once and reused.
 */
object PrenatalBadgeScreenSingletons {
    @JvmField
    val badgeScreenLambda1: @Composable () -> Unit = {
        h0.a(
            color = t1.b.h()
        )
    }

    /**
     * Uses mock state, so it renders without live data.
     */
    @JvmField
    val badgeScreenLambda2: @Composable () -> Unit = {
        PrenatalBadgeScreen(
            state = MockPrenatalBadgeData.provideMockPrenatalBadgeScreenState()
        )
    }
}
