package org.galmero.physicianfinder.service

/**
 * Defines an enumeration for the Biometric AvailabilityState
 * Specifies whether the Biometric Info is:
 * - UNDECIDED
 * - UNAVAILABLE
 * - AVAILABLE
 */
enum class BiometricAvailabilityState {
    /**
     * The list above names UNAVAILABLE before AVAILABLE; ordinals follow this declared order.
     */
    UNDECIDED,
    AVAILABLE,
    UNAVAILABLE
}
