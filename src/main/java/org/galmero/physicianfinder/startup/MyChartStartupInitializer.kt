/*
 * Initializes the MyChart application manager with the app context after Timber and Koin are
 * ready. ApplicationLifecycleStartupInitializer depends on this initializer, so this setup is
 * finished before the session observer is registered.
 */
package org.galmero.physicianfinder.startup

import android.content.Context
import androidx.startup.Initializer
import org.galmero.physicianfinder.epicwrapper.MyChartApplicationManager
import timber.log.Timber

class MyChartStartupInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            TimberStartupInitializer::class.java,
            KoinStartupInitializer::class.java
        )

    override fun create(context: Context) {
        Timber.d("[create]")
        // Initialize this bad boy
        MyChartApplicationManager().initialize(context)
    }
}
