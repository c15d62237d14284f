/*
 * Keeps the email and password inputs in SavedStateHandle, which survives process recreation, and
 * exposes each as a StateFlow. The screen calls onEmailEntered or onPasswordEntered on each edit.
 * These validate the text and store a new InputWrapper under the same key. That store makes the
 * matching flow emit again, and formValid is recomputed from both. UI events start coroutines
 * through launchDefault that either navigate or post a text message to the sheet channel.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.combine
import org.galmero.physicianfinder.compose.uievents.AuthUiEvent
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.compose.util.FormValidator
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.BaseViewModel

class EmailLoginViewModel(
    private val savedStateHandle: SavedStateHandle,         // Holds the email and password inputs.
) : BaseViewModel() {

    /**
     * The literal keys here equal EMAIL_KEY and PASSWORD_KEY, so the writes in the entry handlers
     * land on the keys these flows read. An empty InputWrapper is the default when nothing is
     * saved.
     */
    val emailState = savedStateHandle.getStateFlow("email", InputWrapper())
    val passwordState = savedStateHandle.getStateFlow("password", InputWrapper())

    /**
     * The form is valid only when both wrappers pass isValidWithoutErrors. False is passed as the
     * default value.
     */
    val formValid = combine(emailState, passwordState)
        { email, password ->
            email.isValidWithoutErrors() && password.isValidWithoutErrors()
        }.stateInScopeOrDefault(false)

    fun onEmailEntered(input: String) {
        val errors = FormValidator.validateEmail(input)
        val emailInput = emailState.value
        // Assigning a new copy, not mutating the old one, is what makes emailState emit. Fields
        // not passed to copy keep their current values.
        savedStateHandle[EMAIL_KEY] = emailInput.copy(input, errors, true)
    }

    fun onPasswordEntered(input: String) {
        // The password only has to be present; unlike the email, it gets no format check.
        val errors = FormValidator.validateRequired(input)
        val passwordInput = passwordState.value
        savedStateHandle[PASSWORD_KEY] = passwordInput.copy(value = input, errorIds = errors)
    }

    private fun navigateToContinue() = launchDefault {
        navigate(LoginNavDirections.getContinueAction())
    }

    private fun navigateToHelp() = launchDefault {
        navigate(LoginNavDirections.getHelpAction())
    }

    private fun showSignInMessage() = launchDefault {
        // Any open sheet is dismissed first, and then the text content is sent on
        // sheetEventChannel.
        dismissSheet()
        sheetEventChannel.send(ContentModel.TextContent("Sign in will be added later..."))
    }

    /**
     * Any AuthUiEvent not listed here is ignored.
     */
    fun onEvent(event: AuthUiEvent) {
        when (event) {
            AuthUiEvent.SignInClicked -> showSignInMessage()
            AuthUiEvent.CreateAccountClicked -> navigateToContinue()
            AuthUiEvent.ForgotPasswordClicked -> navigateToHelp()
            else -> {}
        }
    }
}

const val EMAIL_KEY = "email"
const val PASSWORD_KEY = "password"
