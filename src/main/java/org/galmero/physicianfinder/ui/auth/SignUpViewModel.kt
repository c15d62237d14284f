/*
 * Backs a three-page sign-up form (email, password, personal details) and creates the account at
 * the end. Each field is held as an InputWrapper. The email and password wrappers are read through
 * SavedStateHandle flows, so writing the handle key updates them. The name, phone and zip wrappers
 * are plain flows seeded once from saved state, so their handlers write both the handle and the
 * flow. Combined validity flows feed canContinue, which gates page movement. Moving from page 0 to
 * page 1, and pressing the final continue, both first check whether the email is already
 * registered. Only the final continue goes on to build and send the create-user request.
 */
package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.ui.util.intToText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.util.validateWithCallback
import org.galmero.physicianfinder.compose.util.FormValidator
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.idp.Address
import org.galmero.physicianfinder.data.model.idp.CreateUserRequest
import org.galmero.physicianfinder.data.model.idp.Names
import org.galmero.physicianfinder.data.model.idp.Password
import org.galmero.physicianfinder.data.model.idp.Population
import org.galmero.physicianfinder.data.repository.IdpUserApi
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.service.AuthEventType
import org.galmero.physicianfinder.service.idp.IdpService
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.util.formatEpochDate
import org.galmero.physicianfinder.ui.util.formatEpochSlash
import org.galmero.physicianfinder.ui.util.toMillis
import org.galmero.physicianfinder.ui.util.trimWrapperInput
import org.galmero.physicianfinder.ui.util.withZipCodeValidation
import org.galmero.physicianfinder.ui.util.withEmailValidation
import org.galmero.physicianfinder.ui.util.withPhoneValidation
import org.galmero.physicianfinder.ui.util.withValidation
import timber.log.Timber

class SignUpViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {
    private val userRepository: IdpUserApi by inject()
    private val idpService: IdpService by inject()

    /**
     * One-off signals for the UI to collect. Being shared flows, an emission is not replayed to a
     * collector that subscribes later.
     */
    val proceedEvents = MutableSharedFlow<Unit>()
    val dialogEvents = MutableSharedFlow<DialogEvent>()

    // Page Index
    val pageIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    // Page 1: Email
    val emailInput = savedStateHandle.getStateFlow("email", InputWrapper())
    /**
     * Reads from the "emailConfirm" key, so it changes only when a handler stores a new wrapper
     * there.
     */
    val emailConfirmInput = savedStateHandle.getStateFlow("emailConfirm", InputWrapper())
    /**
     * Starts as true so that no mismatch shows before the user has typed anything. It compares raw
     * values only, apart from the wrapper's own error ids.
     */
    val emailsMatch = MutableStateFlow(true)
    val agreementChecked = MutableStateFlow(false)  // Part of Page 1

    // Page 2: Password
    val passwordInput = savedStateHandle.getStateFlow("password",InputWrapper())
    val passwordConfirmInput = savedStateHandle.getStateFlow("passwordConfirm",InputWrapper())
    val passwordsMatch = MutableStateFlow(true)

    // Page 3: Personal Info
    val firstNameState = MutableStateFlow<InputWrapper>(savedStateHandle.getStateFlow("firstName",InputWrapper()).value)
    val middleNameState = MutableStateFlow<InputWrapper>(savedStateHandle.getStateFlow("middleName",InputWrapper()).value)
    val middleNameVisible = MutableStateFlow(false)

