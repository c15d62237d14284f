package org.galmero.physicianfinder.ui.util

import android.os.SystemClock

object ThrottleGate {
    /**
     * One timestamp shared by every caller. It starts unset, so the first call always runs.
     */
    private var lastRunTime = Long.MIN_VALUE

    suspend fun throttle(
        minInterval: Long = 500L,
        callback:suspend ()->Unit = {}
    ){
        val currentTime = SystemClock.elapsedRealtime()
        // The interval check is strictly greater, and skipped calls leave lastRunTime unchanged.
        if(lastRunTime == Long.MIN_VALUE || (currentTime  - lastRunTime) > minInterval){
            lastRunTime = currentTime
            callback()
        }
    }
}
