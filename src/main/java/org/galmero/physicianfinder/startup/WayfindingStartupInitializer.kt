/*
 * Resets the injected NavigationController once during app startup. Koin is a dependency because
 * the controller is injected lazily and resolved when create runs, and the lifecycle initializer
 * waits for this reset to finish.
 */
package org.galmero.physicianfinder.startup

import android.content.Context
import androidx.startup.Initializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.service.NavigationController
import timber.log.Timber

class WayfindingStartupInitializer : Initializer<Unit>, KoinComponent {

    private val wayfindingService: NavigationController by inject()

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            TimberStartupInitializer::class.java,
            KoinStartupInitializer::class.java,
        )

    override fun create(context: Context) {
        Timber.d("[create]")
        wayfindingService.reset()
    }
}
