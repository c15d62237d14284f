package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.auth.AccountManagementScreenState
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.repository.getSortOptionLabels

/**
 * Must be called from composition. Each flow is collected only while the lifecycle is at least
 * STARTED, so updates pause in the background. Email edits go to EmptyStringHandler and are
 * dropped. isDirty is backed by hasProfileChanges, and availableAges comes from
 * getSortOptionLabels() instead of a view model flow. Callbacks are bound method references, so
 * each one targets this view model instance.
 */
@Composable
fun UserProfileViewModel.toState(): AccountManagementScreenState = AccountManagementScreenState(
    isEditMode = isEditMode.collectAsStateWithLifecycle(),
    emailInput = emailInput.collectAsStateWithLifecycle(),
    onEmailChange = EmptyStringHandler,
    firstNameInput = firstNameInput.collectAsStateWithLifecycle(),
    onFirstNameChange = ::onFirstNameEntered,
    onFirstNameFocusLost = ::onFirstNameFocusLost,
    middleNameInput = middleNameInput.collectAsStateWithLifecycle(),
    showMiddleName = showMiddleName.collectAsStateWithLifecycle(),
    onShowMiddleName = ::addMiddleNameClick,
    onMiddleNameChange = ::onMiddleNameEntered,
    onMiddleNameFocusLost = ::onMiddleNameFocusLost,
    onLastNameChange = ::onLastNameEntered,
    onLastNameFocusLost = ::onLastNameFocusLost,
    lastNameInput = lastNameInput.collectAsStateWithLifecycle(),
    onPhoneChange = ::onPhoneEntered,
    onPhoneFocusLost = ::onPhoneFocusLost,
    phoneInput = phoneInput.collectAsStateWithLifecycle(),
    passwordInput = passwordInput.collectAsStateWithLifecycle(),
    onPasswordChange = ::onPasswordEntered,
    passwordConfirmInput = passwordConfirmInput.collectAsStateWithLifecycle(),
    onPasswordConfirmChange = ::onPasswordConfirmedEntered,
    passwordsMatch = passwordsMatch.collectAsStateWithLifecycle(),
    zipInput = zipInput.collectAsStateWithLifecycle(),
    onZipChange = ::onZipEntered,
    onZipFocusLost = ::onZipFocusLost,
    dobIso = dobIso.collectAsStateWithLifecycle(),
    onDobEntered = ::onDobEntered,
    onGenderChange = ::onGenderEntered,
    genderState = genderState.collectAsStateWithLifecycle(),
    onDeleteAccount = ::onDeleteAccount,
    isDirty = hasProfileChanges.collectAsStateWithLifecycle(),
    availableAges = getSortOptionLabels().stateOf(),
    realAgeStatus = realAgeStatus.collectAsStateWithLifecycle(),
    onDeleteRatResultsClick = ::onDeleteRATResultsClicked,
)
