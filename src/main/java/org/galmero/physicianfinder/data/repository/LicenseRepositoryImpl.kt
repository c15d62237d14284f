/*
 * Builds the settings license list from string resources, with one fixed entry for each numbered
 * set of resources.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.settings.LicenseItemUI
import org.galmero.physicianfinder.util.ResourceResolver

class LicenseRepositoryImpl : LicenseRepository {
    /**
     * Returns exactly two entries, built from the resources suffixed 1 and 2. Each call resolves
     * every string again, so the text follows the current resources. Showing another license means
     * adding a matching set of five string resources and another LicenseItemUI here.
     */
    override fun getLicenses(): List<LicenseItemUI> {
        return listOf(
            LicenseItemUI(
                name = ResourceResolver.StringResolver(R.string.sdk_license_name1).getString(),
                description = ResourceResolver.StringResolver(R.string.sdk_license_description1).getString(),
                license = ResourceResolver.StringResolver(R.string.sdk_license_license1).getString(),
                licenseLink = ResourceResolver.StringResolver(R.string.sdk_license_licenseLink1).getString(),
                sourceLink = ResourceResolver.StringResolver(R.string.sdk_license_sourceLink1).getString()
            ),
            LicenseItemUI(
                name = ResourceResolver.StringResolver(R.string.sdk_license_name2).getString(),
                description = ResourceResolver.StringResolver(R.string.sdk_license_description2).getString(),
                license = ResourceResolver.StringResolver(R.string.sdk_license_license2).getString(),
                licenseLink = ResourceResolver.StringResolver(R.string.sdk_license_licenseLink2).getString(),
                sourceLink = ResourceResolver.StringResolver(R.string.sdk_license_sourceLink2).getString()
            )
        )
    }
}
