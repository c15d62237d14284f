package org.galmero.physicianfinder.compose.account.creation

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.account.auth.AccountManagementScreenState
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus

// Preview data: every callback is a no-op object.
@Composable
fun provideMockPopulatedAccountScreen()= AccountManagementScreenState(
    isLoading = true.stateOf(),
    emailWrapper = InputWrapper("user@mail.example").stateOf(),
    onEmailChanged = EmailChangeIgnorer,
    firstNameWrapper = InputWrapper("john").stateOf(),
    onFirstNameEntered = TextListener,
    onFirstNameFocusLost = NoOpEvent,
    middleNameWrapper = InputWrapper("middle").stateOf(),
    middleNameVisible = true.stateOf(),
    isAccountReadOnly = true.stateOf(),
    onMiddleNameAddClick = NoOpSignal,
    onMiddleNameEntered = InputListener,
    onMiddleNameFocusLost = NoOpTask,
    onPasswordConfirmEntered = ValueListener,
    onLastNameFocusLost = NoOpCommand,
    lastNameWrapper = InputWrapper("smith").stateOf(),
    onLastNameEntered = StringIgnorer,
    onPhoneFocusLost = NoOpAction,
    phoneWrapper = InputWrapper("5555550100").stateOf(),
    passwordWrapper = InputWrapper("Password1!").stateOf(),
    onPhoneEntered = StringSink,
    passwordConfirmWrapper = InputWrapper("Password1!").stateOf(),
    onPasswordEntered = TextSink,
    passwordMatchVisibility = true.stateOf(),
    zipWrapper = InputWrapper("45890").stateOf(),
    onZipEntered = TextCallback,
    onZipFocusLost = NoOpThunk,
    onDobSelected = "01/12/9999".stateOf(),
    onDobEntered = NoOpRunnable,
    onGenderEntered = InputCallback,
    onGenderSelected = "Male".stateOf(),
    onDeleteClick = NoOpHandler,
    gendersList = listOf("Female", "Male", "Unknown").stateOf(),
    currentRealAgeResultStatus = RealAgeResultStatus.NOT_COMPLETE.stateOf(),
    onResultsDeleteCTA = NoOpTrigger,
)
