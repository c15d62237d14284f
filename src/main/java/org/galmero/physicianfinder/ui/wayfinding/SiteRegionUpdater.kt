/*
 * Each call copies the given site region, which may be null, into the view model's
 * siteRegionState.
 */
package org.galmero.physicianfinder.ui.wayfinding

import com.prinelio.ips.config.GZMSiteRegion

internal class SiteRegionUpdater(private val viewModel: WayfindingViewModel) {
    suspend operator fun invoke(siteRegion: GZMSiteRegion?) {
        viewModel.siteRegionState.value = siteRegion
    }
}
