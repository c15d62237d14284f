/*
 * Backs an account profile screen: it mirrors the account user into userState, seeds editable
 * InputWrapper flows from saved state or that user, validates each edit, and sends saves, password
 * changes and account deletion to the IDP repository. Each setter writes the SavedStateHandle
 * before the matching flow, and a chain of combined flows compares the inputs with the user to
 * derive canSave. saveProfile sends a profile update followed by a password change, or only the
 * password change, and reports the outcome through dialogEvents while toggling isEditMode and
 * loadingState. Deletion starts from a confirmation dialog, then also clears mobile data and the
 * ShareCare account before logging out.
 */
package org.galmero.physicianfinder.ui.auth

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.compose.util.FormValidator
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.compose.util.validateWithCallback
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.mapSuccess
import org.galmero.physicianfinder.data.model.idp.Address
import org.galmero.physicianfinder.data.model.idp.Names
import org.galmero.physicianfinder.data.model.idp.Password
import org.galmero.physicianfinder.data.model.idp.UpdateUserRequest
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus
import org.galmero.physicianfinder.data.repository.IdpUserApi
import org.galmero.physicianfinder.data.repository.ShareCareService
import org.galmero.physicianfinder.data.repository.UserDataRepository
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.domainmodels.toAddress
import org.galmero.physicianfinder.ui.domainmodels.toUpdateUserRequest
import org.galmero.physicianfinder.ui.util.formatEpochDate
import org.galmero.physicianfinder.ui.util.formatEpochSlash
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.log
import org.galmero.physicianfinder.ui.util.toMillis
import org.galmero.physicianfinder.ui.util.trimWrapperInput
import org.galmero.physicianfinder.ui.util.withZipCodeValidation
import org.galmero.physicianfinder.ui.util.withPhoneValidation
import org.galmero.physicianfinder.ui.util.withValidation
import org.galmero.physicianfinder.util.ResourceResolver
import timber.log.Timber

/**
 * Property initializers and the two init blocks run in declaration order, so every input seed
 * below reads userState.value at construction time; later user changes reach the inputs only
 * through loadUserProfile.
 */
class UserProfileViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {


    /** Identity Provider (IDP) user operations: updating the user, changing the password
     * and deleting the account.
     */
    private val idpRepository: IdpUserApi by inject()

    private val sessionRepositoryLazy: UserSessionRepository by inject()

    /**
     * Used only by deleteMobileUserProfile, to clear accomplishments when the account is deleted.
     */
    private val mobileUserRepository: UserDataRepository by inject()

    /**
     * Used by deleteShareCareAccount to remove the ShareCare user by persistent id.
     */
    internal val shareCareRepository: ShareCareService by inject()


    /**
     * Starts true and is flipped by toggleEditMode after each save outcome, and by
     * showNameErrorsIfNeeded when canSave is false.
     */
    @JvmField val isEditMode = MutableStateFlow(true)

    /**
     * Only togglePasswordFields changes it; while it is true, hasProfileChanges is false.
     */
    private val showPasswordFields = MutableStateFlow(false)


    @JvmField val realAgeStatus =
        MutableStateFlow(RealAgeResultStatus.NOT_COMPLETE)

    /**
     * Carries error and confirmation dialogs; mobileDialogEvents below carries only the dialog
     * shown after a successful deletion.
     */
    @JvmField val dialogEvents = MutableSharedFlow<DialogEvent>()

    @JvmField val mobileDialogEvents = MutableSharedFlow<DialogEvent>()

    /**
     * Seeded with the repository's current user so the input seeds below have data before the
     * collector in the first init block delivers anything.
     */
    internal val userState = MutableStateFlow<UserUI?>(accountRepository.getUserFlow().value)

    init {
        // Keeps userState in step with every user the repository emits for the lifetime of the
        // view model.
        viewModelScope.launch {
            accountRepository.getUserFlow().collectLatest { user ->
                userState.value = user
            }
        }
        // userState.value is read once here, so the status check uses the user as it was at
        // construction.
        viewModelScope.launch {
            // The RealAge section shows the result status of the session user's test.
            RealAgeStatusLambda(this@UserProfileViewModel, userState.value).run(this)
        }
    }

    /**
     * True only when no load is in progress and the password fields are hidden; it does not
     * compare any input with the user.
     */
    @JvmField val hasProfileChanges: StateFlow<Boolean> = combine(
        loadingState,
        showPasswordFields
    ) { loading, passwordFieldsShown ->
        !loading && !passwordFieldsShown
    }.stateInScopeOrDefault(true)

