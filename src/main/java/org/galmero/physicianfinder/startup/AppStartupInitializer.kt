/*
 * Acts as the aggregate startup entry point: listing the Timber, Koin and lifecycle initializers
 * makes androidx.startup run them first, and create itself only logs.
 */
package org.galmero.physicianfinder.startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class AppStartupInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            TimberStartupInitializer::class.java,
            KoinStartupInitializer::class.java,
            ApplicationLifecycleStartupInitializer::class.java,
        )

    override fun create(context: Context) {
        Timber.d("[create]")
    }
}
