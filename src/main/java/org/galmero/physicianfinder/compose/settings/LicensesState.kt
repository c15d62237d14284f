package org.galmero.physicianfinder.compose.settings

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uimodels.settings.LicenseItemUI

/** What the licences screen reads: the licences to list. */
data class LicensesState(val licenses: State<List<LicenseItemUI>>)
