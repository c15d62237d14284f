/*
 * Describes the wayfinding data source. It exposes the site catalog and location lists as shared
 * flows and handles permission and tracking state, filters, cached locations, imports and location
 * labels. Some methods are suspend functions while the flow getters and label lookup are not, so
 * the non-suspend ones can be called outside a coroutine.
 */
package org.galmero.physicianfinder.data.repository

import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.compose.uimodels.wayfinding.FilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI

interface WayfindingLocationRepository {
    fun getLocationUpdates() : kotlinx.coroutines.flow.SharedFlow<com.evvera.model.domain.SiteCatalog?>
    suspend fun getFilterSortOptions() : List<FilterSortOptionUI>
    /**
     * The callback is passed in by the caller, which then knows when loading has finished.
     */
    suspend fun loadLocations(onSuccessCallback : () -> Unit)
    suspend fun hasLocationPermission() : Boolean
    suspend fun setLocationEnabled(enabled : Boolean)
    /**
     * The last known location defaults to null, so callers may fetch without a position.
     */
    suspend fun fetchGozioLocations(lastKnownLocation: LatLng? = null)
    suspend fun clearWayfindingCache()
    /**
     * The count is nullable.
     */
    suspend fun getLocationCount() : Int?
    suspend fun getSelectedLocationId() : String
    suspend fun updateLastKnownLocation(lastKnownLocation : LatLng?)
    fun getWayfindingLocations() : kotlinx.coroutines.flow.SharedFlow<List<WayfindingLocationUI>>
    suspend fun isTrackingEnabled() : Boolean
    suspend fun importLocations(filename : String)
    suspend fun getStoredLocationName() : String
    fun getLocationLabels() : Map<String,String>
}

/** The wayfinding data source as the wayfinding data manager names it. */
typealias WayfindingSource = WayfindingLocationRepository
