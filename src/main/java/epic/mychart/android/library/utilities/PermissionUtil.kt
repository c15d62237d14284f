package epic.mychart.android.library.utilities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import epic.mychart.android.library.R
import epic.mychart.android.library.customactivities.MyChartActivity

/**
 * Asks for a group of runtime permissions on behalf of a portal screen and tells the callback how
 * the user answered.
 */
object PermissionUtil {
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
        /** The settings dialog was closed. */
        fun onDismissed() {}
        /** The user went to the app's system settings. */
        fun onSettings() {}
        /** The user refused for good: the system no longer asks. */
        fun onPermanentlyDenied() {}
        /** There was no screen to ask from, or the request was dismissed. */
        fun onCancelled() {}
    }

    /** What to do when the user has refused the permission for good. */
    enum class DeniedPermissionBehaviorEnum {
        SHOW_IF_NEVER_ASK_AGAIN,
        NEVER_SHOW
    }

    /**
     * Granted permissions are reported at once. Otherwise the system asks; when the user has
     * refused for good and [behavior] says so, a dialog with [titleRes] and [messageRes] offers the
     * app's system settings (onSettings) or closes (onDismissed).
     */
    @JvmStatic
    fun requestPermission(
        activity: MyChartActivity,
        group: PermissionGroup,
        behavior: DeniedPermissionBehaviorEnum,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        callback: PermissionCallback
    ) {
        if (group.permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted()
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register("PermissionUtil#" + group.name, ActivityResultContracts.RequestMultiplePermissions()) { results ->
            launcher.unregister()
            when {
                results.isNotEmpty() && results.values.all { it } -> callback.onGranted()
                behavior == DeniedPermissionBehaviorEnum.SHOW_IF_NEVER_ASK_AGAIN &&
                    group.permissions.none { activity.shouldShowRequestPermissionRationale(it) } ->
                    AlertDialog.Builder(activity)
                        .setTitle(titleRes)
                        .setMessage(messageRes)
                        .setPositiveButton(R.string.wp_menu_preferences) { _, _ ->
                            activity.startActivity(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                            )
                            callback.onSettings()
                        }
                        .setNegativeButton(R.string.wp_generic_cancel) { _, _ -> callback.onDismissed() }
                        .show()
                else -> callback.onDenied()
            }
        }
        launcher.launch(group.permissions)
    }

    /** Asks from one of the SDK's screens; without one, the request is cancelled. */
    @JvmStatic
    fun requestPermission(activity: MyChartActivity?, group: PermissionGroup, callback: PermissionCallback) {
        if (activity == null) {
            callback.onCancelled()
        } else {
            activity.requestPermissions(group.permissions, callback)
        }
    }
}
