/*
 * Holds an API service, a data model and an app config, each injected lazily from Koin on first
 * access through by inject().
 */
package org.galmero.physicianfinder.data.repository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.networking.api.WayfindingApi
import org.galmero.physicianfinder.data.model.DataModel

class KoinRepositoryImpl : KoinComponent, ConfigMarker {
    private val apiService: WayfindingApi by inject()
    private val featureFlags: DataModel by inject()
    private val userSession: AppConfig by inject()

    companion object
}
