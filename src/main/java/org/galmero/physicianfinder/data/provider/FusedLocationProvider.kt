/*
 * Supplies a single fused location client, built from the Koin-injected Application's context when
 * the provider is constructed and returned on every call.
 */
package org.galmero.physicianfinder.data.provider

import android.app.Application
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FusedLocationProvider :

    FusedLocationSource, KoinComponent {

    private val application: Application by inject()

    /**
     * Built in the initializer, so the lazy injection resolves at construction and Koin must
     * already hold an Application.
     */
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application.applicationContext)

    override fun getFusedLocationClient(): FusedLocationProviderClient {
        return fusedLocationClient
    }

}
