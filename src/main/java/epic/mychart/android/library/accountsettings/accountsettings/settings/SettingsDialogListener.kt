/*
 * Opens this app's page in system settings when the positive button of the notification permission
 * dialog is chosen; the negative and dismiss events do nothing.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.dialogs.AlertDialogs

internal class SettingsDialogListener(private val view: AccountSettingsView) : AlertDialogs.DialogClickListener {
    override fun onNegativeClick(dialog: DialogInterface, which: Int) = Unit

    override fun onPositiveClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI targets the hosting activity's package, and FLAG_ACTIVITY_NEW_TASK
        // starts settings in a new task.
        intent.data = Uri.parse("package:" + view.activity?.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        view.startActivity(intent)
    }

    override fun onDismiss(dialog: DialogInterface) = Unit
}
