/*
 * Combines a provider id and a patient type into a Pair, keeping nulls, in the shape
 * NativeBookingHandler destructures.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType

internal class PatientPairBuilder {
    suspend operator fun invoke(providerId: String?, patientType: PatientType?): Pair<String?, PatientType?> =
        providerId to patientType
}
