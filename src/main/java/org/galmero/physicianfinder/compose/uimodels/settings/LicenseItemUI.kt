package org.galmero.physicianfinder.compose.uimodels.settings

/** One open-source licence the licences screen lists: the component, what it is, its licence and links. */
data class LicenseItemUI(
    val name: String? = null,
    val description: String? = null,
    val license: String? = null,
    val licenseLink: String? = null,
    val sourceLink: String? = null,
)