    /**
     * Backed directly by the saved-state key, so it has no setter here; the user's email is only
     * the default when that key is unset.
     */
    @JvmField val emailInput: StateFlow<InputWrapper> =
        savedStateHandle.getStateFlow("email", InputWrapper(value = userState.value?.email.orEmpty()))
    /**
     * Seeded once from any saved value; setPassword keeps the key and the flow in step afterwards.
     */
    @JvmField val passwordInput =
        MutableStateFlow(savedStateHandle.getStateFlow("password", InputWrapper()).value)
    @JvmField val passwordConfirmInput =
        MutableStateFlow(savedStateHandle.getStateFlow("passwordConfirm", InputWrapper()).value)
    /**
     * Set by setPasswordConfirm as plain string equality of the two fields; it is not recomputed
     * when the confirm field is blank.
     */
    @JvmField val passwordsMatch =
        MutableStateFlow(true)

    @JvmField val firstNameInput =
        MutableStateFlow(
            savedStateHandle.getStateFlow(
                "firstName",
                InputWrapper(value = userState.value?.firstName.orEmpty())
            ).value
        )
    @JvmField val middleNameInput =
        MutableStateFlow(
            savedStateHandle.getStateFlow(
                "middleName",
                InputWrapper(value = userState.value?.middleName.orEmpty())
            ).value
        )

    @JvmField val lastNameInput =
        MutableStateFlow(
            savedStateHandle.getStateFlow(
                "lastName",
                InputWrapper(value = userState.value?.lastName.orEmpty())
            ).value
        )

    /**
     * Keeps only the digits of the stored phone, so "(555) 123-4567" seeds "5551234567".
     */
    @JvmField val phoneInput =
        MutableStateFlow(
            savedStateHandle.getStateFlow(
                "phone",
                InputWrapper(value = userState.value?.primaryPhone?.filter { it.isDigit() }.orEmpty())
            ).value
        )
    @JvmField val zipInput = MutableStateFlow(
        savedStateHandle.getStateFlow(
            "zip",
            InputWrapper(
                value = userState.value?.address?.zipCode.orEmpty(),
                displayValidationIcon = true
            )
        ).value
    )

    /**
     * The saved key is named genderIndex but holds the same gender string that setGender stores.
     */
    private val genderInput =
        MutableStateFlow(savedStateHandle.get<String>("genderIndex") ?: userState.value?.gender.orEmpty())


    /**
     * The saved dob string, which emitDobChanged writes in slash form, or else the user's date is
     * parsed by toMillis; an unparseable value leaves this null.
     */
    private val dobDisplay = MutableStateFlow<String?>(
        (savedStateHandle.get<String>("dob") ?: userState.value?.dateOfBirth.orEmpty()).toMillis()
            ?.formatEpochSlash()
    )
    /**
     * Same source as dobDisplay but formatted with formatEpochDate; change detection compares this
     * value, while the update request sends dobDisplay.
     */
    @JvmField val dobIso = MutableStateFlow<String?>(
        (savedStateHandle.get<String>("dob") ?: userState.value?.dateOfBirth.orEmpty()).toMillis()
            ?.formatEpochDate()
    )

    /**
     * Shown from the start only when the seeded middle name is not blank.
     */
    private val showMiddleNameField = MutableStateFlow(middleNameInput.value.value.isNotBlank())

    /**
     * Emitted by onDobEntered.
     */
    @JvmField val unitEvents = MutableSharedFlow<Unit>()

    /**
     * True when any name or the phone differs from the user; phones compare digits only, so
     * "555-123-4567" against a stored "(555) 123-4567" counts as no change.
     */
    private val hasNameChanges: StateFlow<Boolean> = combine(
        firstNameInput,
        lastNameInput,
        middleNameInput,
        phoneInput,
        userState
    ) { first, last, middle, phone, user ->
        first.value != user?.firstName.orEmpty() ||
                last.value != user?.lastName.orEmpty() ||
                middle.value != user?.middleName.orEmpty() ||
                phone.value.filter { it.isDigit() } != user?.primaryPhone?.filter { it.isDigit() }.orEmpty()
    }.stateInScopeOrDefault(false)

