/*
 * Adapts the sign-up view model into the screen state that the account-creation composable reads.
 * Each StateFlow on the view model is collected with collectAsStateWithLifecycle, so the screen
 * reads Compose State values that update while the lifecycle is at least STARTED. Each user action
 * is passed as a bound method reference, so events go straight back into the view model. Data
 * therefore moves one way, from the view model's flows to the UI, and events move the other way,
 * with the view model owning all form state.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.account.creation.CreateAccountScreenState
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.repository.getSortOptionLabels

/**
 * This must run inside a composition because collectAsStateWithLifecycle is composable. Its
 * collectors are remembered across recompositions rather than restarted. The bound method
 * references, however, are new objects each time this function runs.
 */
@Composable
fun SignUpViewModel.toState(): CreateAccountScreenState = CreateAccountScreenState(
    ctaEnable = this.canContinue.collectAsStateWithLifecycle(),
    selectedPage = this.pageIndex.collectAsStateWithLifecycle(),
    onPageSwiped = this::goToPage,
    onContinueForward = this::advancePage,
    onSubmit = this::onContinueClicked,
    emailWrapper = emailInput.collectAsStateWithLifecycle(),
    emailConfirmWrapper = emailConfirmInput.collectAsStateWithLifecycle(),
    onEmailChanged = this::onEmailChanged,
    onEmailFocusLost = this::onEmailFocusLost,
    onEmailConfirmChanged = this::onEmailConfirmChanged,
    onEmailConfirmFocusLost = this::validateEmailConfirm,
    emailMatchVisibility = emailsMatch.collectAsStateWithLifecycle(),
    onLinkClick = this::onLinkClicked,
    onAgreementChecked = this::setAgreementChecked,
    agreementChecked = agreementChecked.collectAsStateWithLifecycle(),
    passwordWrapper = passwordInput.collectAsStateWithLifecycle(),
    passwordConfirmWrapper = passwordConfirmInput.collectAsStateWithLifecycle(),
    onPasswordEntered = this::onPasswordChanged,
    onPasswordConfirmedEntered = this::onPasswordConfirmChanged,
    passwordMatchVisibility = passwordsMatch.collectAsStateWithLifecycle(),
    firstNameWrapper = firstNameState.collectAsStateWithLifecycle(),
    onFirstNameEntered = this::onFirstNameChanged,
    onFirstNameFocusLost = this::onFirstNameFocusLost,
    middleNameWrapper = middleNameState.collectAsStateWithLifecycle(),
    middleNameVisible = middleNameVisible.collectAsStateWithLifecycle(),
    onMiddleNameAddClick = this::showMiddleName,
    onMiddleNameEntered = this::onMiddleNameChanged,
    onMiddleNameFocusLost = this::onMiddleNameFocusLost,
    onLastNameEntered = this::onLastNameChanged,
    onLastNameFocusLost = this::onLastNameFocusLost,
    lastNameWrapper = lastNameState.collectAsStateWithLifecycle(),
    onPhoneEntered = this::onPhoneChanged,
    onPhoneFocusLost = this::onPhoneFocusLost,
    phoneWrapper = phoneState.collectAsStateWithLifecycle(),
    zipWrapper = zipState.collectAsStateWithLifecycle(),
    onZipEntered = this::onZipChanged,
    onZipFocusLost = this::onZipFocusLost,
    onDobSelected = dobDisplay.collectAsStateWithLifecycle(),
    onDobEntered = this::emitProceed,
    onGenderEntered = this::setGender,
    onGenderSelected = dobIso.collectAsStateWithLifecycle(),
    onWhyCollectClick = this::showInfoDialog,
    gendersList = getSortOptionLabels().stateOf(),
    isLoading = loadingState.collectAsStateWithLifecycle()
)
