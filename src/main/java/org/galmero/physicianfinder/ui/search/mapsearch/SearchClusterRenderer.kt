/*
 * Renders location markers on a GoogleMap through maps-utils clustering. A cluster gets a
 * generated icon and a snippet with the summed index counts of its items. A single item gets a
 * location icon, highlighted when it is selected, and is titled with its index count.
 * replaceMarkers feeds items to the shared ClusterManager and triggers re-clustering.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.util.createClusterIcon
import org.galmero.physicianfinder.ui.util.createLocationIcon
import org.galmero.physicianfinder.util.ResourceResolver
import timber.log.Timber

class SearchClusterRenderer(
    private val context: Context?,
    private val manager: ClusterManager<GalmeroMapMarker>,
    map: GoogleMap?
) :
    DefaultClusterRenderer<GalmeroMapMarker>(context, map, manager) {

    init {
        // start clustering if at least 2 items overlap
        this.minClusterSize = 2
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<GalmeroMapMarker>,
        markerOptions: MarkerOptions
    ) {
        // Without a context, neither the icon nor the snippet is set and the default options stay.
        // For example, items with 2, 1 and 4 indexes give a snippet total of 7.
        context?.let {
            markerOptions
                .icon(cluster.createClusterIcon(it))
                .snippet(
                    ResourceResolver.StringResolver(
                        R.string.total_locations,
                        cluster.items.map { item -> item.index.size }
                            .sum()
                    ).getString()
                )
        }
    }

    override fun onClusterUpdated(cluster: Cluster<GalmeroMapMarker>, marker: Marker) {
        // An IllegalArgumentException from updating the icon is logged and swallowed, so the
        // marker keeps its previous icon and rendering continues.
        try {
            context?.let {
                marker.setIcon(cluster.createClusterIcon(it))
            }
        } catch (e: IllegalArgumentException) {
            Timber.e("[onClusterUpdated] Illegal Argument Exception: ${e.localizedMessage}")
        }
    }

    override fun onBeforeClusterItemRendered(item: GalmeroMapMarker, markerOptions: MarkerOptions) {
        // highlight the marker when the item is selected
        markerOptions.apply {
            // A null isSelected counts as not highlighted.
            icon(
                createLocationIcon(
                    context,
                    item.index.size,
                    locationType = item.locationType,
                    isSelected = item.isSelected ?: false
                )
            )
            position(item.latLng)
            // The title is the index count as text, so an item with 3 indexes is titled "3".
            title(item.index.size.toString())
            snippet(item.name)
        }
        super.onBeforeClusterItemRendered(item, markerOptions)
    }

    /**
     * A non-empty list replaces the manager's items, while a null or empty list clears them
     * all. Either way cluster() re-renders, and the same manager is returned.
     */
    fun replaceMarkers(markerList: List<GalmeroMapMarker>?): ClusterManager<GalmeroMapMarker> {
        if (!markerList.isNullOrEmpty()) {
            manager.clearItems()
            manager.addItems(markerList)
        } else {
            manager.clearItems()
        }
        manager.cluster()
        return manager
    }
}
