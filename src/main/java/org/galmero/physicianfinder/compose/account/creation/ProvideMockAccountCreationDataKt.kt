package org.galmero.physicianfinder.compose.account.creation

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.account.auth.AccountManagementScreenState
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus

// Unnamed arguments below are no-op callbacks passed in their own positions.
@Composable
fun provideMockPopulatedAccountScreen()= AccountManagementScreenState(
    isLoading = true.stateOf(),


    email =  InputWrapper("user@mail.example").stateOf(),
    onEmailChanged = ValueCallback2,

    firstName = InputWrapper("john").stateOf(),
    onFirstNameChanged = TextListener,

    NoOpEvent,
    middleName = InputWrapper("middle").stateOf(),
    isAccountReadOnly = true.stateOf(),

    NoOpSignal,
    onMiddleInitialChanged = InputListener,

    onForgotPasswordClicked = NoOpTask,
    ValueListener,
    NoOpCommand,

    lastName = InputWrapper("smith").stateOf(),
    onLastNameChanged = StringIgnorer,

    NoOpAction,

    phone = InputWrapper("5555550100").stateOf(),
    password = InputWrapper("Password1!").stateOf(),

    onPhoneChanged = StringSink,

    confirmPassword = InputWrapper("Password1!").stateOf(),

    onPasswordChanged= TextSink,

    isClinicalTrialsOptInVisible=true.stateOf(),
    selectZipCode =InputWrapper("45890").stateOf(),
    onSelectZipCodeChanged =TextCallback,
    onClinicalTrialCheckChanged = NoOpThunk ,
    dateOfBirth = "01/12/9999".stateOf(),
    openDatePicker =  NoOpRunnable,
    onGenderTextChanged =InputCallback,
    gender = "Male".stateOf(),
    openGendersBottomSheet = NoOpHandler,
    isGendersVisible = false.stateOf(),
    genders = listOf("Female","Male","Unknown").stateOf(),
    realAgeStatus=RealAgeResultStatus.NOT_COMPLETE.stateOf(),
    navigateToRealAge = NoOpTrigger,

  )
