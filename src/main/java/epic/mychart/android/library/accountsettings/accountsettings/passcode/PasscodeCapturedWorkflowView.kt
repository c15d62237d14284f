/*
 * Shows a full-screen Compose workflow, hosted as a fragment inside ComponentActivity, for
 * entering a four-digit numeric passcode or for managing one already set. createIntent writes the
 * setting type into the fragment arguments, and ComposableContent reads it back to choose between
 * the entry view and the manage view. Remembered state tracks whether the user is confirming a
 * change, what has been typed and whether a submission is running. Submitting on the New path
 * registers the device with the server through AccountSettingsSaver, bridged into a coroutine, and
 * on success stores the returned token, the username and the passcode locally. Submitting a
 * changed passcode on the Update path only overwrites the locally saved passcode, and both
 * successful paths set RESULT_OK and close the fragment.
 */
package epic.mychart.android.library.accountsettings.accountsettings.passcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.compose.ComposableViewComponent
import com.brivitra.patientengagement.core.compose.MyChartSecureTextField
import com.brivitra.patientengagement.core.compose.Validator
import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicBodyView
import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicButtonView
import com.brivitra.patientengagement.core.compose.capturedworkflow.ButtonDetail
import com.brivitra.patientengagement.core.compose.capturedworkflow.CapturedWorkflowDetails
import com.brivitra.patientengagement.core.compose.capturedworkflow.CapturedWorkflowView
import com.brivitra.patientengagement.core.compose.capturedworkflow.ProgressDotDetails
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.utilities.ToastUtil
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AddDeviceResponse
import epic.mychart.android.library.accountsettings.AccountSettingsSaver
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.utilities.BiometricPreferences
import epic.mychart.android.library.utilities.JsonParser
import epic.mychart.android.library.utilities.SecondaryLoginHelper
import epic.mychart.android.library.utilities.MyChartStringUtils
import epic.mychart.android.library.utilities.TokenStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Captured workflow used to set up a new passcode or to update or turn off an existing one.
 *
 * Use [createIntent] to get an intent that launches the workflow.
 */
class PasscodeCapturedWorkflowView : ComposableViewComponent() {
    /**
     * Each entry carries the Int that createIntent writes into the fragment arguments and that
     * fromValue reads back.
     */
    enum class PasscodeSettingType(val value: Int) {
        New(0),
        Update(1);

        companion object {
            fun fromValue(value: Int): PasscodeSettingType {
                // Any unmatched value, for example 7, falls back to New, so an unexpected argument
                // shows the entry screen instead of throwing.
                return entries.find { it.value == value } ?: New
            }
        }
    }

    companion object IntentFactory {
        private const val PASSCODE_SETTING_TYPE = "PASSCODE_SETTING_TYPE"

        @JvmStatic
        fun createIntent(context: Context, passcodeSetting: PasscodeSettingType): Intent {
            // Each intent gets a fresh fragment, and the setting travels in its arguments Bundle,
            // which Android restores along with the fragment.
            val fragment = PasscodeCapturedWorkflowView()
            val args = Bundle()
            args.putInt(PASSCODE_SETTING_TYPE, passcodeSetting.value)
            fragment.arguments = args
            return ComponentActivity.makeIntent(context, fragment)
        }
    }

    /**
     * Recomputed on every read. When there are no arguments or the key is missing, the value
     * defaults to New's 0, which fromValue maps back to New.
     */
    private val passcodeSettingType: PasscodeSettingType
        get() = PasscodeSettingType.fromValue(arguments?.getInt(PASSCODE_SETTING_TYPE, PasscodeSettingType.New.value) ?: PasscodeSettingType.New.value)

    /**
     * The top bar, the close button and the title are left empty here, because the title and the
     * cancel control are passed through CapturedWorkflowDetails in ComposableContent.
     */
    override fun shouldShowTopBar() = false
    override fun shouldShowCloseButton() = false
    @Composable
    override fun getTitle() = ""