    val lastNameState = MutableStateFlow<InputWrapper>(savedStateHandle.getStateFlow("lastName",InputWrapper()).value)
    val phoneState = MutableStateFlow<InputWrapper>(savedStateHandle.getStateFlow("phone",InputWrapper()).value)
    val zipState = MutableStateFlow<InputWrapper>(savedStateHandle.getStateFlow("zip",InputWrapper()).value)
    /**
     * Set by setGender and saved under the "genderIndex" key, so it is restored from that key.
     */
    val dobIso = MutableStateFlow(savedStateHandle.get<String>("genderIndex") ?: "")
    val dob = MutableStateFlow(savedStateHandle.get<String>("dob") ?: "")
    /**
     * Rebuilt from the saved "dob" string by converting it to millis and formatting it with
     * slashes. If nothing was saved, it falls back to empty.
     */
    val dobDisplay = MutableStateFlow(savedStateHandle.get<String>("dob")?.toMillis()?.formatEpochSlash() ?: "")

    // Validation Flows
    val emailValid: StateFlow<Boolean> = combine(
        emailInput, emailConfirmInput, agreementChecked
    ) { email, emailConfirm, agreement ->
        email.isValidWithoutErrors() && emailConfirm.isValidWithoutErrors() && email.value == emailConfirm.value && agreement
    }.stateInScopeOrDefault(false)

    /**
     * Requires both wrappers to be free of errors and to hold exactly equal strings.
     */
    val passwordValid: StateFlow<Boolean> = combine(
        passwordInput, passwordConfirmInput
    ) { password, confirm ->
        password.isValidWithoutErrors() && confirm.isValidWithoutErrors() && password.value == confirm.value
    }.stateInScopeOrDefault(false)

    /**
     * First and last name must be non-blank and valid. A blank middle name is accepted without
     * validating it. For example, "Ann", "" and "Lee" pass if the first and last wrappers have no
     * errors.
     */
    val nameValid: StateFlow<Boolean> = combine(
        firstNameState, middleNameState, lastNameState
    ) { first, middle, last ->
        // The middle name is optional; only first and last name are required
        val areRequiredNonBlank = listOf(first, last).all { it.hasNonBlankValue() }

        if (!areRequiredNonBlank) {
            false
        } else {
            val isFirstValid = first.isValidWithoutErrors()
            val isLastValid = last.isValidWithoutErrors()
            val isMiddleValid = middle.value.isBlank() || middle.isValidWithoutErrors()

            isFirstValid && isLastValid && isMiddleValid
        }
    }.stateInScopeOrDefault(false)

    /**
     * Both date strings must be non-blank. dobDisplay is filled only by onDobPicked and dobIso
     * only by setGender, so both actions are needed before this can be true.
     */
    val addressValid: StateFlow<Boolean> = combine(
        phoneState,
        zipState,
        dobDisplay,
        dobIso
    ) { phone,  zip, dobDisplay, dobIso ->
        phone.isValidWithoutErrors()
                && zip.isValidWithoutErrors()
                &&  dobDisplay.isNotBlank()
                && dobIso.isNotBlank()
    }.stateInScopeOrDefault(false)

    val detailsValid: StateFlow<Boolean> = combine(
        nameValid,
        addressValid
    ) { name, address ->
        name && address
    }.stateInScopeOrDefault(false)

    // Every page after the password page is validated by the details check
    val canContinue: StateFlow<Boolean> = combine(pageIndex, emailValid, passwordValid, detailsValid) { page, emailOk, passwordOk, detailsOk ->
        when (page) {
            // Page 0 uses emailValid, page 1 uses passwordValid, and page 2 or higher falls to
            // detailsValid.
            0 -> emailOk
            1 -> passwordOk
            else -> detailsOk
        }
    }.stateInScopeOrDefault(false)

    /**
     * Stores the value in dobIso and persists it under "genderIndex" so that it survives process
     * recreation.
     */
    fun setGender(value: String) = launchDefault {
        dobIso.value = value
        savedStateHandle["genderIndex"] = dobIso.value
    }

    /**
     * A null value is ignored, leaving the earlier date in place. Otherwise the date is saved in
     * formatEpochDate form and emitted in both formats.
     */
    fun onDobPicked(dateMillis: Long?) = launchDefault {
        dateMillis?.let {
            savedStateHandle["dob"] = it.formatEpochDate()
            dob.emit(it.formatEpochDate())
            dobDisplay.emit(it.formatEpochSlash())
        }
    }

