package epic.mychart.android.library.api.classes

import android.app.Activity
import android.app.Application
import android.view.WindowManager
import epic.mychart.android.library.components.MyChartComponentAPI

/**
 * The SDK's hold on the host application.
 */
class WPAPIApplication private constructor(val application: Application) {

    /** The host screen opened when the session times out for lack of use. */
    var idleTimeoutActivityClass: Class<out Activity>? = null
        private set

    fun setIdleTimeoutActivityClass(activityClass: Class<out Activity>?) {
        idleTimeoutActivityClass = activityClass
    }

    companion object {
        private var instance: WPAPIApplication? = null

        @JvmStatic
        fun initializeApplication(application: Application) {
            if (instance?.application !== application) {
                instance = WPAPIApplication(application)
            }
            MyChartComponentAPI.register(application)
        }

        @JvmStatic
        fun getApplication(): WPAPIApplication? = instance

        /** Allows or blocks screenshots (and the recent-apps preview) of the activity. */
        @JvmStatic
        fun setScreenshotEnabled(activity: Activity, enabled: Boolean) {
            if (enabled) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}
