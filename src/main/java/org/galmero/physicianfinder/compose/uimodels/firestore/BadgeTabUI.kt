/*
 * Groups badges under one named tab, with a zOrder that has no default.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

data class BadgeTabUI(val name: String? = null, val uiTag: String? = null, val badges: List<BadgeItem> = listOf(),
                    val zOrder: Int)
