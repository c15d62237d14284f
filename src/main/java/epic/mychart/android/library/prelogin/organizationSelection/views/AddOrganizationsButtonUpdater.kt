/*
 * Re-applies the selection-count label and disabled flag to an existing CoreButton, mirroring the
 * factory's initial setup so the button tracks the shared selection list.
 */
package epic.mychart.android.library.prelogin.organizationSelection.views

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import epic.mychart.android.library.prelogin.WebServer

/**
 * Updater for the Add Organizations button.
 * Updates the button's text and disabled state based on the organizations list.
 * @param context The context used to access resources.
 * @param organizations The list of organizations.
 */
internal class AddOrganizationsButtonUpdater(private val context: Context, private val organizations: SnapshotStateList<WebServer>) : (CoreButton) -> Unit {
    override fun invoke(button: CoreButton) {
        button.text = context.getString(
            epic.mychart.android.library.R.string.wp_org_selection_add_organizations_button,
            organizations.size.toString()
        )
        // The button is disabled exactly when the list is empty; for example, one selection
        // enables it, and removing that selection disables it again.
        button.isDisabled = organizations.size == 0
    }
}