    /**
     * On the first page this leaves the screen. On later pages it only steps back one page.
     */
    fun onBackPressed() {
        if (pageIndex.value > 0) {
            pageIndex.value -= 1
        } else {
            getNavigationDirections().postLiveValue(NavigationCommand.NavigateUp)
        }
    }

    fun onLinkClicked(link: String) = openLink(link)

    /**
     * Only moves forward when the current page's check passes and the last page has not been
     * reached. The user-existence check is not run here.
     */
    fun advancePage() = launchDefault {
        if (canContinue.value && pageIndex.value < 2) {
            pageIndex.value += 1
        }
    }
    private suspend fun setPageIndex(newPageIndex : Int) {
        pageIndex.value = newPageIndex
    }

    fun emitProceed()=launchDefault {
        proceedEvents.emit(Unit)
    }

    /**
     * Clears focus before revealing the middle-name field.
     */
    fun showMiddleName() = launchDefault {
        clearFocus()
        middleNameVisible.value = true
    }

    fun showInfoDialog() = launchDefault {
        dialogEvents.emit(DialogEvent().withMessage(R.string.galmero_why_we_collect))
    }

    /**
     * Raises the loading flag. checkUserExists lowers it on every outcome. Only when no account
     * exists for the email does createUser run.
     */
    fun onContinueClicked() = launchDefault {
        loadingState.value = true
        checkUserExists(userNotFoundCallback = { createUser() })
    }
    /**
     * Only the step from page 0 to page 1 is checked against the server. Any other target index is
     * set directly, without running canContinue.
     */
    fun goToPage(index: Int) = launchDefault {
        if (pageIndex.value == 0 && index == 1) {
            tryAdvanceToPage(index)
        } else {
            setPageIndex(index)
        }
    }

    /**
     * The callback is not a suspend function, so setting the page needs its own coroutine in
     * viewModelScope. The page stays unchanged if the email already exists or the check fails.
     */
    private suspend fun tryAdvanceToPage(index: Int) {
        loadingState.value = true
        checkUserExists(
            userNotFoundCallback = {
            viewModelScope.launch {
                setPageIndex(index)
            }
        })
    }

/** Validations **/

    fun validateEmailConfirm()  {
        // Validates the confirmation against the current email value, then stores it so that
        // emailConfirmInput emits the new wrapper.
        val emailConfirm = 
            emailConfirmInput.value.validateWithCallback({ inputWrapper, inputValue ->
                withEmailValidation(inputWrapper, inputValue, emailInput.value.value)
            })

        savedStateHandle["emailConfirm"] = emailConfirm
        emailsMatch.value = emailInput.value.value == emailConfirm.value
    }

    /**
     * Dynamic Field Input
     */

    fun onPasswordChanged(value: String) {
        // The password is validated alone here. The confirmation is checked against it in
        // onPasswordConfirmChanged.
        val errorIds = FormValidator.validatePassword(value)
        val wrapper = passwordInput.value.copy(
            value = value,
            errorIds = errorIds,
            displayValidationIcon = true
        )
        savedStateHandle["password"] = wrapper

        // Trigger confirm password validation
        val currentConfirm = passwordConfirmInput.value.value
        // Rechecking a non-blank confirmation keeps passwordsMatch and its errors in line with the
        // new password. An empty confirmation is left untouched, so no error appears before it is
        // typed.
        if (currentConfirm.isNotBlank()) {
            onPasswordConfirmChanged(currentConfirm)
        }
    }