    /**
     * Compares zip, the formatted date of birth and gender with the user; a null user compares
     * against empty strings and a null date.
     */
    private val hasAddressChanges: StateFlow<Boolean> = combine(
        zipInput,
        dobIso,
        genderInput,
        userState
    ) { zip, dob, gender, user ->
        zip.value != user?.address?.zipCode.orEmpty() ||
                dob != user?.dateOfBirth?.toMillis()?.formatEpochDate() ||
                gender != user?.gender.orEmpty()
    }.stateInScopeOrDefault(false)

    private val hasContactChanges: StateFlow<Boolean> = combine(
        hasNameChanges,
        hasAddressChanges
    ) { nameChanged, addressChanged ->
        nameChanged || addressChanged
    }.stateInScopeOrDefault(false)

    /**
     * True when first and last names are both non-blank; the middle name is ignored and nothing is
     * compared with the user.
     */
    private val hasDobChanges: StateFlow<Boolean> = combine(
        firstNameInput,
        middleNameInput,
        lastNameInput
    ) { first, _, last ->
        first.value.isNotBlank() && last.value.isNotBlank()
    }.stateInScopeOrDefault(false)

    /**
     * True when phone, zip, date of birth and gender are all non-blank; no password field is
     * involved.
     */
    private val hasPasswordInput: StateFlow<Boolean> = combine(
        phoneInput,
        zipInput,
        dobIso,
        genderInput
    ) { phone, zip, dob, gender ->
        phone.value.isNotBlank() && zip.value.isNotBlank() && !dob.isNullOrBlank() && gender.isNotBlank()
    }.stateInScopeOrDefault(false)

    /**
     * Both required-field checks together: true only when first, last, phone, zip, date of birth
     * and gender are all filled.
     */
    private val hasAnyChanges: StateFlow<Boolean> = combine(
        hasPasswordInput,
        hasDobChanges
    ) { contactValid, namesValid ->
        contactValid && namesValid
    }.stateInScopeOrDefault(false)

    /**
     * Checks presence only, not the validation results held in the wrappers.
     */
    private val passwordFieldsValid: Flow<Boolean> = combine(
        passwordInput,
        passwordConfirmInput
    ) { password, confirm ->
        password.value.isNotEmpty() && confirm.value.isNotEmpty()
    }

    /**
     * True only when both fields have text and the last setPasswordConfirm found them unequal, so
     * a stale passwordsMatch is ignored while either field is empty.
     */
    private val passwordMismatch: Flow<Boolean> = combine(
        passwordInput,
        passwordConfirmInput,
        passwordsMatch
    ) { password, confirm, match ->
        password.value.isNotEmpty() && confirm.value.isNotEmpty() && !match
    }

    /**
     * Enabled by a changed and complete profile, or by two non-empty matching passwords. Example:
     * with no profile edits and "abc" in both password fields, changed is false, passwordsEntered
     * is true and mismatch is false, so the second term makes canSave true.
     */
    @JvmField val canSave: StateFlow<Boolean> = combine(
        hasContactChanges,
        hasAnyChanges,
        passwordFieldsValid,
        passwordMismatch
    ) { changed, valid, passwordsEntered, mismatch ->
        (changed && valid) || (passwordsEntered && !mismatch)
    }.stateInScopeOrDefault(false)

    /**
     * Re-evaluates middle-name visibility on each user emission, which can hide a field opened by
     * revealMiddleNameField when both the stored and typed middle names are empty.
     */
    init {
        viewModelScope.launch {
            userState.collectLatest {
                showMiddleNameFieldValue()
            }
        }
    }

    /**
     * Plain accessors returning the same flow instances as the public fields; writing the mutable
     * ones directly skips the setters' validation and saved state.
     */
    fun getPasswordInput(): MutableStateFlow<InputWrapper> = passwordInput
    fun getPasswordConfirmInput(): MutableStateFlow<InputWrapper> = passwordConfirmInput
    fun getPasswordsMatch(): MutableStateFlow<Boolean> = passwordsMatch
    fun getPhoneInput(): MutableStateFlow<InputWrapper> = phoneInput
    fun getZipInput(): MutableStateFlow<InputWrapper> = zipInput
    fun getFirstNameInput(): MutableStateFlow<InputWrapper> = firstNameInput
    fun getMiddleNameInput(): MutableStateFlow<InputWrapper> = middleNameInput
    fun getLastNameInput(): MutableStateFlow<InputWrapper> = lastNameInput
    fun getEmailInput(): StateFlow<InputWrapper> = emailInput
    fun getGenderState(): MutableStateFlow<String> = genderInput
    fun getDobDisplay(): MutableStateFlow<String?> = dobDisplay
    fun getDobIso(): MutableStateFlow<String?> = dobIso
    fun getIsEditMode(): MutableStateFlow<Boolean> = isEditMode
    fun getCanSave(): StateFlow<Boolean> = canSave
    fun getHasProfileChanges(): StateFlow<Boolean> = hasProfileChanges
    fun getRealAgeStatus(): MutableStateFlow<RealAgeResultStatus> = realAgeStatus
    fun getDialogEvents(): MutableSharedFlow<DialogEvent> = dialogEvents
    fun getMobileDialogEvents(): MutableSharedFlow<DialogEvent> = mobileDialogEvents
    fun getUnitEvents(): MutableSharedFlow<Unit> = unitEvents
    fun getShowMiddleNameField(): MutableStateFlow<Boolean> = showMiddleNameField

