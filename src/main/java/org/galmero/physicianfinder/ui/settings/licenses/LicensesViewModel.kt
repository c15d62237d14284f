/*
 * Holds the license list for the screen in a state flow that starts empty. loadLicenses fetches
 * the list through launchDefault and replaces it whole, so the screen shows nothing until the
 * first load finishes.
 */
package org.galmero.physicianfinder.ui.settings.licenses

import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.settings.LicenseItemUI
import org.galmero.physicianfinder.data.repository.LicenseRepository
import org.galmero.physicianfinder.ui.BaseViewModel

class LicensesViewModel : BaseViewModel() {

    private val repository : LicenseRepository by inject()

    val licenseItemsFlow = MutableStateFlow<List<LicenseItemUI>>(emptyList())

    /**
     * Each call replaces the whole list with what the repository returns and does not merge with
     * earlier results.
     */
    fun loadLicenses() = launchDefault {
        licenseItemsFlow.value = repository.getLicenses()
    }
}
