/*
 * Returns true only when the details, zip and provider flags are all true; any false flag yields
 * false.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

/**
 * Combines three validity flags.
 */
class ValidityAllCombiner {
    suspend fun combineFlags(
        validDetails: Boolean,
        validZip: Boolean,
        provider: Boolean
    ): Boolean {
        return validDetails && validZip && provider
    }
}
