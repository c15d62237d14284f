/*
 * Suspend callback that fetches schedule info for the stored provider id, reading the patient type
 * only when invoked.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

class ProviderSchedulingLambda(private val viewModel: SelectTimeViewModel, private val providerId: String) : suspend () -> Unit {
  override suspend fun invoke() {
    viewModel.fetchScheduleInfoFor(providerId, viewModel.patientTypeState.value)
  }
}
