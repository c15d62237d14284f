/*
 * Draws the header of the page that manages an existing passcode.
 */
package epic.mychart.android.library.accountsettings.accountsettings.passcode

import androidx.compose.runtime.Composable

import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicHeaderImageView

import epic.mychart.android.library.R

/**
 * Shows the same drawable as PasscodeEntryHeaderImage, through BasicHeaderImageView.
 */
object PasscodeManageHeaderImage {
    @Composable
    fun Content(isPortrait: Boolean) = BasicHeaderImageView(imageRes = R.drawable.wp_passcode_captured_workflow)
}
