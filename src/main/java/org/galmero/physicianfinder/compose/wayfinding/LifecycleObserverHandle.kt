package org.galmero.physicianfinder.compose.wayfinding

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Minimal concrete implementation of [d] that does nothing; it holds the [e]
 * it was created with.
 */
class LifecycleObserverHandle(
    private val observer: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Calling this has no effect, so repeated calls are harmless.
     */
    override fun runPauseOrOnDisposeEffect() {
        // Intentionally empty.
    }
}
