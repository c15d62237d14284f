package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.auth.AccountManagementScreenState
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.repository.getSortOptionLabels

/**
 * Must be called from composition. Each flow is collected only while the lifecycle is at least
 * STARTED, so updates pause in the background. Email edits go to EmptyStringHandler and are
 * dropped, and the gender options come from getSortOptionLabels() instead of a view model flow.
 * Callbacks are bound method references, so each one targets this view model instance.
 */
@Composable
fun UserProfileViewModel.toState(): AccountManagementScreenState = AccountManagementScreenState(
    isAccountReadOnly = isEditMode.collectAsStateWithLifecycle(),
    emailWrapper = emailInput.collectAsStateWithLifecycle(),
    onEmailChanged = EmptyStringHandler,
    firstNameWrapper = firstNameInput.collectAsStateWithLifecycle(),
    onFirstNameEntered = ::setFirstName,
    onFirstNameFocusLost = ::clearFirstName,
    middleNameWrapper = middleNameInput.collectAsStateWithLifecycle(),
    middleNameVisible = getShowMiddleNameField().collectAsStateWithLifecycle(),
    onMiddleNameAddClick = ::revealMiddleNameField,
    onMiddleNameEntered = ::setMiddleName,
    onMiddleNameFocusLost = ::clearMiddleName,
    onLastNameEntered = ::setLastName,
    onLastNameFocusLost = ::clearLastName,
    lastNameWrapper = lastNameInput.collectAsStateWithLifecycle(),
    onPhoneEntered = ::setPhone,
    onPhoneFocusLost = ::clearPhone,
    phoneWrapper = phoneInput.collectAsStateWithLifecycle(),
    passwordWrapper = passwordInput.collectAsStateWithLifecycle(),
    onPasswordEntered = ::setPassword,
    passwordConfirmWrapper = passwordConfirmInput.collectAsStateWithLifecycle(),
    onPasswordConfirmEntered = ::setPasswordConfirm,
    passwordMatchVisibility = passwordsMatch.collectAsStateWithLifecycle(),
    zipWrapper = zipInput.collectAsStateWithLifecycle(),
    onZipEntered = ::setZip,
    onZipFocusLost = ::clearZip,
    onDobSelected = dobIso.collectAsStateWithLifecycle(),
    onDobEntered = ::onDobEntered,
    onGenderEntered = ::setGender,
    onGenderSelected = getGenderState().collectAsStateWithLifecycle(),
    onDeleteClick = ::requestDeleteAccountDialog,
    isLoading = loadingState.collectAsStateWithLifecycle(),
    gendersList = getSortOptionLabels().stateOf(),
    currentRealAgeResultStatus = realAgeStatus.collectAsStateWithLifecycle(),
    onResultsDeleteCTA = DeleteRealAgeTestCallback(this),
)
