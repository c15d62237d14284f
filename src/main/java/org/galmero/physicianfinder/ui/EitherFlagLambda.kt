package org.galmero.physicianfinder.ui

/**
 * Computes boolean OR of two flags.
 */
internal class EitherFlagLambda {
    /**
     * Returns true if either [first] or [second] is true.
     */
    suspend operator fun invoke(first: Boolean, second: Boolean): Boolean {
        // Both values arrive already computed, so short-circuiting skips no work here.
        return first || second
    }
}
