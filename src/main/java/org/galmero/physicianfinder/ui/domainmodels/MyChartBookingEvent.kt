/*
 * Carries a MyChart booking request: an optional payload, an optional scheduling URL and a
 * navigation type.
 */
package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.ui.util.CCTNavigationType

data class MyChartBookingEvent(
    val payload: MyChartEventPayload? = null,
    val schedulingUrl: String? = null,
    val cctNavigationType: CCTNavigationType = CCTNavigationType.Unknown
)