    /**
     * Shows the field when either the user's or the typed middle name is non-empty, and hides it
     * otherwise.
     */
    private fun showMiddleNameFieldValue() {
        val mm = userState.value?.middleName.orEmpty()
        val mw = middleNameInput.value
        showMiddleNameField.value = mm.isNotEmpty() || mw.value.isNotEmpty()
    }

    fun revealMiddleNameField() {
        showMiddleNameField.value = true
    }

    fun toggleEditMode() {
        isEditMode.value = !isEditMode.value
    }

    fun togglePasswordFields() {
        showPasswordFields.value = !showPasswordFields.value
    }

    /**
     * Saves the validated wrapper to state before publishing it, so a recreated view model is
     * seeded with the same text and error.
     */
    fun setFirstName(input: String) {
        val updated = withValidation(firstNameInput.value, input)
        savedStateHandle["firstName"] = updated
        firstNameInput.value = updated
    }

    /**
     * Re-runs the same required validation on the current value through validateWithCallback,
     * applies trimWrapperInput, then stores the result as setFirstName does.
     */
    fun clearFirstName() {
        val wrapped = trimWrapperInput(firstNameInput.value.validateWithCallback { wrapper, value -> withValidation(wrapper, value) })
        savedStateHandle["firstName"] = wrapped
        firstNameInput.value = wrapped
    }

    /**
     * Stores the raw string; gender is not validated.
     */
    fun setGender(input: String){
        genderInput.value = input
        savedStateHandle["genderIndex"] = genderInput.value
    }

    fun setLastName(input: String) {
        val updated = withValidation(lastNameInput.value, input)
        savedStateHandle["lastName"] = updated
        lastNameInput.value = updated
    }

    fun clearLastName() {
        val wrapped = trimWrapperInput(lastNameInput.value.validateWithCallback { wrapper, value -> withValidation(wrapper, value) })
        savedStateHandle["lastName"] = wrapped
        lastNameInput.value = wrapped
    }

    /**
     * Validates as optional and shows the validation icon only for non-blank text, so an empty
     * middle name shows no icon.
     */
    fun setMiddleName(input: String) {
        val wrapped = withValidation(middleNameInput.value, input, isRequired = false)
        val checked = wrapped.copy(displayValidationIcon = wrapped.value.isNotBlank())
        savedStateHandle["middleName"] = checked
        middleNameInput.value = checked
    }

    fun clearMiddleName() {
        val wrapped = trimWrapperInput(middleNameInput.value.validateWithCallback { wrapper, value -> withValidation(wrapper, value, isRequired = false) })
        val checked = wrapped.copy(displayValidationIcon = wrapped.value.isNotBlank())
        savedStateHandle["middleName"] = checked
        middleNameInput.value = checked
    }

    /**
     * validatePassword receives the confirm text together with the password to compare against;
     * passwordsMatch is updated last, after the wrapper is stored.
     */
    fun setPasswordConfirm(input: String) {
        val passwordFields = FormValidator.validatePassword(input, passwordInput.value.value)

        val updated = passwordConfirmInput.value.copy(input, passwordFields, true)
        savedStateHandle["passwordConfirm"] = updated
        passwordConfirmInput.value = updated
        passwordsMatch.value = passwordInput.value.value == input
    }

    /**
     * An empty password gets a null second argument instead of a validation result, so clearing
     * the field does not run the validator.
     */
    fun setPassword(input: String) {
        val updated = if (input.isNotEmpty()) {
            val passwordFields = FormValidator.validatePassword(input)
            passwordInput.value.copy(input, passwordFields, true)
        } else {
            passwordInput.value.copy(input, null, true)
        }
        savedStateHandle["password"] = updated
        passwordInput.value = updated

        // If confirm has a non-blank value, revalidate so its error tracks the original password
        val confirm = passwordConfirmInput.value.value
        if (confirm.isNotBlank()) setPasswordConfirm(confirm)
    }

