package epic.mychart.android.library.customactivities

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brivitra.patientengagement.core.general.CoreActivity
import epic.mychart.android.library.R
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.utilities.PermissionUtil

/**
 * The base of the portal SDK's own screens: they show errors in a dialog and ask for runtime
 * permissions.
 */
open class MyChartActivity : CoreActivity() {
    private var permissionCallback: PermissionUtil.PermissionCallback? = null

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        val callback = permissionCallback ?: return@registerForActivityResult
        permissionCallback = null
        when {
            results.isEmpty() -> callback.onCancelled()
            results.values.all { it } -> callback.onGranted()
            // The system no longer asks for a permission it may not explain: the user said never ask again.
            results.filterValues { !it }.keys.any { !ActivityCompat.shouldShowRequestPermissionRationale(this, it) } -> callback.onPermanentlyDenied()
            else -> callback.onDenied()
        }
    }

    /** Asks for [permissions]; the callback hears the outcome. */
    fun requestPermissions(permissions: Array<String>, callback: PermissionUtil.PermissionCallback) {
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted()
            return
        }
        permissionCallback = callback
        permissionLauncher.launch(permissions)
    }

    fun displayError(@StringRes message: Int) = displayErrorDialog(message, null, false)

    /** An error dialog; with [finishOnClose] the screen closes with it. */
    fun displayErrorDialog(@StringRes message: Int, @StringRes title: Int?, finishOnClose: Boolean) {
        AlertDialog.Builder(this)
            .apply { if (title != null) setTitle(title) }
            .setMessage(message)
            .setPositiveButton(R.string.wp_generic_ok) { _, _ -> if (finishOnClose) finish() }
            .show()
    }

    fun displayServerError(info: ServerErrorInfo, finishOnClose: Boolean) =
        displayErrorDialog(R.string.wp_generic_failed_servererror, null, finishOnClose)
}
