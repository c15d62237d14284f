package org.galmero.physicianfinder.ui.util

import android.os.SystemClock

object ThrottleGate {
    /**
     * One timestamp shared by every caller. It starts at first access, so calls within minInterval
     * of that are skipped.
     */
    private var lastRunTime = SystemClock.elapsedRealtime()

    suspend fun throttle(
        minInterval: Long = 500L,
        callback:suspend ()->Unit = {}
    ){
        val currentTime = SystemClock.elapsedRealtime()
        // The interval check is strictly greater, and skipped calls leave lastRunTime unchanged.
        if((currentTime  - lastRunTime) > minInterval){
            lastRunTime = currentTime
            callback()
        }
    }
}
