/*
 * Shows a share confirmation dialog while the caller's MutableState flag is true, and passes the
 * user's choice back through onAllowShare. When refApi reports the warning as turned off, no
 * dialog appears: the flag is cleared and onAllowShare runs at once. Every button and the dismiss
 * request clear the same flag, so the next composition returns early and the dialog disappears.
 * The first button also tells refApi to stop showing the warning. The message text includes the
 * app display name taken from applicationApi.
 */
package com.brivitra.patientengagement.core.compose.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.util.applicationApi
import com.brivitra.patientengagement.core.component.util.refApi
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.compose.button.CoreButton
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone

/**
 * Displays an alert with a share confirmation to warn users about third-party apps.
 *
 * @param isPresentedState If true, will show the alert, otherwise will hide it
 * @param themeOverride (optional) Theme override, which will replace the current theme
 * @param onAllowShare The callback to invoke to if the user allows sharing
 */
@Composable
fun ShareWarningAlert(
    isPresentedState: MutableState<Boolean>, themeOverride: IPETheme? = null, onAllowShare: () -> Unit
) {
    // The caller shows the dialog by setting this state to true; while it is false, nothing is
    // composed.
    if (!isPresentedState.value) {
        return
    }
    // Skip the alert entirely when the warning has been disabled
    if (!getShouldShowShareWarning()) {
        // The flag is cleared before the callback runs, so the next composition stops at the first
        // check and onAllowShare runs once per request.
        isPresentedState.value = false
        onAllowShare()
        return
    }
    AlertDialog(
        onDismissRequest = { onDismiss(isPresentedState) },
        buttons = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                // This button allows the share and passes true, which also turns off future
                // warnings through refApi.
                CoreButton(
                    text = stringResource(id = R.string.wp_generic_file_share_warning_yes_dont_ask_again),
                    onClick = { onShare(onAllowShare, isPresentedState, true) },
                    modifier = Modifier.padding(2.dp),
                    tone = ButtonTone.NEUTRAL,
                    priority = ButtonPriority.TERTIARY,
                    theme = themeOverride,
                )
                CoreButton(
                    text = stringResource(id = R.string.wp_core_generic_yes),
                    onClick = { onShare(onAllowShare, isPresentedState, false) },
                    modifier = Modifier.padding(2.dp),
                    tone = ButtonTone.NEUTRAL,
                    priority = ButtonPriority.TERTIARY,
                    theme = themeOverride,
                )
                // Tapping No or outside the dialog only hides it, and onAllowShare is never
                // called.
                CoreButton(
                    text = stringResource(id = R.string.wp_core_generic_no),
                    onClick = { onDismiss(isPresentedState) },
                    modifier = Modifier.padding(2.dp),
                    tone = ButtonTone.NEGATIVE,
                    priority = ButtonPriority.TERTIARY,
                    theme = themeOverride,
                )
            }

        },
        text = {
            MyChartText(
                text = stringResource(id = R.string.wp_generic_file_share_warning, getAppDisplayName())
            )
        })
}

/**
 * When refApi is null, the fallback of true keeps the warning shown.
 */
private fun getShouldShowShareWarning() = refApi?.shouldShowShareWarning() ?: true

/**
 * The disable call is skipped when refApi is null, but the dialog still closes and sharing still
 * goes ahead.
 */
private fun onShare(onAllowShare: () -> Unit, isPresented: MutableState<Boolean>, dontNotifyAgain: Boolean) {
    if (dontNotifyAgain) {
        refApi?.disableShareWarning()
    }
    isPresented.value = false
    onAllowShare()

}

private fun onDismiss(isPresented: MutableState<Boolean>) {
    isPresented.value = false
}

private fun getAppDisplayName(): String {
    // Falls back to an empty string when applicationApi or its result is null, so the message
    // resource can still be formatted.
    return applicationApi?.getAppDisplayName(applicationApi?.getAppContext()) ?: ""
}

/**
 * Preview for [ShareWarningAlert]
 */
@Composable
@Preview
fun ShareWarningAlertPreview() {
    // The preview starts in the presented state with an empty callback, so the dialog renders
    // right away.
    val showAlert = remember { mutableStateOf(true) }
    ShareWarningAlert(showAlert) {

    }
}
