/*
 * Starts MyChart booking navigation from a booking event that carries both a scheduling URL and
 * the MyChartBooking type. A null event, or one that fails either check, is ignored.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.ui.domainmodels.MyChartBookingEvent
import org.galmero.physicianfinder.ui.util.CCTNavigationType

fun interface CctNavigationCollector {
    suspend operator fun invoke(tabs: MyChartBookingEvent?)
}

class CctNavigationCollectorImpl(
    private val viewModel: MainActivityViewModel,
) : CctNavigationCollector {
    override suspend fun invoke(tabs: MyChartBookingEvent?) {
        if (tabs != null) {
            if (tabs.schedulingUrl.isNullOrEmpty().not() && tabs.cctNavigationType == CCTNavigationType.MyChartBooking)
                viewModel.navigateToMyChartBooking(
                    chromeUrl = tabs.schedulingUrl ?: "",
                    cctNavType = tabs.cctNavigationType,
                    payload = tabs.payload,
                )
        }
    }
}
