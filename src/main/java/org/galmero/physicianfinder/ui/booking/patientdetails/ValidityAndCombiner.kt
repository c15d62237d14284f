/*
 * Returns true only when the details, zip and insurance flags are all true; any false flag yields
 * false.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

/**
 * Combines input flags.
 */
class ValidityAndCombiner {
    suspend fun combineFlags(
        validDetails: Boolean,
        validZip: Boolean,
        insuranceValid: Boolean
    ): Boolean {
        return validDetails && validZip && insuranceValid
    }
}
