/*
 * Publishes the activity most recently started or resumed, after register has hooked it into the
 * application's lifecycle callbacks. The flow is cleared only when that same activity is
 * destroyed.
 */
package org.galmero.physicianfinder.util.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the last started or resumed activity until it is destroyed.
 */
class ActivityTrackerImpl : ActivityTracker, Application.ActivityLifecycleCallbacks {
    private val activity = MutableStateFlow<Activity?>(null)

    override val activityFlow: StateFlow<Activity?> = activity

    /**
     * Until this is called the flow stays null.
     */
    override fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity.value = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The comparison is by identity. If A starts, then B starts, then A is destroyed, the flow
        // keeps B.
        if (this.activity.value === activity) this.activity.value = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Started and resumed both set the flow, so an activity that is visible but not yet resumed is
     * already published.
     */
    override fun onActivityStarted(activity: Activity) {
        this.activity.value = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
