package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.runtime.Composable

/**
 * Holds the empty body behind the wrapper's default content.
 */
object MpjGamificationLambda {
    // Default wrapper content: renders nothing
    @Composable
    fun render() {
    }
}
