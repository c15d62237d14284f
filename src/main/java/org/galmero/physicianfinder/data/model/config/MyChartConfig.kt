package org.galmero.physicianfinder.data.model.config

/** The patient portal's single sign-on page and its Interconnect server for test builds. */
data class MyChartConfig(
    val ssoUrl: String,
    val interconnectTestingUrl: String
)
