/*
 * Starts the global Koin container during app startup, binding the Android context and loading the
 * app, data and wayfinding modules. Other initializers list this one as a dependency because their
 * inject delegates fail until the container is running.
 */
package org.galmero.physicianfinder.startup

import android.content.Context
import androidx.startup.Initializer
import com.evvera.di.WayfindingModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.galmero.physicianfinder.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.data.di.DataModule
import org.galmero.physicianfinder.di.AppModules
import timber.log.Timber

class KoinStartupInitializer : Initializer<KoinApplication> {

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            TimberStartupInitializer::class.java,
        )

    override fun create(context: Context): KoinApplication {
        Timber.d("[create]")

        val buildConfigProvider = BuildConfigProvider()
        // Koin allows one global start per process; androidx.startup runs each initializer once,
        // and the returned KoinApplication becomes this initializer's result.
        return startKoin {
            // Koin's Android logger is installed only in debug builds.
            if (buildConfigProvider.isDebug()) {
                androidLogger()
            }
            androidContext(context)
            modules(
                listOf(
                    AppModules.coreModule,
                    AppModules.screensModule,
                    DataModule.module,
                    WayfindingModules.dataModule,
                    WayfindingModules.serviceModule,
                    WayfindingModules.apiRepository
                )
            )
        }
    }
}
