/*
 * Lets callers turn screenshot capture on or off for one activity.
 */
package org.galmero.physicianfinder.epicwrapper

import android.app.Activity

interface ScreenshotController {
    fun setScreenshotEnabled(activity: Activity, showScreenshots: Boolean): Unit

}
