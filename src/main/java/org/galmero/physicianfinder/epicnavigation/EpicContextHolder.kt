package org.galmero.physicianfinder.epicnavigation

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the Context injected through Koin.
 */
class EpicContextHolder : EpicContextProvider, KoinComponent {
    /**
     * Resolved lazily on first access, so Koin must have a Context registered by then.
     */
    private val context: Context by inject()
}
