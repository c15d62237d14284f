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
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.util.asTextUIModel
import timber.log.Timber

@Suppress("KotlinConstantConditions")
class LoginViewModel2(private val savedStateHandle: SavedStateHandle) : LoginViewModel() {

    private val networkingService by inject<ApiConfig>()


    private val rememberMe = buildConfig.rememberMe


    lateinit var epicScreen: EpicScreen
    val isLoading = MutableStateFlow(false)
    val signInSuccess = MutableStateFlow(false)
    val dialogEvents = MutableSharedFlow<DialogEvent>()
    val navigationPending = MutableStateFlow(false)
    val titleRes = MutableStateFlow<Int>(R.string.signInText)
    private val passwordResetFlag = MutableStateFlow(false)

    /**
     * Seeded once from the saved state, so a recreated view model restores the last input. The
     * field handlers write each change back under the same key.
     */
    private val usernameState = MutableStateFlow(savedStateHandle.getStateFlow("username", InputWrapper()).value)

    val usernameFlow: StateFlow<InputWrapper> = usernameState.asStateFlow()


    private val passwordState = MutableStateFlow(savedStateHandle.getStateFlow("password", InputWrapper()).value)

    val passwordFlow: StateFlow<InputWrapper> = passwordState.asStateFlow()


    /**
     * True only when both fields pass validation with no errors. It stays false until the first
     * combined value.
     */
    val isFormValid = combine(usernameFlow, passwordFlow) { usernameState, passwordState ->
        usernameState.isValidWithoutErrors() && passwordState.isValidWithoutErrors()
    }.stateInScopeOrDefault(false)

    init{

        viewModelScope.launch {
            // Only successful attempts show a dialog. collectLatest drops handling of an older
            // result when a newer one arrives.
            attemptResultFlow.collectLatest { (didLogin, isCheckCheck) ->
                if (didLogin) {
                    if (isCheckCheck) {
                        launchEmitDialog(DialogEvent().withLink(R.string.loginTitleStr.asTextUIModel(),
                            when {
                                else -> R.string.mychart_help
                            },
                            R.string.mychart_support_url.asTextUIModel(),
                            btnCommand = R.string.try_again.asTextUIModel(),
                        ))
                    } else {
                        launchEmitDialog(
                            DialogEvent(
                                R.string.loginTitleStr.asTextUIModel(),
                                R.string.login_successful
                            )
                        )
                    }
                }

            }
        }

        viewModelScope.launch {
            // Once max attempts are reached, the server message is replaced by a support link with
            // a retry button.
            errorFlow.collectLatest { error ->

                launchEmitDialog(
                    if (error.maxAttemptsReached) {
                        DialogEvent().withLink(
                            R.string.loginTitleStr.asTextUIModel(),
                            R.string.mychart_help,
                            R.string.mychart_support_url.asTextUIModel(),
                            btnCommand = R.string.try_again.asTextUIModel(),
                        )
                    } else {
                        DialogEvent(
                            R.string.login_failed_title.asTextUIModel(),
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
                            R.string.mychart_locked.asTextUIModel(),
                            R.string.mychart_locked_message
                        )
                    )
                }
            }
        }

        // While loading, a requested account link runs first. Navigation follows only on its
        // success callback. On failure the screen is popped without further navigation.
        viewModelScope.launch {
            loadingFlow.collectLatest { isLoading ->
                if (isLoading) {
                    // Link the MyChart account to the IDP account first when requested
                    if (passwordResetFlag.value) {
                        authService.linkConnectedAccount(usernameFlow.value.value,
                            { navigateAfterAuth() },
                            { postEvent(navCommand, NavigationCommand.NavigateUp) })
                    } else {
                        navigateAfterAuth()
                    }
                }
            }
        }

    }