    @Composable
    override fun ComposableContent(topInset: Float) {
        val coroutineScope = rememberCoroutineScope()
        // These values are remembered across recompositions. isSubmitting drives the overlay,
        // isConfirmingPasscode switches the Update path into entry mode, and passcode holds the
        // typed digits.
        val isSubmitting = remember { mutableStateOf(false) }
        val isConfirmingPasscode = remember { mutableStateOf(false) }
        // Starts as true because the passcode starts empty, which keeps the Finish button disabled
        // until four digits are typed.
        val isPasscodeIncomplete = remember { mutableStateOf(true) }
        val passcode = remember { mutableStateOf("") }
        val setupPasscodeHint = R.string.wp_account_settings_setup_passcode_hint
        // Read once per composition into a local, so both branches below compare against the same
        // value.
        val passcodeSetting = passcodeSettingType

        // Binds the remembered state so callbacks can submit without arguments. The call
        // this.submitPasscode resolves to the four-argument member function, not back to this
        // local one.
        fun submitPasscode() = this.submitPasscode(coroutineScope, isConfirmingPasscode, passcode, isSubmitting)

        // Used by the turn-off button. It clears the secondary login flags before closing, whereas
        // closeWorkflowView only closes.
        fun closeWorkflow() {
            SecondaryLoginHelper.clearSecondaryLoginFlags(requireContext())
            getComponentHost()?.closeComponentFragment()
        }

        fun closeWorkflowView() = getComponentHost()?.closeComponentFragment()

        fun setPasscodeInput(input: String) {
            passcode.value = input
            // This is a length check only. For example, "123" gives true and keeps Finish
            // disabled, while "1234" enables it; the digits themselves are checked by the field's
            // validator.
            isPasscodeIncomplete.value = passcode.value.length != 4
        }

        // Runs the action only when Validator.Passcode has a validator and that validator accepts
        // the current text. A null validator makes the comparison false, so nothing is submitted.
        fun validateAndSubmit(submitAction: () -> Unit) {
            if (Validator.Passcode.validator?.validateText(passcode.value) == true) {
                submitAction()
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // New always shows the entry view. Update shows it only after Change Passcode sets
            // isConfirmingPasscode; otherwise Update shows the manage view.
            if (passcodeSetting == PasscodeSettingType.New || isConfirmingPasscode.value) {
                val titleText = LocalContext.current.getString(R.string.wp_account_settings_change_passcode)
                val body = @Composable {
                    // The confirming title marks choosing a replacement passcode, as opposed to
                    // setting up a first one.
                    val bodyTitle = if (isConfirmingPasscode.value) {
                        LocalContext.current.getString(R.string.wp_account_settings_new_passcode_title)
                    } else {
                        LocalContext.current.getString(R.string.wp_account_settings_setup_passcode)
                    }
                    BasicBodyView(bodyTitle, LocalContext.current.getString(R.string.wp_account_settings_setup_passcode_description)) {
                        Box(modifier = Modifier.padding(top = 16.dp)) {
                            // startingValue puts the typed text back when the field recomposes.
                            // The keyboard action goes through validateAndSubmit before anything
                            // is submitted.
                            MyChartSecureTextField(setupPasscodeHint, startingValue = passcode.value, inputType = InputType.TYPE_CLASS_NUMBER, validator = Validator.Passcode, onTextChangedCallback = { setPasscodeInput(it) }, onImeAction = { validateAndSubmit(::submitPasscode) })
                        }
                    }
                }
                // The button receives the isPasscodeIncomplete state object itself, so its enabled
                // state follows typing. Its action calls submitPasscode directly rather than going
                // through validateAndSubmit.
                val footer = @Composable { BasicButtonView(listOf(ButtonDetail(text = LocalContext.current.getString(R.string.wp_account_settings_finish_button), action = { submitPasscode() }, buttonDisabled = isPasscodeIncomplete))) }
                // Only the Update path reaches this view while confirming, so it shows as step 1
                // of 2. The New path shows no dots.
                val progressDotDetails = if (isConfirmingPasscode.value) ProgressDotDetails(1, 2) else null
                // While confirming, both the back button and system back return to the manage view
                // and leave the typed passcode in place. On the New path, system back closes the
                // workflow.
                val details = CapturedWorkflowDetails(activityTitle = titleText, headerImageContent = PasscodeLayouts.entryHeader, bodyContent = body, buttonContent = footer, progressDots = progressDotDetails, showCancelButton = true, onCancelButtonPressed = { closeWorkflowView() }, showBackButton = isConfirmingPasscode.value, onBackButtonPressed = { isConfirmingPasscode.value = false }, onSystemBackButtonPressed = {
                    if (isConfirmingPasscode.value) {
                        isConfirmingPasscode.value = false
                    } else {
                        closeWorkflowView()
                    }
                } )
                CapturedWorkflowView(details, insetsState.value, false)
            } else if (passcodeSetting == PasscodeSettingType.Update) {
                // The manage view for an existing passcode is shown as step 0 of 2. Change
                // Passcode switches to entry mode, and Turn Off closes through closeWorkflow.
                val titleText = LocalContext.current.getString(R.string.wp_account_settings_change_passcode)
                val footer = @Composable {
                    BasicButtonView(listOf(
                        ButtonDetail(text = LocalContext.current.getString(R.string.wp_account_settings_change_passcode_button), action = { isConfirmingPasscode.value = true }, buttonTone = ButtonTone.NEUTRAL, buttonDisabled = null),
                        ButtonDetail(text = LocalContext.current.getString(R.string.wp_account_settings_turn_off_passcode_button), action = { closeWorkflow() }, buttonPriority = ButtonPriority.SECONDARY, buttonTone = ButtonTone.NEGATIVE, buttonDisabled = null)
                    ))
                }
                // Here system back closes the fragment directly, just as the cancel button does.
                val details = CapturedWorkflowDetails(activityTitle = titleText, headerImageContent = PasscodeLayouts.manageHeader, bodyContent = PasscodeLayouts.manageBody, buttonContent = footer, progressDots = ProgressDotDetails(0, 2), showCancelButton = true, onCancelButtonPressed = { closeWorkflowView() }, onSystemBackButtonPressed = { getComponentHost()?.closeComponentFragment() } )
                CapturedWorkflowView(details, insetsState.value, false)
            }

            // Drawn after the workflow view inside the same Box, so the 30% black scrim covers it
            // and the centred spinner shows while addDevice runs.
            if (isSubmitting.value) {
                Box(modifier = Modifier.fillMaxSize().background(Color(0.0f,0.0f,0.0f,0.3f)), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color(PEThemeProvider.currentTheme.getBrandedColor(LocalContext.current, IPETheme.BrandedColor.TINT_COLOR)))
                }
            }
        }
    }