    fun onPasswordConfirmChanged(value: String) {
        val password = passwordInput.value.value
        // The two-argument form validates the confirmation together with the current password.
        val errorIds = FormValidator.validatePassword(value, password)
        val wrapper = passwordConfirmInput.value.copy(
            value = value,
            errorIds = errorIds,
            displayValidationIcon = true
        )
        savedStateHandle["passwordConfirm"] = wrapper
        passwordsMatch.value = password == value
    }
    fun onFirstNameChanged(value: String) {
        val updated = withValidation(firstNameState.value, value)
        savedStateHandle["firstName"] = updated
        firstNameState.value = updated
    }
    fun onMiddleNameChanged(value: String) {
        val updated = withValidation(middleNameState.value, value, isRequired = false)
        // The middle name is optional, so a blank value shows no validation icon.
        val middleName = updated.copy(displayValidationIcon = updated.value.isNotBlank())
        savedStateHandle["middleName"] = middleName
        middleNameState.value = middleName
    }
    fun onLastNameChanged(value: String) {
        val updated = withValidation(lastNameState.value, value)
        savedStateHandle["lastName"] = updated
        lastNameState.value = updated
    }

    fun onPhoneChanged(value: String) {
        val updated = withPhoneValidation(phoneState.value, value)
        savedStateHandle["phone"] = updated
        phoneState.value = updated
    }

    fun onZipChanged(value: String) {
        val updated = withZipCodeValidation(zipState.value, value)
        savedStateHandle["zip"] = updated
        zipState.value = updated
    }

    fun onEmailChanged(value: String) {
        // Saving under "email" is what updates emailInput. A non-blank confirmation is then
        // revalidated against the new address.
        val updated = withEmailValidation(emailInput.value, value)
        savedStateHandle["email"] = updated
        emailConfirmInput.value.value.let {
            if (it.isNotBlank()) onEmailConfirmChanged(it)
        }
    }

    fun onEmailConfirmChanged(value: String) {
        // Passing the email as the third argument makes the validation compare the confirmation
        // with it.
        val validatedEmailConfirm = withEmailValidation(emailConfirmInput.value, value, emailInput.value.value)
        savedStateHandle["emailConfirm"] = validatedEmailConfirm
        emailsMatch.value = emailInput.value.value == value
    }

    fun onEmailFocusLost() {
        val email = emailInput.value.validateWithCallback({ inputWrapper, inputValue ->
            withEmailValidation(inputWrapper, inputValue)
        })
        savedStateHandle["email"] = email
        with(emailConfirmInput.value.value){
            if(isNotBlank()) onEmailConfirmChanged(this)
        }
    }

    /**
     * Per-Focus Lost
     */

    fun onFirstNameFocusLost() {
        // Validates and then trims the name, and stores the trimmed wrapper in both the handle and
        // the flow. Phone and zip are not trimmed on focus loss.
        val firstName = trimWrapperInput(firstNameState.value.validateWithCallback { inputWrapper, inputValue ->
            withValidation(inputWrapper, inputValue)
        })
        savedStateHandle["firstName"] = firstName
        firstNameState.value = firstName
    }
    fun onMiddleNameFocusLost() {
        val middleName = trimWrapperInput(middleNameState.value.validateWithCallback({ inputWrapper, inputValue ->
            withValidation(inputWrapper, inputValue, isRequired = false)
        }))
        val updated = middleName.copy(displayValidationIcon = middleName.value.isNotBlank())
        savedStateHandle["middleName"] = updated
        middleNameState.value = updated
    }

    fun onLastNameFocusLost() {
        val lastName = trimWrapperInput(lastNameState.value.validateWithCallback({ inputWrapper, inputValue ->
            withValidation(inputWrapper, inputValue)
        }))
        savedStateHandle["lastName"] = lastName
        lastNameState.value = lastName
    }

    fun onPhoneFocusLost() {
        val phone = phoneState.value.validateWithCallback({ wrapper, value ->
                withPhoneValidation(wrapper, value)
        })
        savedStateHandle["phone"] = phone
        phoneState.value = phone
    }