    fun setPhone(input: String) {
        val updated = withPhoneValidation(phoneInput.value, input)
        savedStateHandle["phone"] = updated
        phoneInput.value = updated
    }

    /**
     * Unlike clearFirstName, the phone and zip clears do not apply trimWrapperInput.
     */
    fun clearPhone() {
        val wrapped = phoneInput.value.validateWithCallback { wrapper, value -> withPhoneValidation(wrapper, value) }
        savedStateHandle["phone"] = wrapped
        phoneInput.value = wrapped
    }

    fun setZip(input: String) {
        val wrapped = withZipCodeValidation(zipInput.value, input)
        savedStateHandle["zip"] = wrapped
        zipInput.value = wrapped
    }

    fun clearZip() {
        val wrapped = zipInput.value.validateWithCallback { wrapper, value -> withZipCodeValidation(wrapper, value) }
        savedStateHandle["zip"] = wrapped
        zipInput.value = wrapped
    }

    /**
     * clearFocus runs in a launched coroutine, so it may finish after both fields are reset.
     */
    fun clearPasswordInputs() {
        viewModelScope.launch {
            clearFocus()
        }
        passwordInput.value = InputWrapper()
        passwordConfirmInput.value = InputWrapper()
    }


    /**
     * A null instant is ignored. The saved value is the slash form that the dob seeds parse back
     * with toMillis; both flows are emitted in a launched coroutine, so they change after this
     * returns.
     */
    fun emitDobChanged(instantMs: Long?) {
        if (instantMs != null) {
            savedStateHandle["dob"] = instantMs.formatEpochSlash()
            launchDefault {
                dobDisplay.emit(instantMs.formatEpochSlash())
                dobIso.emit(instantMs.formatEpochDate())
            }
        }
    }

    // Resets the editable fields to the values of the current user
    fun loadUserProfile() {
        // Each input is rebuilt as a fresh InputWrapper, so any error state from earlier edits is
        // dropped.
        firstNameInput.value = InputWrapper(value = userState.value?.firstName.orEmpty())
        middleNameInput.value = InputWrapper(value = userState.value?.middleName.orEmpty())
        lastNameInput.value = InputWrapper(value = userState.value?.lastName.orEmpty())
        zipInput.value = InputWrapper(value = userState.value?.address?.zipCode.orEmpty())
        phoneInput.value = InputWrapper(value = userState.value?.primaryPhone.orEmpty())
        // An absent or unparseable date becomes an empty string here, whereas the initial value
        // uses null. dobDisplay is reset the same way.
        dobDisplay.value = userState.value?.dateOfBirth
            ?.toMillis()
            ?.formatEpochSlash()
            .orEmpty()
        dobIso.value = userState.value?.dateOfBirth
            ?.toMillis()
            ?.formatEpochDate()
            .orEmpty()
        genderInput.value = userState.value?.gender.orEmpty()
        // Runs last so visibility reflects the reset middle name.
        showMiddleNameFieldValue()
    }

    /**
     * Without a token nothing is sent and loadingState is not set. With one, a changed and
     * complete profile goes through updateUserRemote, which then runs the password step; otherwise
     * only the password step runs, with required true, so an empty password ends without a dialog.
     * The access token is passed as the persistentId argument of both.
     */
    fun saveProfile() {
        launchDefault {
            clearFocus()
            val token = authService.getAccessToken()
            if (token != null) {
                loadingState.value = true
                val job = if (hasContactChanges.value && hasAnyChanges.value) {
                    updateUserRemote(token)
                } else {
                    changePasswordRemote(token, true)
                }
                // Only a null Job from the chosen launcher is reported here; request failures are
                // reported inside those coroutines.
                if (job == null) {
                    showError("[Failure] unable to update user")
                }
            } else {
                showError("[Failure] unable to update user")
            }
        }
    }

    /**
     * Flips isEditMode when canSave is false rather than setting a fixed value, so the result
     * depends on the current mode.
     */
    private fun showNameErrorsIfNeeded() {
        if (!canSave.value) {
            toggleEditMode()
        }
    }

