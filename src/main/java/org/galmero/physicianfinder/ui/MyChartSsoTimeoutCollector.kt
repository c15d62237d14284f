/*
 * Sets the Epic timeout from the enabled signal. It is on only when the current user has a
 * non-blank MyChart ID. For example, enabled with a blank ID or a null user turns it off.
 */
package org.galmero.physicianfinder.ui

import kotlin.text.isNotBlank
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI

fun interface MyChartSsoTimeoutCollector {
    suspend operator fun invoke(enabled: Boolean)
}


class MyChartSsoTimeoutCollectorImpl(
    private val viewModel: MainActivityViewModel,
) : MyChartSsoTimeoutCollector {
    override suspend operator fun invoke(enabled: Boolean) = with(viewModel) {
        epicTimeoutHandler
            .setEnabled(
                enable = enabled && (accountRepository.getUserFlow().value as UserUI?)?.myChartID?.isNotBlank() == true,
            )
    }
}
