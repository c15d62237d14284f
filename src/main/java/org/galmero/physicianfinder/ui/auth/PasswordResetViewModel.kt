/*
 * Keeps a password-reset email field in the SavedStateHandle under the "email" key and derives a
 * validity flag from it. When a reset is requested, it sends a placeholder message to the sheet
 * channel. updateEmail writes to the handle, which pushes the new wrapper through emailInput and
 * then through emailValid.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.compose.util.FormValidator
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.BaseViewModel

class PasswordResetViewModel(
    private val handle: SavedStateHandle
) : BaseViewModel() {

    val emailInput: StateFlow<InputWrapper> = handle.getStateFlow("email", InputWrapper())
    val emailValid: StateFlow<Boolean> = EmailValidityFlow(emailInput).stateInScopeOrDefault(false)

    // Maps each email input to whether it is currently valid.
    private class EmailValidityFlow(private val source: Flow<InputWrapper>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // This flow is cold, so the source is collected again for each collector, and every
            // emitted wrapper, duplicates included, is checked again.
            source.collect { input -> collector.emit(input.isValidWithoutErrors()) }
        }
    }

    fun sendPasswordReset(): Job {
        return launchDefault {
            viewModelScope.launch {
                dismissSheet()
                sheetEventChannel.send(ContentModel.TextContent("Password reset call will be added later..."))
            }
        }
    }

    fun updateEmail(input: String) {
        val email = FormValidator.validateEmail(input)
        // Each edit replaces errorIds with the fresh validation result and turns the validation
        // icon on, while copy keeps the wrapper's other fields.
        handle["email"] = emailInput.value.copy(
            value = input,
            errorIds = email,
            displayValidationIcon = true
        )
    }

}