    /**
     * Logs timberMsg with Timber.e and emits a DialogEvent on dialogEvents from a launched
     * coroutine; every caller here passes only the log text and keeps the default title and
     * message.
     */
    private fun showError(
        timberMsg: String,
        title: Int = 2132017241,
        errorMsg: Int = R.string.account_update_error_message,
        stringMessage: String? = null,
        showContactMsg: Boolean = true
    ): Job? = launchDefault {
        Timber.e(timberMsg)
        dialogEvents.emit(
            DialogEvent(
                title = title.intToText(),
                internalMsg = errorMsg,
                stringMessage = stringMessage,
                showContactMsg = showContactMsg
            )
        )
    }

    /**
     * Unlike showError, this emits a default DialogEvent on dialogRequests rather than
     * dialogEvents, after possibly flipping edit mode.
     */
    internal fun showUpdateFailedDialog(): Job? = launchDefault {
        showNameErrorsIfNeeded()
        dialogRequests.emit(DialogEvent())
    }

    /**
     * Signals collectors of unitEvents through launchMain; the event carries no date.
     */
    fun onDobEntered(): Job? = launchMain {
        unitEvents.emit(Unit)
    }

    /**
     * Non-cancellable confirmation; only its positive button starts deletion, through
     * onDeleteConfirmed.
     */
    fun requestDeleteAccountDialog(): Job? = launchMain {
        dialogEvents.emit(
            DialogEvent(
                title = R.string.account_delete_confirm_title.intToText(),
                internalMsg = R.string.account_delete_confirm_message,
                positive = R.string.account_dialog_confirm,
                positiveFun = { onDeleteConfirmed() },
                negative = R.string.account_dialog_cancel,
                isCancellable = false,
                exitVisibility = View.GONE,
                imageResource = null
            )
        )
    }

    /**
     * Confirming runs syncIdpUser, which sends the current repository user to the IDP.
     */
    fun requestAccountChangeDialog(): Job? = launchMain {
        dialogEvents.emit(
            DialogEvent(
                title = R.string.account_change_confirm_title.intToText(),
                internalMsg = R.string.account_change_confirm_message,
                positive = R.string.account_dialog_confirm,
                positiveFun = { syncIdpUser() },
                negative = R.string.account_dialog_cancel,
                isCancellable = false,
                exitVisibility = View.GONE
            )
        )
    }

    /**
     * Sets loadingState before deleteUserFlow launches its own coroutine; deleteUserFlow clears it
     * when it finishes.
     */
    private fun onDeleteConfirmed(): Job? = launchDefault {
        loadingState.value = true
        deleteUserFlow()
    }

    /**
     * Every path clears loadingState before returning; a missing token stops before any request is
     * made.
     */
    private fun deleteUserFlow(): Job? = launchDefault {
        val token = authService.getAccessToken()
        if (token == null) {
            showError("[Failure] unable to delete user")
            loadingState.value = false
            return@launchDefault
        }
        val outcome = when (idpRepository.deleteUser(token)) {
            is ApiResult.Success -> {
                // Both removals run as separate coroutines and their failures are only logged.
                // The ShareCare removal is awaited, as it reads the session before logout.
                deleteMobileUserProfile()
                deleteShareCareAccount()?.join()
                authService.logoutUserAccount()
                // The deleted dialog goes to mobileDialogEvents only after logout returns.
                mobileDialogEvents.emit(buildDialogForEvent(EventType.DELETE))
                Unit
            }
            is ApiResult.Failure -> showError("[Failure] unable to delete user")
        }
        // outcome is Unit on success and the Job from showError on failure, so this second error
        // shows only when that launch returned null.
        if (outcome == null) {
            showError("[Failure] unable to delete user")
        }
        loadingState.value = false
    }

    private fun deleteMobileUserProfile(): Job? = launchDefault {
        // The result is only logged; neither outcome reaches the user or stops the deletion flow.
        when (val result = mobileUserRepository.clearAccomplishments()) {
            is ApiResult.Success -> {
                log("[deleteMobileUserProfile] Success")
            }
            is ApiResult.Failure -> {
                log("[deleteMobileUserProfile] Failed")
            }
            else -> Unit
        }
    }

    internal fun deleteShareCareAccount(): Job? = launchDefault {
        // Reads the repository user, not userState; with no persistent id nothing is deleted.
        val id = accountRepository.getUserFlow().value?.persistentId ?: return@launchDefault
        when (val result = shareCareRepository.deleteUser(id)) {
            is ApiResult.Success -> {
                log("[deleteShareCareAccount] Success")
            }
            is ApiResult.Failure -> {
                log("[deleteShareCareAccount] Failed")
            }
            else -> Unit
        }
    }

