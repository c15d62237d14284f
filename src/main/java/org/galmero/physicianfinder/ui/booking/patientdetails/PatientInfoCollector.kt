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
            viewModel.setBirthDateMillis(it.birthDateMillis)
            viewModel.emailFlow.emit(it.email)
            viewModel.firstNameFlow.emit(it.firstName)
            viewModel.genderIndexFlow.emit(it.genderIndex)
            viewModel.lastNameFlow.emit(it.lastName)
            viewModel.middleNameFlow.emit(it.middleName)
            // The toggle is derived: an empty middle name emits false, and any other text emits
            // true.
            viewModel.hasMiddleNameFlow.emit(it.middleName.isNotEmpty())
            viewModel.phoneNumberFlow.emit(it.phoneNumber)
            viewModel.reasonFlow.emit(it.reason)
            viewModel.zipCodeFlow.emit(it.zipCode)
        }
        viewModel.onCollectionFinished()
    }
}
