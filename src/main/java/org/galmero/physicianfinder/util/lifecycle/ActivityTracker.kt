package org.galmero.physicianfinder.util.lifecycle

import android.app.Activity
import android.app.Application
import kotlinx.coroutines.flow.StateFlow

/**
 * Tracks the activity currently in the foreground, for code that must start UI from outside one.
 */
interface ActivityTracker {
    val activityFlow: StateFlow<Activity?>

    fun register(application: Application)
}
