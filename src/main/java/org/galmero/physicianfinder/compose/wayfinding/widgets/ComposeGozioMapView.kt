/*
 * Embeds a native map view in Compose. The view is built once, either by the supplied factory or
 * by createInstance, and then stored in a shared state object. Lifecycle handling reaches the view
 * only through state.mapView, so its calls take effect only after the factory has run
 * attachMapView. When the view leaves composition, onRelease resets that state.
 * rememberGozioMapViewState keeps one state object per call site across recompositions.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.prinelio.map.GZMMapViewNative
import org.galmero.physicianfinder.compose.widgets.LifecycleAwareComposable
import timber.log.Timber

/**
 * siteId, buildingId, floorId, listener and mapViewFactory are read only inside the factory, and
 * update only hands the view to onMapViewReady, so changing them later does not affect a map view
 * that already exists.
 */
@Composable
fun ComposeGozioMapView(
    modifier: Modifier = Modifier,
    state: com.evvera.ui.state.GozioMapViewState = rememberGozioMapViewState(),
    listener: GZMMapViewNative.MapViewListener? = null,
    onMapViewCreated: (GZMMapViewNative) -> Unit = {},
    onMapViewReady: (GZMMapViewNative) -> Unit = {},
    mapViewFactory: ((Context) -> GZMMapViewNative)? = null,
    siteId: Int = 0,
    buildingId: Int = 0,
    floorId: Int = 0,
    onMapEvent: (com.evvera.ui.events.MapEvent) -> Unit = {},
    onLifecycleEvent: (com.evvera.ui.events.LifecycleEvent) -> Unit = {},
) {
    // The caller's modifier sizes the Box, and the map fills it through fillMaxSize, so the map's
    // size comes entirely from the modifier.
    Box(modifier = modifier) {
        // The factory runs once for each view. update runs after the factory returns and may run
        // again on later recompositions, so onMapViewReady can be called more than once for the
        // same view.
        AndroidView(
            factory = { context ->
                Timber.d("AndroidView::factory...")
                // Without a custom factory, build the map view with the default or an indoor listener
                val mapView: GZMMapViewNative = mapViewFactory?.invoke(context)
                    ?: createInstance(
                        context,
                        siteId = siteId,
                        mapViewListener = listener
                            ?: com.evvera.ui.listeners.createIndoorMapViewListener(siteId, buildingId, floorId, onMapEvent)
                    )
                mapView.refreshPoiLabels()
                state.attachMapView(mapView)
                onMapViewCreated(mapView)
                mapView
            },
            modifier = Modifier
                .fillMaxSize(),
            onReset = null,
            onRelease = { mapView ->
                try {
                    Timber.d("AndroidView::onRelease...")

                    // Any Exception thrown while resetting is caught and only logged at debug
                    // level, so it does not propagate out of the release callback.
                    state.resetMapState()
                } catch (ex: Exception) {
                    Timber.d("AndroidView::onRelease...")
                }
            },
            update = { mapView ->
                Timber.d("AndroidView::update...")
                onMapViewReady(mapView)
            },
        )

        // Each handled event calls the map first and then reports to onLifecycleEvent. ON_CREATE,
        // ON_DESTROY and ON_ANY fall to else and do nothing.
        LifecycleAwareComposable { event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    Timber.d("LifecycleAwareComposable: ON_START")
                    state.mapView?.onResume()
                    onLifecycleEvent(com.evvera.ui.events.LifecycleEvent.OnLifecycleStarted)
                }
                // ON_START and ON_STOP resume and pause the map, while ON_RESUME and ON_PAUSE
                // only toggle rendering.
                Lifecycle.Event.ON_RESUME -> {
                    Timber.d("LifecycleAwareComposable: ON_RESUME")
                    state.mapView?.resumeRendering()
                    onLifecycleEvent(com.evvera.ui.events.LifecycleEvent.OnLifecycleResumed)
                }
                Lifecycle.Event.ON_PAUSE -> {
                    Timber.d("LifecycleAwareComposable: ON_PAUSE")
                    state.mapView?.pauseRendering()
                    onLifecycleEvent(com.evvera.ui.events.LifecycleEvent.OnLifecyclePaused)
                }
                // The call uses state.mapView?., so nothing happens when state holds no view. The
                // view is released only when it leaves the composition (onRelease).
                Lifecycle.Event.ON_STOP -> {
                    Timber.d("LifecycleAwareComposable: ON_STOP")
                    state.mapView?.onPause()
                    onLifecycleEvent(com.evvera.ui.events.LifecycleEvent.OnLifecycleStopped)
                }
                else -> {}
            }
        }
    }
}

/**
 * remember has no keys, so the same state object survives recompositions. A new one is created
 * only when this call leaves and re-enters the composition.
 */
@Composable
fun rememberGozioMapViewState() = remember { com.evvera.ui.state.GozioMapViewState() }

/**
 * Null arguments fall back to defaults: mapDataVersion becomes 4 and siteId becomes 0.
 * ComposeGozioMapView never passes mapDataVersion, so a call with siteId 12 yields createMapView
 * with version 4 and defaultSiteId 12.
 */
private fun createInstance(
    context: Context,
    mapDataVersion: Int? = null,
    siteId: Int? = null,
    mapViewListener: GZMMapViewNative.MapViewListener? = null,
): GZMMapViewNative {
    Timber.d("GZMMapViewFactor::createInstance | SID: ${siteId}")
    return com.evvera.util.MapViewFactory.createMapView(
        context,
        mapDataVersion = mapDataVersion ?: 4,
        defaultSiteId = siteId ?: 0,
        mapViewListener = mapViewListener,
    )
}
