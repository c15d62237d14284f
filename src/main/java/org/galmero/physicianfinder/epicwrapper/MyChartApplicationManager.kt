/*
 * Sets up the library for the app and controls screenshots for an activity. initialize first
 * initialises the library with the application context, then sets MainActivity as the idle-timeout
 * target, and in non-release builds points the library at the selected test environment.
 */
package org.galmero.physicianfinder.epicwrapper

import android.app.Activity
import android.app.Application
import android.content.Context
import epic.mychart.android.library.api.classes.WPAPIApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.ui.MainActivity
import timber.log.Timber

class MyChartApplicationManager : ScreenshotController, KoinComponent {

    /**
     * Resolved lazily by Koin, so it is only looked up in non-release builds, where initialize
     * uses it.
     */
    private val environmentRepository: EnvironmentProvider by inject()

    override fun setScreenshotEnabled(activity: Activity, showScreenshots: Boolean) {
        WPAPIApplication.setScreenshotEnabled(activity, showScreenshots)
    }

    fun initialize(context: Context) {
        Timber.d("setupInitialMyChartCalls() | initializeApplication() called")
        WPAPIApplication.initializeApplication(context.applicationContext as Application)

        // Runs after initializeApplication; if getApplication returns null the idle-timeout class
        // is silently left unset.
        WPAPIApplication.getApplication()?.apply {
            setIdleTimeoutActivityClass(MainActivity::class.java)
        }

        // A new BuildConfigProvider is created per call; release builds skip the environment
        // override.
        val isTestApp = !BuildConfigProvider().isRelease()

        if (isTestApp) {
            EnvironmentUpdater().updateEnvironment(environmentRepository)
        }
    }
}
