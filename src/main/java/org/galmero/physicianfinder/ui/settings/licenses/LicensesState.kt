package org.galmero.physicianfinder.ui.settings.licenses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.uimodels.settings.LicenseItemUI

/**
 * Until licenses load, the screen receives an empty list.
 */
@Composable
fun LicensesViewModel.toState(): LicensesState {
    return LicensesState(
        licenseItemsFlow.collectAsStateWithLifecycle()
    )
}

/**
 * What the licences screen shows: the licence entries as a State, so the list recomposes when
 * they load.
 */
data class LicensesState(val licenses: State<List<LicenseItemUI>>)