    fun onZipFocusLost() {
        val zip = zipState.value.validateWithCallback({ inputWrapper, inputValue ->
            withZipCodeValidation(inputWrapper, inputValue)
        })
        savedStateHandle["zip"] = zip
        zipState.value = zip
    }

    /**
     * A blank middle name is sent as null instead of an empty string. The remaining values are
     * sent as they stand in the flows, with dob in formatEpochDate form.
     */
    private fun buildCreateUserRequest(populationID: String): CreateUserRequest {
        val names = Names(
            first = firstNameState.value.value,
            middle = middleNameState.value.value.ifBlank { null },
            last = lastNameState.value.value
        )
        return CreateUserRequest(
            emailInput.value.value,
            null,
            Password(value = passwordInput.value.value, forceChange = false),
            Population(id = populationID),
            names,
            Address(
                zipCode = zipState.value.value
            ),
            dob.value,
            dobIso.value,
            phoneState.value.value
        )
    }


    /**
     * Logs the message and emits an error dialog. The dialog's positive action is whatever the
     * caller passes, or nothing by default.
     */
    private fun showDialog(
        timberMsg: String,
        title: Int =  R.string.txt_error,
        stringMessage: String =  R.string.txt_something_went_wrong.intToText(),
        onPositive: (() -> Unit)? = null
    ) = launchDefault {
        Timber.d(timberMsg)
        dialogEvents.emit( DialogEvent().withLink(
                title = title.intToText(),
                stringMessage = stringMessage,
                onPositive =  onPositive) )
    }

    /**
     * Emits the IDP auth event before posting navigation to the create action.
     */
    fun navigateToIdp() = launchDefault {
        authEvents.emit(AuthEventType.IDP)
        getNavigationDirections().postLiveValue(NavigationCommand.Directions(CreateAccountDirections.createAction()))
    }

    /**
     * The value returned by getStoredToken is used as the population id. Server failures are
     * matched before the general Failure branch so that they log a distinct message. Loading is
     * cleared after every result.
     */
    private fun createUser() =  launchDefault {
        with(idpService) {
            val populationID = getStoredToken()
            val request = buildCreateUserRequest(populationID)

            with(userRepository) {
                when (createUser(request)) {
                    is ApiResult.Success -> {
                        navigateToIdp()
                    }

                    is ApiResult.Failure.Server -> {
                        showDialog("[Server Failure] unable to create new user")
                    }

                    is ApiResult.Failure -> {
                        showDialog("[Failure] unable to create new user")
                    }
                }
            }
        }
        loadingState.value = false
    }

    private fun showErrorDialog() = launchDefault {
        dialogEvents.emit(
            DialogEvent().withTitle(
            title = R.string.unable_to_connect.intToText(),
            internalMsg = R.string.account_already_exists,
            isCancellable = false,
        ){navigateToIdp()})
    }

    /**
     * The ticked state feeds emailValid and is also saved under "agreementChecked".
     */
    fun setAgreementChecked(checked: Boolean) = launchDefault {
        agreementChecked.value = checked
        savedStateHandle["agreementChecked"] = agreementChecked.value
    }

    /**
     * The check uses the email as currently held, without revalidating it. A null count is treated
     * as 0, so the callback runs. Any count above 0 shows a dialog whose positive action leads to
     * the IDP screen. A failed request shows the generic error dialog and skips the callback.
     */
    private suspend fun checkUserExists(userNotFoundCallback: () -> Unit) {
        val email = emailInput.value.value
        val apiResult = userRepository.checkUserExists(email)

        when (apiResult) {
            is ApiResult.Success -> {
                loadingState.value = false
                val count = apiResult.value.count ?: 0
                if (count == 0) {
                    userNotFoundCallback()
                } else {
                    showDialog("[Failure] unable to create new user, username already exists",
                        onPositive = {navigateToIdp()}
                    )
                }
            }

            is ApiResult.Failure -> {
                loadingState.value = false
                showDialog("[Failure] unable to check whether user exists")
            }
        }
    }
}