    /**
     * Deletes the session user's RealAge test and clears the partner id (DeleteRealAgeTestAction).
     */
    internal fun deleteShareCareRealAgeTest(): Job? = launchDefault {
        // Does nothing when userState holds no user; startShareCareRealAgeTest below behaves the
        // same way.
        userState.value?.let { DeleteRealAgeTestAction(this@UserProfileViewModel, it) }
    }

    /**
     * Creates the session user's ShareCare account for the RealAge test (CreateShareCareUserAction).
     */
    internal fun startShareCareRealAgeTest(): Job? = launchDefault {
        userState.value?.let { CreateShareCareUserAction(this@UserProfileViewModel, it) }
    }

    private fun syncUser(user: UserUI): Job? = launchDefault {
        accountRepository.updateUserSession(user)
    }

    // Pushes the session user to the IDP when it has no ShareCare persistent id yet
    private suspend fun ensureShareCareAccount() {
        // A blank persistent id counts as missing, the same as null.
        val session = accountRepository.loadSession()
        val userUI = session?.userUI ?: return
        val persistentId = userUI.persistentId
        if (persistentId == null || persistentId.isBlank()) {
            loadingState.wrap { updateIdpUser(userUI) }
        }
    }

    private fun syncIdpUser(): Job? = launchDefault {
        val user = accountRepository.getUserFlow().value
        // A null user shows the failure dialog without making any request.
        if (user == null) {
            showUpdateFailedDialog()
            return@launchDefault
        }
        val result = loadingState.wrap { updateIdpUser(user) }
        // A null or failed result from withLoading shows the failure dialog.
        if (result == null || result is ApiResult.Failure) {
            showUpdateFailedDialog()
        }
    }

    /**
     * Needs a token; a missing token, or a null from mapSuccess, falls through to the
     * Failure.Error below, so this never returns null.
     */
    internal suspend fun updateIdpUser(user: UserUI): ApiResult<Unit> {
        val token = authService.getAccessToken()
        if (token != null) {
            idpRepository.updateUser(token, user.toUpdateUserRequest())
                .mapSuccess { ApiResult.Success(Unit) }
                ?.let { return it }
        }
        return ApiResult.Failure.Error("ShareCare account changed, unable to update IDP user")
    }

    /**
     * persistentId receives the access token from saveProfile. An empty password ends the edit:
     * loading off, edit mode flipped, and the success dialog only when required is false. Example:
     * updateUserRemote calls this with required false and no password typed, so the user still
     * sees the update success dialog.
     */
    private fun changePasswordRemote(persistentId: String, required: Boolean = false): Job? = launchDefault {
        if (passwordInput.value.value.isEmpty()) {
            loadingState.value = false
            toggleEditMode()
            if (!required) {
                dialogEvents.emit(buildDialogForEvent(EventType.UPDATE))
            }
            return@launchDefault
        }
        val result = idpRepository.changePassword(persistentId, buildPassword())
        if (result is ApiResult.Success) {
            loadingState.value = false
            toggleEditMode()
            dialogEvents.emit(buildDialogForEvent(EventType.UPDATE))
        } else if (result is ApiResult.Failure) {
            loadingState.value = false
            toggleEditMode()
            showError("[Failure] unable to change password")
        }
    }

    /**
     * On success the session user is rewritten from the inputs before the password step runs, so
     * the session keeps the new profile even if the password change then fails.
     */
    private fun updateUserRemote(persistentId: String): Job? = launchDefault {
        val result = idpRepository.updateUser(persistentId, buildUpdateUserRequest())
        if (result is ApiResult.Success) {
            val updatedUser = accountRepository.getUserFlow().value
            if (updatedUser != null) {
                accountRepository.updateUserSession(buildUpdatedUser(updatedUser))
            }
            changePasswordRemote(persistentId)
        } else if (result is ApiResult.Failure) {
            loadingState.value = false
            toggleEditMode()
            showError("[Failure] unable to update user")
        }
    }

    private fun buildPassword(): Password {
        return Password(passwordInput.value.value)
    }

