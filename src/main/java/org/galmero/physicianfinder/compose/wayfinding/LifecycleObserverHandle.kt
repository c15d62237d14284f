package org.galmero.physicianfinder.compose.wayfinding

import androidx.lifecycle.compose.d
import androidx.lifecycle.compose.e

/**
 * Minimal concrete implementation of [d] that does nothing; it holds the [e]
 * it was created with.
 */
class LifecycleObserverHandle(
    private val observer: e
) : d {
    /**
     * Calling this has no effect, so repeated calls are harmless.
     */
    override fun a() {
        // Intentionally empty.
    }
}
