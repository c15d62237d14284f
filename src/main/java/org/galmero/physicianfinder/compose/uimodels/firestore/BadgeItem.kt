/*
 * Holds the display data for one badge. Every field except zOrder has a default, so each
 * construction must pass zOrder.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

data class BadgeItem(val id: String? = null, val uiTag: String? = null, val header: String? = null,
                     val name: String? = null, val description: String? = null, val imageAssets: ImageAssetsUI? = null,
                     val badgeEarned: Boolean = false, val isActive: Boolean = true, val achievedDate: String? = null,
                     val zOrder: Int)
