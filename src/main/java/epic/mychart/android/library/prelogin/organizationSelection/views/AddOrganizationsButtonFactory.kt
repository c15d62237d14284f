/*
 * Builds the CoreButton that confirms the organization selection and defines what a tap does. The
 * label embeds the current selection count, and the button starts disabled when nothing is
 * selected. On click, the listener takes the first selected organization's ID and broadcasts the
 * auto-login suppression action. It then resets the shared selection state and opens the
 * organization deeplink.
 */
package epic.mychart.android.library.prelogin.organizationSelection.views

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

/**
 * Factory for creating the Add Organizations button.
 * It sets up the button's text, style, and click behavior.
 *
 * @property organizations The list of organizations.
 *
 * @see [CoreButton]
 */
internal class AddOrganizationsButtonFactory(private val organizations: SnapshotStateList<WebServer>) : (Context) -> CoreButton {
    override fun invoke(context: Context): CoreButton {
        return CoreButton(context).apply {
            type = CoreButton.ButtonType.STANDARD
            // The count is passed as a string format argument, so with three selections the
            // resource is formatted with "3".
            text = context.getString(
                epic.mychart.android.library.R.string.wp_org_selection_add_organizations_button,
                organizations.size.toString()
            )
            priority = ButtonPriority.PRIMARY
            tone = ButtonTone.POSITIVE
            // This sets only the initial state; later changes to the label and the disabled flag
            // come from AddOrganizationsButtonUpdater.
            isDisabled = organizations.size == 0
            setOnClickListener(AddOrganizationsClickListener(context))
        }
    }
    internal class AddOrganizationsClickListener(private val context: Context) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            OrgSelectionActivity.apply {
                // Get organization ID
                val orgId = state.selectedOrganizations[0].orgId
                // Send a local broadcast to suppress auto-login
                BroadcastManager.sendLocalBroadcast(
                    context,
                    "com.brivitra.patientengagement.authentication.broadcast.LoginFragment#ACTION_SUPPRESS_AUTO_START_LOGIN"
                )
                // Reset the selection state
                state.reset()
                openOrgSelectDeeplink(context, orgId)
            }
        }
    }
}
