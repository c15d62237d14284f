/*
 * Pushes a saved patient record, when present, into the view model's per-field flows, then tells
 * the view model that restoring is finished. That last call runs even when nothing was saved.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI

/**
 * Restores saved patient information into the view model.
 */
class PatientInfoCollector(
    private val viewModel: PatientDetailsViewModel,
    private val savedUi: PatientInfoUI?
) {
    suspend fun collect() {
        savedUi?.let {
            viewModel.patientInfoFlow.emit(it)
            viewModel.setBirthDateMillis(it.birthDateInstantMs)
            viewModel.email.emit(it.email)
            viewModel.firstName.emit(it.firstName)
            viewModel.genderIndexSelected.emit(it.genderIndex)
            viewModel.lastName.emit(it.lastName)
            viewModel.middleName.emit(it.middleName)
            // The toggle is derived: an empty middle name emits false, and any other text emits
            // true.
            viewModel.isShowingMiddleName.emit(it.middleName.isNotEmpty())
            viewModel.phone.emit(it.phoneNumber)
            viewModel.reason.emit(it.reason)
            viewModel.zip.emit(it.zipCode)
        }
        viewModel.onCollectionFinished()
    }
}
