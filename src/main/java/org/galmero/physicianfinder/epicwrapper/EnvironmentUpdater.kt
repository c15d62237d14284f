/*
 * Points the library's interconnect testing URL at the selected environment configuration, logging
 * that configuration first.
 */
package org.galmero.physicianfinder.epicwrapper

import epic.mychart.android.library.api.classes.WPAPIServer
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import timber.log.Timber

class EnvironmentUpdater {
    fun updateEnvironment(environmentRepository: EnvironmentProvider) {
        // selectedConfig is read separately here and on the next line, so the log matches the URL
        // set only if it does not change between reads.
        Timber.d("[updateMyChartEnvironment] using following environment=${environmentRepository.selectedConfig}")

        WPAPIServer.setInterconnectTestingUrl(environmentRepository.selectedConfig.interconnectTestingUrl)
    }
}
