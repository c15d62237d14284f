/*
 * Sets the view model's established-patient flag. It is true only for ESTABLISHED and false for
 * every other type.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType

internal class PatientTypeEstablishedCollector(private val vm: ItemDetailsPagerViewModel) {
    suspend operator fun invoke(patientType: PatientType) {
        vm.isEstablishedPatient.value = patientType == PatientType.ESTABLISHED
    }
}
