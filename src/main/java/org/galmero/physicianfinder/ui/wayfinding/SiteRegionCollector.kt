/*
 * For a non-null region, makes it the location manager's only site region, then restarts the
 * location service; null is ignored.
 */
package org.galmero.physicianfinder.ui.wayfinding

import com.prinelio.ips.config.GZMSiteRegion

internal class SiteRegionCollector(private val viewModel: WayfindingViewModel) {

    suspend operator fun invoke(region: GZMSiteRegion?) {
        if (region != null) {
            viewModel.locationManager.setSiteRegions(listOf(region))
            viewModel.restartLocationService()
        }
    }
}
