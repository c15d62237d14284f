/*
 * Bundles everything the multi-page account-creation UI reads and triggers: observable State
 * values to render, and lambdas that report user actions back to whoever built the object. Reading
 * a State's value during composition lets Compose recompose when it changes. Each text field pairs
 * a State<InputWrapper> with an entry callback, and most also have a focus-lost callback, though
 * the password fields do not. Page flow runs through selectedPage, onPageSwiped, onContinueForward
 * and onSubmit.
 */
package org.galmero.physicianfinder.compose.account.creation

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.util.InputWrapper

/**
 * onDobSelected and onGenderSelected are State<String> values to display, not callbacks.
 * onDobEntered takes no argument, so no date passes through this class.
 */
data class CreateAccountScreenState (
    val ctaEnable: State<Boolean>,

    val selectedPage: State<Int>,
    val onPageSwiped: (Int) -> Unit,
    val onContinueForward: () -> Unit,
    val onSubmit: () -> Unit,

    val emailWrapper: State<InputWrapper>,
    val emailConfirmWrapper: State<InputWrapper>,
    val onEmailChanged: (String) -> Unit,
    val onEmailFocusLost: () -> Unit,
    val onEmailConfirmChanged: (String) -> Unit,
    val onEmailConfirmFocusLost: () -> Unit,
    val emailMatchVisibility: State<Boolean>,
    val onLinkClick: (String) -> Unit,

    val onAgreementChecked: (Boolean) -> Unit,
    val agreementChecked: State<Boolean>,

    val passwordWrapper: State<InputWrapper>,
    val passwordConfirmWrapper: State<InputWrapper>,
    val onPasswordEntered: (String) -> Unit,
    val onPasswordConfirmedEntered: (String) -> Unit,
    val passwordMatchVisibility: State<Boolean>,

    val firstNameWrapper: State<InputWrapper>,
    val onFirstNameEntered: (text: String) -> Unit,
    val onFirstNameFocusLost : () -> Unit,

    val middleNameWrapper: State<InputWrapper>,
    val middleNameVisible: State<Boolean>,
    val onMiddleNameAddClick: () -> Unit,
    val onMiddleNameEntered: (text: String) -> Unit,
    val onMiddleNameFocusLost : () -> Unit,

    val onLastNameEntered: (text: String) -> Unit,
    val onLastNameFocusLost: () -> Unit,
    val lastNameWrapper: State<InputWrapper>,
    val onPhoneEntered: (text: String) -> Unit,
    val onPhoneFocusLost: () -> Unit,
    val phoneWrapper : State<InputWrapper>,
    val zipWrapper: State<InputWrapper>,
    val onZipEntered: (text: String) -> Unit,
    val onZipFocusLost: () -> Unit,
    val onDobSelected: State<String>,
    val onDobEntered: () -> Unit,
    val onGenderEntered: (text: String) -> Unit,
    val onGenderSelected: State<String>,
    val onWhyCollectClick: () -> Unit,
    val gendersList: State<List<String>>,

    val isLoading: State<Boolean>

)
