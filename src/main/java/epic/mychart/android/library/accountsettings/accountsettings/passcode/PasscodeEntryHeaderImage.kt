/*
 * Supplies the passcode workflow's header by handing one fixed drawable resource to the shared
 * basic header image view.
 */
package epic.mychart.android.library.accountsettings.accountsettings.passcode

import androidx.compose.runtime.Composable

import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicHeaderImageView

import epic.mychart.android.library.R

object PasscodeEntryHeaderImage {
    @Composable
    fun Content(isPortrait: Boolean) =
        BasicHeaderImageView(imageRes = R.drawable.wp_passcode_captured_workflow)
}