    /**
     * Emits in its own coroutine so callers never suspend. This also means a collectLatest restart
     * does not cancel an emit already started. With MutableSharedFlow's default settings, an event
     * emitted while no collector is subscribed is dropped.
     */
    private fun launchEmitDialog(s: DialogEvent): Job {
        return launchDefault {
            dialogEvents.emit(s)
        }
    }

    private fun navigateAfterAuth() {
        // epicScreen is lateinit, so applyNavArgs must run before this. Otherwise reading it
        // throws UninitializedPropertyAccessException. Every branch pops this screen. A non-None
        // epicScreen is opened after the pop.
        authLibrary.oAuth2State.value = AuthState.Failure
        if (signInSuccess.value) {
            postEvent(navCommand, NavigationCommand.NavigateUp)
            navigationPending.value = true

        } else if (epicScreen != EpicScreen.None) {
            postEvent(navCommand, NavigationCommand.NavigateUp)
            postEvent(navTarget, NavigationTarget.ExternalEpicScreen(epicScreen))
        } else {
            postEvent(navCommand, NavigationCommand.NavigateUp)
        }
    }

    private fun openWebPage(
        myChartPage: String,
        urlText: String
    ) = launchDefault {
        trackAnalyticEvent(
            AnalyticsViewTypes.SIGNINVIEW,
            mapOf<AnalyticsParamTypes, Any>(AnalyticsParamTypes.ItemName to myChartPage)
        )
        // The base URL is joined with no separator, so paths must start with "/". For example,
        // base + "/passwordreset.asp".
        openUrl("${networkingService.myChartWebViewUrl}$urlText")
    }


    private fun openForgotPassword() = openWebPage("ForgotPassword", "/passwordreset.asp")

    private fun openForgotUsername() = openWebPage("ForgotUsername", "/recoverlogin.asp")

    @Suppress("KotlinConstantConditions")
    private fun submitLogin() = launchDefault {
        Timber.i("[onLoginClicked]")
        // Loading is raised before the sheet is dismissed. The login is only attempted when a
        // listener is present.
        loadingState.value = true
        trackAnalyticEvent(
            AnalyticsViewTypes.SIGNINVIEW,
            mapOf<AnalyticsParamTypes, Any>(AnalyticsParamTypes.ItemName to "Login")
        )
        dismissSheet()
        loginListenerFlow.value?.let {
            epicWrapper2.login(
                it,
                usernameFlow.value.value,
                passwordFlow.value.value,
                1000
            )
        }
    }

    private fun openSignup() = launchDefault {
        trackAnalyticEvent(
            AnalyticsViewTypes.SIGNINVIEW,
            mapOf<AnalyticsParamTypes, Any>(AnalyticsParamTypes.ItemName to "Signup")
        )
        openUrl("${networkingService.myChartWebViewUrl}/signup")
    }




    /**
     * Each UI event maps to exactly one action.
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
        val errors = FormValidator.validateRequired(input)
        // Each keystroke revalidates the field, clears its loading mark and persists it for state
        // restoration.
        passwordState.value =
            passwordState.value.copy(value = input, errors = errors, isLoading = false).also {
            savedStateHandle["password"] = it
            }

    }

    fun onUsernameChanged(input: String) {
        val errors = FormValidator.validateRequired(input)
        usernameState.value =
            usernameState.value.copy(value = input, errors = errors, isLoading = false).also {
            savedStateHandle["username"] = it
            }
    }



    fun applyNavArgs(myChartLoginFragmentArgs: MyChartLoginFragmentArgs) {

        epicScreen = myChartLoginFragmentArgs.epicScreen

        // -1 means no body text reference was passed. Any other value is used as the title
        // resource instead of the default sign-in text.
        val myBodyTextRef: Number? = myChartLoginFragmentArgs.bodyTextRefID.takeIf { it != -1 }
        myBodyTextRef?.let {
            titleRes.value = it.toInt()
        }

        passwordResetFlag.value =
            myChartLoginFragmentArgs.connectMyChartToIDPAccount


    }

    companion object
}
