/*
 * Builds a native map view configured with the manifest directory reported by a Koin-injected
 * ManifestSource, a map data version and a default site, then attaches the given listener. The
 * source resolves lazily on the first createMapView call. A null manifest path throws
 * IllegalArgumentException before any view is constructed.
 */
package com.evvera.util

import android.content.Context
import android.util.AttributeSet
import com.prinelio.map.GZMMapViewConfig
import com.prinelio.map.GZMMapViewNative
import com.evvera.service.ManifestSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object MapViewFactory: KoinComponent {
    private val serviceLazy: Lazy<ManifestSource> = inject()

    private val service
        get() = serviceLazy.value

    fun createMapView(
        context: Context,
        attrs: AttributeSet? = null,
        mapDataVersion: Int = 4,
        defaultSiteId: Int = 1,
        mapViewListener: GZMMapViewNative.MapViewListener? = null
    ): GZMMapViewNative {
        Timber.d("GZMMapViewNativeFactory::createInstance")

        // Checked first, so no view is created without a manifest directory.
        val manifestsDir = service.getManifestDirPath()
            ?: throw IllegalArgumentException("Manifest path cannot be null or empty")

        val builder = GZMMapViewNative(context, attrs)
        builder.configureMap(
            GZMMapViewConfig(
                mapDataVersion,
                manifestsDir,
                defaultSiteId
            )
        )
        builder.addListener(mapViewListener)

        return builder
    }
}
