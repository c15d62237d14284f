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
 * update does nothing, so changing them later does not affect a map view that already exists.
 */
@Composable
fun ComposeGozioMapView(
    modifier: Modifier = Modifier,
    state: com.evvera.ui.state.a = rememberGozioMapViewState(),
    listener: GZMMapViewNative.MapViewListener? = null,
    onMapViewCreated: (GZMMapViewNative) -> Unit = {},
    onMapViewReady: (GZMMapViewNative) -> Unit = {},
    mapViewFactory: ((Context) -> GZMMapViewNative)? = null,
    siteId: Int = 0,
    buildingId: Int = 0,
    floorId: Int = 0,
    onMapEvent: (com.evvera.ui.events.a) -> Unit = {},
    onLifecycleEvent: (com.evvera.ui.events.b) -> Unit = {},
) {
    Box(modifier = modifier) {
        // With onReset null, Compose does not reuse this view. It is released and the factory
        // builds a new one.
        AndroidView(
            factory = { context ->
                Timber.a("AndroidView::factory...")
                // Without a custom factory, build the map view with the default or an indoor listener
                val mapView: GZMMapViewNative = mapViewFactory?.invoke(context)
                    ?: createInstance(
                        context,
                        siteId = siteId,
                        mapViewListener = listener
                            ?: com.evvera.ui.listeners.a(siteId, buildingId, floorId, onMapEvent)
                    )
                mapView.refreshPoiLabels()
                state.a(mapView)
                onMapViewCreated(mapView)
                mapView
            },
            modifier = Modifier
                .fillMaxSize(),
            onReset = null,
            onRelease = { mapView ->
                try {
                    Timber.a("AndroidView::onRelease...")

                    state.l()
                    // If state.e() returns null, the !! throws and the catch below swallows it, so
                    // onMapViewReady is skipped.
                    onMapViewReady(state.e()!!)
                } catch (ex: Exception) {
                    Timber.a("AndroidView::onRelease...")
                }
            },
            update = { mapView ->
                Timber.a("AndroidView::update...")
            },
        )

        LifecycleAwareComposable { event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    Timber.a("LifecycleAwareComposable: ON_START")
                    state.e()?.onResume()
                    onLifecycleEvent(com.evvera.ui.events.b.e)
                }
                // ON_START and ON_STOP drive the full map lifecycle, while ON_RESUME and ON_PAUSE
                // only toggle rendering.
                Lifecycle.Event.ON_RESUME -> {
                    Timber.a("LifecycleAwareComposable: ON_RESUME")
                    state.e()?.resumeRendering()
                    onLifecycleEvent(com.evvera.ui.events.b.d)
                }
                Lifecycle.Event.ON_PAUSE -> {
                    Timber.a("LifecycleAwareComposable: ON_PAUSE")
                    state.e()?.pauseRendering()
                    onLifecycleEvent(com.evvera.ui.events.b.c)
                }
                // Each call uses state.e()?., so nothing happens when state holds no view. The
                // view is paused before it is released.
                Lifecycle.Event.ON_STOP -> {
                    Timber.a("LifecycleAwareComposable: ON_STOP")
                    state.p(false)
                    state.e()?.onPause()
                    state.e()?.release()
                    onLifecycleEvent(com.evvera.ui.events.b.f)
                }
                else -> {}
            }
        }
    }
}

@Composable
fun rememberGozioMapViewState() = remember { com.evvera.ui.state.a() }

private fun createInstance(
    context: Context,
    mapDataVersion: Int? = null,
    siteId: Int? = null,
    mapViewListener: GZMMapViewNative.MapViewListener? = null,
): GZMMapViewNative {
    // A null mapDataVersion falls back to 4, and a null siteId falls back to 0.
    Timber.a("GZMMapViewFactor::createInstance | SID: ${siteId}")
    return com.evvera.util.b.b(
        context,
        mapDataVersion = mapDataVersion ?: 4,
        siteIdentifiers = siteId ?: 0,
        listener = mapViewListener,
    )
}
