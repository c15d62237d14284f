/*
 * Holds optional toolbar content, and every field defaults to null.
 */
package org.galmero.physicianfinder.ui.domainmodels

data class ToolbarData(
    val facet: String? = null,
    val imagePath: String? = null,
    val primaryLabel: String? = null,
    val secondaryLabel: String? = null
)
