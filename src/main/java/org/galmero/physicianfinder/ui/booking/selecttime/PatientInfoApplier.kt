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
      // With no patient info, failed auth plus an active IDP flag fetches the user's latest details
      // from the IDP (fetchLatestUser); otherwise only the booking event is refreshed.
      if (viewModel.authLibrary.authStateFlow.value == AuthState.Failure && FeatureFlags.IDP.isActive) {
        viewModel.launchMain { viewModel.fetchLatestUser(viewModel.accountRepository.getAccessToken()) }
      } else {
        viewModel.refreshBookingEvent()
      }
    }
  }
}