    /**
     * Every failure path in addDevice uses this same toast.
     */
    private fun showFailureToast() {
        ToastUtil.makeText(requireContext(), R.string.wp_addpasscode_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * Wraps the callback-based registerDevice in a suspend function. Each branch of both callbacks
     * resumes the continuation exactly once, with true only when the device was added and every
     * local store call returned.
     */
    private suspend fun addDevice(passcode: String): Boolean {
        return suspendCoroutine { continuation ->
            AccountSettingsSaver.registerDevice(
                WPUser.currentUser?.username.orEmpty(),
                "",
                BiometricPreferences.getCurrentDevice(),
            object: AccountSettingsSaver.Callback {
                override fun onDeviceResponse(data: String) {
                    // An empty response body counts as a failure without being parsed.
                    if (!MyChartStringUtils.isEmpty(data)) {
                        val addDeviceResponse =
                            JsonParser.parse(
                                data,
                                "AddDeviceResponse",
                                AddDeviceResponse::class.java
                            )
                        // Local storage happens only after the server reports
                        // ADD_DEVICE_SUCCEEDED, and the token saved is the one taken from that
                        // response.
                        if (addDeviceResponse.getStatus() == AddDeviceResponse.Status.ADD_DEVICE_SUCCEEDED) {
                            // Any exception from the storage calls is caught and reported as a
                            // failure, so the coroutine still resumes with false.
                            try {
                                TokenStore.store("MyChart_TokenKey", false)
                                BiometricPreferences.setUsername(WPUser.currentUser?.username)

                                // The passcode saved is the value that submitPasscode passed in
                                // when it launched this call.
                                BiometricPreferences.savePasscode(requireContext(), passcode)
                                BiometricPreferences.setToken(addDeviceResponse.getToken())

                                continuation.resume(true)
                            } catch (keyBuilderException: Exception) {
                                showFailureToast()
                                continuation.resume(false)
                            }
                        } else {
                            showFailureToast()
                            continuation.resume(false)
                        }
                    } else {
                        showFailureToast()
                        continuation.resume(false)
                    }
                }

                // A server error produces the same toast and false result as a bad response.
                override fun onDeviceError(info: ServerErrorInfo) {
                    showFailureToast()
                    continuation.resume(false)
                }
            })
        }
    }

    /**
     * isConfirmingPasscode picks the path. True means an Update change, which completes
     * synchronously; false means New, which needs a network round trip in a coroutine.
     */
    private fun submitPasscode(
        coroutineScope: CoroutineScope,
        isConfirmingPasscode: MutableState<Boolean>,
        passcode: MutableState<String>,
        isSubmitting: MutableState<Boolean>
    ) {
        if (isConfirmingPasscode.value) {
            // Changing an existing passcode only replaces the locally stored one
            BiometricPreferences.savePasscode(requireContext(), passcode.value)
            Toast.makeText(requireContext(), R.string.wp_account_settings_updated_passcode_success, Toast.LENGTH_SHORT).show()
            // RESULT_OK is set on the host activity before the fragment closes, with no server
            // call made on this path.
            activity?.setResult(Activity.RESULT_OK)
            getComponentHost()?.closeComponentFragment()
        } else {
            coroutineScope.launch {
                // Set before awaiting, so the overlay appears during registration.
                isSubmitting.value = true
                val success: Boolean = addDevice(passcode.value)
                // On failure, the screen stays open with the typed passcode so the user can retry;
                // addDevice has already shown the failure toast.
                if (success) {
                    activity?.setResult(Activity.RESULT_OK)
                    getComponentHost()?.closeComponentFragment()
                }
                // Cleared after either outcome; on success, this runs after the close request has
                // been made.
                isSubmitting.value = false
            }
        }
    }
}
