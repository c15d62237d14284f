/*
 * Defines Koin modules that bind the wayfinding data, service and resource interfaces to concrete
 * classes, each as a single instance created on its first request and then shared. The modules
 * must be loaded together with a Koin-registered Context, because the Ketch binding resolves one
 * through get().
 */
package com.evvera.di

import com.ketch.Ketch
import com.evvera.data.MapDataDownloader
import com.evvera.data.MapDataSource
import com.evvera.resources.MapResourceHandler
import com.evvera.resources.MapResourceRepository
import com.evvera.service.IndoorLocationManager
import com.evvera.service.LocationServiceApi
import com.evvera.service.ManifestService
import com.evvera.service.ManifestSource
import com.evvera.service.NavDirectionsController
import com.evvera.service.NavDirectionsManager
import com.evvera.service.RoutingApi
import com.evvera.service.RoutingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.dsl.module

object WayfindingModules {

    val dataModule: Module = module {
        // Built from the Context registered in Koin
        single<Ketch> {
            Ketch.builder()
                .build(
                    get(),
                )
        }
        single<MapDataSource> {
            MapDataDownloader()
        }
    }

    val serviceModule: Module = module {
        // None of these bindings take constructor arguments, so nothing here links them to the
        // data module's bindings.
        single<ManifestSource> {
            ManifestService()
        }
        single<LocationServiceApi> {
            IndoorLocationManager()
        }
        single<RoutingApi> {
            RoutingManager()
        }
        single<NavDirectionsController> {
            NavDirectionsManager()
        }
    }

    val apiRepository: Module = module {
        // SupervisorJob stops one failed child coroutine from cancelling its siblings. Default
        // runs them off the main thread. Nothing here cancels the scope.
        single<CoroutineScope> {
            CoroutineScope(SupervisorJob() + Dispatchers.Default)
        }
        single<MapResourceRepository> {
            MapResourceHandler()
        }
    }

}
