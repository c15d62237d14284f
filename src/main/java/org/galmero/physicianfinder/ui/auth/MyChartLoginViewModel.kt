/*
 * Backs a MyChart sign-in form. Username and password edits are validated, held in state flows,
 * copied into the SavedStateHandle and combined into a single form-validity flag. UI events start
 * a login, which turns loading on and calls the auth gateway, or open MyChart web pages. The init
 * block collects the base class's attempt-result, error, lockout and loading flows, turning the
 * first three into dialog events and loading into navigation. applyNavArgs must run before any
 * navigation, because it sets the lateinit epicScreen and the account-linking flag.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.authlibrary.data.AuthState
import org.galmero.networking.ApiConfig
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.compose.uievents.AuthUiEvent
import org.galmero.physicianfinder.compose.util.FormValidator
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.epicnavigation.EpicScreen
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.util.intToText
import timber.log.Timber

@Suppress("KotlinConstantConditions")
class MyChartLoginViewModel(private val savedStateHandle: SavedStateHandle) : LoginViewModel() {

    private val networkingService by inject<ApiConfig>()


    /**
     * Read in navigateAfterAuth; reading it before applyNavArgs assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var epicScreen: EpicScreen
    val isLoading = MutableStateFlow(false)
    /**
     * Nothing in this class sets this to true; navigateAfterAuth only reads it to choose its
     * branch.
     */
    val signInSuccess = MutableStateFlow(false)
    /**
     * Has no replay or buffer, so an emit with no collector is dropped, and with collectors it
     * suspends until they take the event.
     */
    val dialogEvents = MutableSharedFlow<DialogEvent>()
    val navigationPending = MutableStateFlow(false)
    /**
     * Starts as the generic sign-in title; applyNavArgs may replace it.
     */
    val titleRes = MutableStateFlow<Int>(R.string.signInText)
    private val passwordResetFlag = MutableStateFlow(false)

    /**
     * Takes a one-time snapshot of the saved value, so input survives process death; later edits
     * are written back by onUsernameChanged.
     */
    private val usernameState = MutableStateFlow(savedStateHandle.getStateFlow("username", InputWrapper()).value)

    val usernameFlow: StateFlow<InputWrapper> = usernameState.asStateFlow()


    private val passwordState = MutableStateFlow(savedStateHandle.getStateFlow("password", InputWrapper()).value)

    val passwordFlow: StateFlow<InputWrapper> = passwordState.asStateFlow()


    /**
     * The flag is true only when both fields pass isValidWithoutErrors; false is supplied as the
     * default value.
     */
    val isFormValid = combine(usernameFlow, passwordFlow) { usernameState, passwordState ->
        usernameState.isValidWithoutErrors() && passwordState.isValidWithoutErrors()
    }.stateInScopeOrDefault(false)

    init{

        viewModelScope.launch {
            // Only invalid-credential attempts arrive here and each shows a dialog. collectLatest
            // drops handling of an older result when a newer one arrives.
            attemptResultFlow.collectLatest { (didLogin, isCheckCheck) ->
                if (didLogin) {
                    // This flag picks the dialog: when set, a help dialog with the MyChart support
                    // link and a Try Again button; otherwise a plain username/password error.
                    if (isCheckCheck) {
                        launchEmitDialog(DialogEvent().withLink(R.string.loginTitleStr.intToText(),
                            when {
                                else -> R.string.mychart_help
                            },
                            R.string.mychart_support_url.intToText(),
                        ).apply { positive = R.string.try_again })
                    } else {
                        launchEmitDialog(
                            DialogEvent(
                                R.string.loginTitleStr.intToText(),
                                R.string.wp_login_error_username_password
                            )
                        )
                    }
                }

            }
        }

        viewModelScope.launch {
            errorFlow.collectLatest { error ->

                launchEmitDialog(
                    if (error.maxAttemptsReached) {
                        DialogEvent().withLink(
                            R.string.loginTitleStr.intToText(),
                            R.string.mychart_help,
                            R.string.mychart_support_url.intToText(),
                        ).apply { positive = R.string.try_again }
                    } else {
                        DialogEvent(
                            R.string.login_failed_title.intToText(),
                            stringMessage = error.errorMessage,
                        )
                    },
                )
            }
        }

        viewModelScope.launch {
            lockoutFlow.collectLatest { isLockedOut ->
                if (isLockedOut) {
                    launchEmitDialog(
                        DialogEvent(
                            R.string.mychart_locked.intToText(),
                            R.string.mychart_locked_message
                        )
                    )
                }
            }
        }

        viewModelScope.launch {
            loadingFlow.collectLatest { isLoading ->
                if (isLoading) {
                    // Link the MyChart account to the IDP account first when requested
                    if (passwordResetFlag.value) {
                        // Navigation waits for linking to finish; one callback continues to
                        // navigateAfterAuth and the other goes straight to the root.
                        authService.linkConnectedAccount(usernameFlow.value.value,
                            { navigateAfterAuth() },
                            { navigateToRoot() })
                    } else {
                        navigateAfterAuth()
                    }
                }
            }
        }

    }

    /**
     * Emits in a separate coroutine so that collectors in init are not suspended while the dialog
     * is delivered.
     */
    private fun launchEmitDialog(s: DialogEvent): Job {
        return launchDefault {
            dialogEvents.emit(s)
        }
    }

    /**
     * Every branch navigates to root. After a successful sign-in, a pending navigation is flagged;
     * otherwise, when a target Epic screen was requested, a navigation event to it is emitted
     * after the root.
     */
    private fun navigateAfterAuth() {
        authLibrary.authStateFlow.value = AuthState.Failure
        if (signInSuccess.value) {
            navigateToRoot()
            navigationPending.value = true

        } else if (epicScreen != EpicScreen.None) {
            navigateToRoot()
            launchDefault { navigationEvents.emit(NavigationTarget.ExternalEpicScreen(epicScreen)) }
        } else {
            navigateToRoot()
        }
    }

    private fun openWebPage(
        myChartPage: String,
        urlText: String
    ) = launchDefault {
        trackAnalyticClickEvent(
            AnalyticsViewTypes.SIGNINVIEW,
            mutableMapOf<Any, Any>(AnalyticsParamTypes.ItemName to myChartPage)
        )
        // The path is appended directly to the configured base URL, so forgot-password opens the
        // base URL followed by "/passwordreset.asp".
        openWebLink("${networkingService.myChartWebViewUrl}$urlText")
    }


    private fun openForgotPassword() = openWebPage("ForgotPassword", "/passwordreset.asp")

    private fun openForgotUsername() = openWebPage("ForgotUsername", "/recoverlogin.asp")

    @Suppress("KotlinConstantConditions")
    private fun submitLogin() = launchDefault {
        Timber.i("[onLoginClicked]")
        // Turning loading on is what lets the loadingFlow collector in init run its navigation
        // step.
        loadingState.value = true
        trackAnalyticClickEvent(
            AnalyticsViewTypes.SIGNINVIEW,
            mutableMapOf<Any, Any>(AnalyticsParamTypes.ItemName to "Login")
        )
        dismissSheet()
        // With no login listener set, no login request is sent.
        loginListenerFlow.value?.let {
            epicAuthGateway.login(
                it,
                usernameFlow.value.value,
                passwordFlow.value.value,
                1000
            )
        }
    }

    private fun openSignup() = launchDefault {
        trackAnalyticClickEvent(
            AnalyticsViewTypes.SIGNINVIEW,
            mutableMapOf<Any, Any>(AnalyticsParamTypes.ItemName to "Signup")
        )
        openWebLink("${networkingService.myChartWebViewUrl}/signup")
    }




    /**
     * The when covers each AuthUiEvent case this class handles and maps it to one action.
     */
    fun onUiEvent(event: AuthUiEvent) {
        when (event) {
            is AuthUiEvent.SignInClicked -> submitLogin()
            AuthUiEvent.CreateAccountClicked -> openSignup()
            AuthUiEvent.ForgotPasswordClicked -> openForgotPassword()
            AuthUiEvent.ForgotUsernameClicked -> openForgotUsername()
        }
    }

    fun onPasswordChanged(input: String) {
        // Any validation errors are stored on the wrapper, and isValidWithoutErrors then reports
        // the field as invalid until the errors clear.
        val errors = FormValidator.validateRequired(input)
        passwordState.value =
            passwordState.value.copy(value = input, errorIds = errors).also {
            // Saving the whole wrapper lets the constructor restore both the text and its errors.
            savedStateHandle["password"] = it
            }

    }

    fun onUsernameChanged(input: String) {
        val errors = FormValidator.validateRequired(input)
        usernameState.value =
            usernameState.value.copy(value = input, errorIds = errors).also {
            savedStateHandle["username"] = it
            }
    }



    fun applyNavArgs(myChartLoginFragmentArgs: MyChartLoginFragmentArgs) {

        epicScreen = myChartLoginFragmentArgs.epicScreen

        // -1 means no custom title, so titleRes keeps signInText; any other ID replaces it.
        val myBodyTextRef: Number? = myChartLoginFragmentArgs.bodyTextRefID.takeIf { it != -1 }
        myBodyTextRef?.let {
            titleRes.value = it.toInt()
        }

        // When true, a successful load first links the MyChart account before navigating.
        passwordResetFlag.value =
            myChartLoginFragmentArgs.connectMyChartToIDPAccount


    }

    companion object
}
