/*
 * Compares the Epic username with the current user's MyChart ID. It acts only when enabled and
 * isFetching are true, the ID is non-blank, and the MyChartSSO flag is active. Otherwise nothing
 * changes.
 */
package org.galmero.physicianfinder.ui

import kotlin.text.isNotBlank
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI

fun interface MyChartSsoCollector {
    suspend operator fun invoke(enabled: Boolean)
}

class MyChartSsoCollectorImpl(
    private val viewModel: MainActivityViewModel,
) : MyChartSsoCollector {
    // Enables the timeout when the signed-in user is the MyChart account, otherwise requests a biometric prompt.
    override suspend operator fun invoke(enabled: Boolean) = with(viewModel) {
        val user = epicWrapper.getUsername()
        val myChartId = (accountRepository.getUserFlow().value as UserUI?)?.myChartID
        if (enabled && isFetching.value && myChartId?.isNotBlank() == true && FeatureFlags.MyChartSSO.isActive) {
            if (user == myChartId) {
                epicTimeoutHandler.setEnabled(true)
            } else {
                // The request runs inside launchDefault's block, which supplies the CoroutineScope
                // that is passed on to the emitter.
                launchDefault { FlowEnabledEmitterImpl(this@with).invoke(this) }
            }
        }
    }
}
