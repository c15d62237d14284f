/*
 * Reports the outcome of a device-settings save. Server errors and failed saves both show the
 * generic save error through the stored Context, while success only marks device settings as
 * changed.
 */
package epic.mychart.android.library.accountsettings.accountsettings.settings

import android.content.Context

import epic.mychart.android.library.accountsettings.AccountSettingsSaver
import epic.mychart.android.library.accountsettings.Device
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.utilities.ErrorNotifier

class DeviceSaveCallback(private val context: Context):
    AccountSettingsSaver.AccountSettingsCallback
{
    override fun OnServerError(info: ServerErrorInfo) { ErrorNotifier.showSaveError(context) }

    override fun onFailSave() { ErrorNotifier.showSaveError(context) }

    override fun onSave() { Device.setSettingsChanged(true) }
}
