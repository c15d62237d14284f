/*
 * Ties the search map and its bottom sheet to SearchViewModel. setupMap wires a marker
 * ClusterManager, its renderer, and the camera and click listeners into the view model.
 * animateMapToBounds fits the camera to result bounds and pads the map for the sheet. A file-level
 * lock flag is set from outside and cleared when the sheet settles; while it is set, slide events
 * stop rewriting the sheet state in the view model.
 */
@file:JvmName("MapSetupKt")

package org.galmero.physicianfinder.ui.search.mapsearch

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.accessibility.AccessibilityAnnouncer
import org.galmero.physicianfinder.ui.util.dpToPx
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.withMarker
import org.galmero.physicianfinder.util.ResourceResolver
import timber.log.Timber
import kotlin.math.roundToInt

fun FragmentContainerView.animateMapToBounds(
    latLngBounds: LatLngBounds?,
    googleMap: GoogleMap?,
    sheetDetails: Pair<Int, Float>?
) {
    // Without a context the density is 0, so d is 0 and the side and top paddings both become 0.
    val density = context?.resources?.displayMetrics?.density ?: 0.0f
    val d = density.roundToInt()
    googleMap?.apply {
        // Bottom padding is the first value times the second. For example, (600, 0.5f) gives 300,
        // and a null pair gives 0.
        val bottomPadding: Int? = if (sheetDetails == null) null else {
            (sheetDetails.first * sheetDetails.second).roundToInt()
        }
        val halfLeftRightPadding: Int
        val halfTopBottomPadding: Int
        if (latLngBounds != null) {
            // Any exception from the camera update is only logged, and the padding below is still
            // applied.
            try {
                animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBounds,
                        context?.let { 18f.dpToPx(it) } ?: 0
                    )
                )
            } catch (ex: Exception) {
                Timber.e("Exception [animateMapCamera]: ${ex.message}")
            }
            // Padding scales with the rounded density. At density 2.75, d is 3, which gives 75 px
            // left and right and 54 px top.
            halfLeftRightPadding = d * (25f).roundToInt()
            halfTopBottomPadding = d * (18f).roundToInt()
        } else {
            halfLeftRightPadding = 0
            halfTopBottomPadding = 0
        }
        setPadding(halfLeftRightPadding, halfTopBottomPadding, halfLeftRightPadding, bottomPadding ?: 0)
    }
}

/**
 * One flag for the whole process. While it is true, onSlide does not push derived states to the
 * view model.
 */
private var sheetStateLocked: Boolean = false

fun isSheetStateLocked(): Boolean {
    return sheetStateLocked
}

fun BottomSheetBehavior<ConstraintLayout>.bindBottomSheetCallback(
    vm: SearchViewModel?
) {
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

            val behavior = vm?.bottomSheetFlow?.value
            // State updates are skipped while locked or while the sheet is dragged (state 1). The height is still
            // reported below.
            val shouldChangeState = !isSheetStateLocked() && behavior?.state != 1
            if (shouldChangeState) {
                vm?.setBottomSheetState(
                    if (slideOffset in (0.0f..0.33f)) {
                        BottomSheetBehavior.STATE_COLLAPSED
                    } else if (slideOffset in (0.67f..1.0f)) {
                        BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                )
            }

            vm?.onSheetSlide(bottomSheet.height, slideOffset)

        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Settling in any of these three states releases the lock; other states such as
            // dragging or hidden leave it unchanged.
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HALF_EXPANDED,
                BottomSheetBehavior.STATE_EXPANDED -> {
                    setSheetStateLocked(false)
                }
            }
        }
    })
}

fun setSheetStateLocked(locked: Boolean) {
    sheetStateLocked = locked
}

fun GoogleMap.setupMap(
    context: Context,
    vm: SearchViewModel
) {
    // The ClusterManager serves as both the camera-idle and the marker-click listener, so it can
    // recluster markers and route their taps.
    val clusterManager = ClusterManager<GalmeroMapMarker>(context, this)
    val clusterRenderer = SearchClusterRenderer(context, clusterManager,this)
    // The renderer is stored on the view model and then read back for the cluster manager, so
    // click handling below looks markers up on that same renderer.
    vm.mapController = clusterRenderer
    clusterManager.renderer = vm.mapController
    uiSettings.isZoomControlsEnabled = false
    setOnCameraIdleListener(clusterManager)
    setOnMarkerClickListener(clusterManager)
    setOnCameraMoveStartedListener {
        // Only user gestures expand the filters; camera animations started in code, such as those
        // in animateMapToBounds, do not.
        if (it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            vm.filtersExpandedFlow.value = true
        }
    }
    setOnCameraMoveListener {
        // Runs for each camera move, keeping the view model's center and visible bounds current
        // while the map pans.
        vm.centerLatLng = cameraPosition.target
        vm.updateVisibleBounds(projection.visibleRegion.latLngBounds)
    }
    clusterManager.setOnClusterItemClickListener { item ->
        val marker = vm.mapController?.getMarker(item)
        vm.onMarkerClick(item?.let { it.withMarker(marker, true) })

        // The pin announcement is made only when the item has a name.
        item.name?.let {
            val text = ResourceResolver.StringResolver(R.string.script_map_pin_selected, it).getString()
            AccessibilityAnnouncer.announce(text)
        }
        // Returning true consumes the click, so the map's default marker handling does not run.
        true
    }
    clusterManager.setOnClusterClickListener { cluster: Cluster<GalmeroMapMarker> ->
        vm.onClusterClicked(cluster)

        AccessibilityAnnouncer.announce(2132017222.intToText())
        true
    }
}
