/*
 * Suspend callback that sets the view model's established-patient flag true only for ESTABLISHED;
 * any other patient type sets it false.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType

class PatientTypeEstablishedLambda(private val viewModel: SelectTimeViewModel) : suspend (PatientType) -> Unit {
  override suspend fun invoke(patientType: PatientType) {
    viewModel.isEstablishedPatient.value = patientType == PatientType.ESTABLISHED
  }
}
