package org.galmero.physicianfinder.data.provider

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for Google Play services' fused location provider, which Robolectric lacks (its client binds to the
 * Play services app): a FusedLocationProviderClient over the device's LocationManager, whose fix a test gives
 * through Robolectric's ShadowLocationManager. Only the members that the app calls answer.
 */
object FusedLocationStandIn {

    /** The started app's location source becomes the stand-in (before the app has asked the source for its client). */
    fun install() {
        loadKoinModules(module { single<FusedLocationSource> { Source(get()) } })
    }

    /** The device with fine location granted, its location switched on and its GPS fix at [latitude], [longitude]. */
    fun fix(latitude: Double, longitude: Double) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis()
        })
    }

    private class Source(context: Context) : FusedLocationSource {
        private val manager = context.getSystemService(LocationManager::class.java)
        private val listeners = mutableMapOf<Any, LocationListener>()

        private val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
            when (method.name) {
                "requestLocationUpdates" -> {
                    val callback = args[1] as LocationCallback
                    val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
                    listeners[callback] = listener
                    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, args[2] as Looper)
                    // As the fused provider does, the last fix comes at once.
                    manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { Handler(args[2] as Looper).post { listener.onLocationChanged(it) } }
                    Tasks.forResult<Void>(null)
                }
                "removeLocationUpdates" -> Tasks.forResult<Void>(null).also { listeners.remove(args[0])?.let(manager::removeUpdates) }
                "getLastLocation", "getCurrentLocation" -> Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "FusedLocationStandIn"
                else -> throw UnsupportedOperationException(method.name)
            }
        } as FusedLocationProviderClient

        override fun getFusedLocationClient(): FusedLocationProviderClient = client
    }
}
