/*
 * Requests the location permission group once. When the user grants it, the activity turns the
 * appointment arrival setting on and finishes with RESULT_OK; every other outcome finishes without
 * setting a result.
 */
package epic.mychart.android.library.location.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import com.brivitra.patientengagement.core.session.UserContext
import epic.mychart.android.library.customactivities.MyChartActivity
import epic.mychart.android.library.utilities.LocationUtil
import epic.mychart.android.library.utilities.PermissionUtil

/**
 * Turns appointment arrival on: asks for the location permission, and with it granted turns the
 * setting on and closes with RESULT_OK; otherwise it closes with RESULT_CANCELED.
 */
class AppointmentArrivalSetupActivity : MyChartActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the request is not issued again, so the user is not asked twice.
        if (savedInstanceState != null) return
        PermissionUtil.requestPermission(this, PermissionGroup.LOCATION, object : PermissionUtil.PermissionCallback {
            override fun onGranted() {
                // The setting is stored before the result is set, so it is already on when the
                // caller receives RESULT_OK.
                LocationUtil.setAppointmentArrivalEnabled(true)
                setResult(Activity.RESULT_OK)
                finish()
            }

            // Denial, permanent denial and cancelling all finish without calling setResult, so the
            // caller receives the default RESULT_CANCELED.
            override fun onDenied() = finish()
            override fun onPermanentlyDenied() = finish()
            override fun onCancelled() = finish()
        })
    }

    companion object {
        @JvmStatic
        fun makeIntent(context: Context, userContext: UserContext?): Intent =
            Intent(context, AppointmentArrivalSetupActivity::class.java)
    }
}
