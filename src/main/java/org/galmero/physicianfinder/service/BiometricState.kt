package org.galmero.physicianfinder.service

/**
 * Defines an enumeration for the Current state of the Biometric Prompt.
 * Specifies whether the Biometric prompt is:
 * - NONE
 * - SUCCESS
 * - CANCELED
 * - ERROR
 * - FAILED
 * - EXCEPTION
 * - SHOWING
 */
enum class BiometricState {
    /**
     * Ordinals follow declaration order, with NONE at 0, not outcome severity.
     */
    NONE,
    SUCCESS,
    CANCELED,
    ERROR,
    FAILED,
    EXCEPTION,
    SHOWING
}
