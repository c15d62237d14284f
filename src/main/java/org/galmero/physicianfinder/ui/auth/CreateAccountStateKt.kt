package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.creation.CreateAccountScreenState
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.repository.getSortOptionLabels

/**
 * Adapts SignUpViewModel to the screen state. Every flow is collected with
 * collectAsStateWithLifecycle, so values are only taken while the lifecycle is at least STARTED,
 * and this must be called inside a composition. The callbacks are bound references to this view
 * model's handlers, so every user event goes back through it. The values the screen shows are
 * always whatever the view model last emitted.
 */
@Composable
fun SignUpViewModel.toState(): CreateAccountScreenState = CreateAccountScreenState(
    canContinue = this.canContinue.collectAsStateWithLifecycle(),
    index = this.pageIndex.collectAsStateWithLifecycle(),
    onIndexChange = this::onPageSwiped,
    advance = this::onContinueForward,
    onContinue = this::onSubmit,
    emailInput = emailInput.collectAsStateWithLifecycle(),
    emailConfirmInput = emailConfirmInput.collectAsStateWithLifecycle(),
    onEmailChange = this::onEmailEntered,
    onEmailFocusLost = this::onEmailFocusLost,
    onEmailConfirmChange = this::onEmailConfirmEntered,
    onEmailConfirmFocusLost = this::onEmailConfirmFocusLost,
    emailsMatch = emailsMatch.collectAsStateWithLifecycle(),
    openTerms = this::onLinkClick,
    confirmAgreement = this::onAgreementChecked,
    agreementChecked = agreementChecked.collectAsStateWithLifecycle(),
    passwordInput = passwordInput.collectAsStateWithLifecycle(),
    passwordConfirmInput = passwordConfirmInput.collectAsStateWithLifecycle(),
    onPasswordChange = this::onPasswordEntered,
    onPasswordConfirmChange = this::onPasswordConfirmedEntered,
    passwordsMatch = passwordsMatch.collectAsStateWithLifecycle(),
    firstNameFlow = firstNameState.collectAsStateWithLifecycle(),
    onFirstNameChanged = this::onFirstNameEntered,
    onFirstNameFocusLost = this::onFirstNameFocusLost,
    middleNameState = middleNameState.collectAsStateWithLifecycle(),
    loading = loading.collectAsStateWithLifecycle(),
    nameOnNext = this::addMiddleNameClick,
    onMiddleNameChanged = this::onMiddleNameEntered,
    onMiddleNameFocusLost = this::onMiddleNameFocusLost,
    onLastNameChanged = this::onLastNameEntered,
    onLastNameFocusLost = this::onLastNameFocusLost,
    lastNameState = lastNameState.collectAsStateWithLifecycle(),
    onPhoneChanged = this::onPhoneEntered,
    onPhoneFocusLost = this::onPhoneFocusLost,
    phoneState = phoneState.collectAsStateWithLifecycle(),
    zipState = zipState.collectAsStateWithLifecycle(),
    onZipChanged = this::onZipEntered,
    onZipFocusLost = this::onZipFocusLost,
    dobState = dobDisplay.collectAsStateWithLifecycle(),
    onDateSelected = this::onDobEntered,
    onRadioSelected = this::onGenderEntered,
    dobPayload = dobIso.collectAsStateWithLifecycle(),
    onErrorDialogShown = this::onWhyCollectClick,
    sortOptions = stateOf(getSortOptionLabels()),
    loadingState = loadingState.collectAsStateWithLifecycle()
)
