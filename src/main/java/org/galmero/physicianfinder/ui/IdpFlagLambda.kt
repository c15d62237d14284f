package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.buildconfig.FeatureFlags

/**
 * Selects between two booleans based on [FeatureFlags.IDP].
 */
internal class IdpFlagLambda {
    /**
     * Returns [first] if IDP feature is active; otherwise [second].
     * [pair] is not used.
     */
    suspend operator fun invoke(pair: Pair<String, Boolean>, first: Boolean, second: Boolean): Boolean {
        // The flag is read on every call rather than cached; pair never affects the result.
        return if (FeatureFlags.IDP.isActive) {
            first
        } else {
            second
        }
    }
}
