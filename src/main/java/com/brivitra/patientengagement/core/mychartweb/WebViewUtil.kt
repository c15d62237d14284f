/*
 * Asks listening web views to reload by sending a local broadcast with a fixed reload action
 * through BroadcastManager.
 */
package com.brivitra.patientengagement.core.mychartweb

import android.content.Context
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import kotlin.jvm.JvmStatic

object WebViewUtil {

    @JvmStatic
    fun reloadWebViews(context: Context) {
        BroadcastManager.sendLocalBroadcast(context, "com.brivitra.patientengagement.core.broadcast.WebViewBroadcasts#ACTION_WEB_VIEW_RELOAD")
    }
}