    /**
     * Empty values become null; dateOfBirth uses the slash-form dobDisplay rather than dobIso, and
     * both phone fields get the same digits.
     */
    private fun buildUpdateUserRequest(): UpdateUserRequest {
        val nameUpdate = buildNameUpdate()
        val email = emailInput.value.value.takeIf { it.isNotEmpty() }
        val dateOfBirth = dobDisplay.value?.takeIf { it.isNotEmpty() }
        val gender = genderInput.value.takeIf { it.isNotEmpty() }
        val primaryPhone = phoneInput.value.value.filter { it.isDigit() }.takeIf { it.isNotEmpty() }
        val mobilePhone = phoneInput.value.value.filter { it.isDigit() }.takeIf { it.isNotEmpty() }
        val carrier = userState.value?.carrier?.takeIf { it.isNotEmpty() }
        val plan = userState.value?.plan?.takeIf { it.isNotEmpty() }
        val addressUpdate = buildAddressUpdate()
        val galmeroEmail = userState.value?.galmeroEmail?.takeIf { it.isNotEmpty() }
        val persistentId = userState.value?.persistentId?.takeIf { it.isNotEmpty() }
        val myChartId = userState.value?.myChartID?.takeIf { it.isNotEmpty() }

        return UpdateUserRequest(
            name = nameUpdate,
            email = email,
            username = null,
            address = addressUpdate,
            dateOfBirth = dateOfBirth,
            gender = gender,
            primaryPhone = primaryPhone,
            mobilePhone = mobilePhone,
            carrier = carrier,
            plan = plan,
            galmeroEmail = galmeroEmail,
            persistentId = persistentId,
            myChartID = myChartId
        )
    }

    private fun buildNameUpdate(): Names {
        val first = firstNameInput.value.value.takeIf { it.isNotEmpty() }
        // ifEmpty yields "" for an empty value, so the middle name is always a string, possibly
        // empty, while first and last become null when empty.
        val middle = middleNameInput.value.value.ifEmpty { "" }
        val last = lastNameInput.value.value.takeIf { it.isNotEmpty() }
        return Names(first, middle, last)
    }

    /**
     * Returns null when the user has no address, in which case the zip input is not sent at all.
     */
    private fun buildAddressUpdate(): Address? = userState.value?.address?.toAddress()?.copy(
        zipCode = zipInput.value.value.takeIf { it.isNotEmpty() }
    )

    /**
     * user comes from the repository flow, while the copied ids, carrier, plan and address come
     * from userState; unlike the request, the address keeps an empty zip as is rather than null,
     * and username is set to the email.
     */
    private fun buildUpdatedUser(user: UserUI): UserUI {
        val current = userState.value
        return user.copy(
            email = emailInput.value.value.takeIf { it.isNotEmpty() },
            galmeroEmail = current?.galmeroEmail?.takeIf { it.isNotEmpty() },
            persistentId = current?.persistentId?.takeIf { it.isNotEmpty() },
            myChartID = current?.myChartID?.takeIf { it.isNotEmpty() },
            username = emailInput.value.value.takeIf { it.isNotEmpty() },
            firstName = firstNameInput.value.value.takeIf { it.isNotEmpty() },
            middleName = middleNameInput.value.value.takeIf { it.isNotEmpty() },
            lastName = lastNameInput.value.value.takeIf { it.isNotEmpty() },
            address = current?.address?.copy(zipCode = zipInput.value.value),
            dateOfBirth = dobDisplay.value?.takeIf { it.isNotEmpty() },
            gender = genderInput.value.takeIf { it.isNotEmpty() },
            primaryPhone = phoneInput.value.value.filter { it.isDigit() }.takeIf { it.isNotEmpty() },
            mobilePhone = phoneInput.value.value.filter { it.isDigit() }.takeIf { it.isNotEmpty() },
            carrier = current?.carrier?.takeIf { it.isNotEmpty() },
            plan = current?.plan?.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * UPDATE follows a successful save or an empty password step; DELETE follows only account
     * deletion and is the one variant with an image.
     */
    private fun buildDialogForEvent(eventType: EventType): DialogEvent {
        return when (eventType) {
            EventType.UPDATE -> DialogEvent(
                title = R.string.account_update_success_title.intToText(),
                internalMsg = R.string.account_update_success_message,
                isCancellable = false,
                exitVisibility = View.GONE,
                imageResource = null
            )
            EventType.DELETE -> DialogEvent(
                title = R.string.account_deleted_title.intToText(),
                internalMsg = R.string.account_deleted_message,
                isCancellable = false,
                exitVisibility = View.GONE,
                imageResource = ResourceResolver.DrawableResolver(R.drawable.ic_sad)
            )
        }
    }

}
