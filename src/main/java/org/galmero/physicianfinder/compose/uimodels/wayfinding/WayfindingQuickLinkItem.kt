/*
 * A quick-link entry with nullable text fields and an optional Int image asset.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

data class WayfindingQuickLinkItem(
    val id: String? = null,
    val uiTag: String? = null,
    val name: String? = null,
    val description: String? = null,
    val imageAsset: Int? = null,
)
