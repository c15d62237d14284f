/*
 * Restores a saved patient record, when present, into the view model's input wrappers, flows and
 * input states, then signals that restoring is done. Name fields get fresh wrappers. Email, phone,
 * zip and reason replace only the value of their state and keep the state's other properties.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.util.InputWrapper

/**
 * Restores saved patient information into the view model's input wrappers.
 */
class PatientInputWrapperCollector(
    private val viewModel: PatientDetailsViewModel,
    private val savedUi: PatientInfoUI?
) {
    suspend fun collect() {
        savedUi?.let {
            viewModel.patientInfoFlow.emit(it)
            viewModel.setBirthDateMillis(it.birthDateInstantMs)
            viewModel.firstNameInputFlow.emit(InputWrapper(it.firstName))
            viewModel.lastNameInputFlow.emit(InputWrapper(it.lastName))
            viewModel.middleNameInputFlow.emit(InputWrapper(it.middleName))
            viewModel.isShowingMiddleName.emit(it.middleName.isNotEmpty())
            viewModel.genderIndexSelected.emit(it.genderIndex)
            // Index -1 means no carrier is chosen. Any other value picks the carrier at that position
            // in insuranceCarriers, so index 2 selects the third carrier.
            if (it.insuranceCarrierIndex > -1) {
                viewModel.selectedCarrierFlow.emit(viewModel.insuranceCarriers.value[it.insuranceCarrierIndex])
            }
            viewModel.emailInputState.value = viewModel.emailInputState.value.copy(value = it.email)
            viewModel.phoneInputState.value = viewModel.phoneInputState.value.copy(value = it.phoneNumber)
            viewModel.zipCodeInputState.value = viewModel.zipCodeInputState.value.copy(value = it.zipCode)
            viewModel.reasonInputState.value = viewModel.reasonInputState.value.copy(value = it.reason)
            viewModel.setReason(it.reason)
        }
        // Runs even when savedUi is null.
        viewModel.onCollectionFinished()
    }
}
