/*
 * Fills the shared basic body view with the manage-passcode title and its description, both read
 * from string resources.
 */
package epic.mychart.android.library.accountsettings.accountsettings.passcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicBodyView

import epic.mychart.android.library.R

/**
 * Content takes no input, so its text changes only with the current Context's resources.
 */
object PasscodeManageBodyView {
    @Composable
    fun Content() {
        // Title and content are read from string resources on each composition.
        BasicBodyView(
            title = LocalContext.current.getString(R.string.wp_account_settings_manage_passcode),
            content = LocalContext.current.getString(R.string.wp_account_settings_manage_passcode_description)
        )
    }
}
