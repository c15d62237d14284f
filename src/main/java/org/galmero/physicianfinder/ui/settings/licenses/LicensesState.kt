/*
 * Collects licenseItemsFlow as lifecycle-aware Compose state and wraps it in LicensesState.
 */
package org.galmero.physicianfinder.ui.settings.licenses

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.settings.LicensesState

@Composable
fun LicensesViewModel.toState(): LicensesState {
    return LicensesState(
        licenseItemsFlow.collectAsStateWithLifecycle()
    )
}
