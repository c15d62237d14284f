/*
 * Supplies the list of third-party licenses shown in settings.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.compose.uimodels.settings.LicenseItemUI

interface LicenseRepository {
    fun getLicenses(): List<LicenseItemUI>
}
