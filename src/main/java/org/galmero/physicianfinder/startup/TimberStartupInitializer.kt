package org.galmero.physicianfinder.startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

/**
 * Plants the debug tree first, so the other initializers' log lines are written.
 */
class TimberStartupInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        Timber.d("[create]")
    }
}
