/*
 * Registers the session timeout observer on the process-wide lifecycle, so it sees the whole app
 * move to foreground and background rather than single activities. The dependency list makes Koin,
 * MyChart and wayfinding setup finish before that registration.
 */
package org.galmero.physicianfinder.startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.util.lifecycle.SessionTimeoutObserver
import timber.log.Timber

class ApplicationLifecycleStartupInitializer : KoinComponent, Initializer<Unit> {

    /**
     * Resolved lazily on first access in create, which is only safe once KoinStartupInitializer
     * has started the container.
     */
    private val lifecycleObserver: SessionTimeoutObserver by inject()

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            KoinStartupInitializer::class.java,
            MyChartStartupInitializer::class.java,
            WayfindingStartupInitializer::class.java,
        )

    override fun create(context: Context) {
        Timber.d("[create]")
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }
}
