package epic.mychart.android.library.accountsettings.accountsettings.passcode

import androidx.compose.runtime.Composable

import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicHeaderImageView

import epic.mychart.android.library.R

/**
 * Shows the same drawable as PasscodeHeaderImageOne, through BasicHeaderImageView.
 */
object PasscodeHeaderImageTwo {
    @Composable
    fun Content(isPortrait: Boolean) = BasicHeaderImageView(imageRes = R.drawable.wp_passcode_captured_workflow)
}
