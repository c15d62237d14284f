/*
 * Bundles the observable values and event callbacks an account management form needs into one
 * object, so a composable reads each field through Compose State and reports edits, focus loss and
 * clicks back through paired lambdas without owning the state itself. Each text field pairs an
 * InputWrapper State with a change callback, and some also have a focus-lost callback.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus

/**
 * All properties are val, so the callbacks stay fixed; only the State contents change.
 * onDobSelected and onGenderSelected hold values, not callbacks, and onDobEntered takes no
 * argument.
 */
data class AccountManagementScreenState(
    val isAccountReadOnly: State<Boolean>,
    val emailWrapper: State<InputWrapper>,
    val onEmailChanged: (String) -> Unit,
    val firstNameWrapper: State<InputWrapper>,
    val onFirstNameEntered: (String) -> Unit,
    val onFirstNameFocusLost: () -> Unit,
    val middleNameWrapper: State<InputWrapper>,
    val middleNameVisible: State<Boolean>,
    val onMiddleNameAddClick: () -> Unit,
    val onMiddleNameEntered: (String) -> Unit,
    val onMiddleNameFocusLost: () -> Unit,
    val onLastNameEntered: (String) -> Unit,
    val onLastNameFocusLost: () -> Unit,
    val lastNameWrapper: State<InputWrapper>,
    val onPhoneEntered: (String) -> Unit,
    val onPhoneFocusLost: () -> Unit,
    val phoneWrapper: State<InputWrapper>,
    val passwordWrapper: State<InputWrapper>,
    val onPasswordEntered: (String) -> Unit,
    val passwordConfirmWrapper: State<InputWrapper>,
    val onPasswordConfirmEntered: (String) -> Unit,
    val passwordMatchVisibility: State<Boolean>,
    val zipWrapper: State<InputWrapper>,
    val onZipEntered: (String) -> Unit,
    val onZipFocusLost: () -> Unit,
    val onDobSelected: State<String?>,
    val onDobEntered: () -> Unit,
    val onGenderEntered: (String) -> Unit,
    val onGenderSelected: State<String>,
    val onDeleteClick: () -> Unit,
    val isLoading: State<Boolean>,
    val gendersList: State<List<String>>,
    val currentRealAgeResultStatus: State<RealAgeResultStatus>,
    val onResultsDeleteCTA: () -> Unit
)
