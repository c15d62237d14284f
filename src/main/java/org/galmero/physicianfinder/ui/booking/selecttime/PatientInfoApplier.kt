/*
 * Puts incoming patient info into the view model, or chooses how to continue when none was passed.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.authlibrary.data.AuthState
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI

internal class PatientInfoApplier(
  private val patientInfo: PatientInfoUI?,
  private val viewModel: SelectTimeViewModel
) {

  fun apply() {
    patientInfo?.let {
      viewModel.patientInfo.value = it
      viewModel.refreshBookingEvent()
    } ?: run {
      // With no patient info, failed auth plus an active IDP flag starts a patient load; otherwise
      // only the booking event is refreshed.
      if (viewModel.profileManager.authState.value == AuthState.Failure && FeatureFlags.IDP.isActive) {
        viewModel.startPatientLoad()
      } else {
        viewModel.refreshBookingEvent()
      }
    }
  }
}
