/*
 * Parcelable navigation entry requiring fragmentId, title and iconRes; groupId and order default
 * to zero, fsTag to null.
 */
package org.galmero.physicianfinder.compose.uimodels.nav

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalmeroBottomNavItem(
    val groupId: Int = 0,
    val fragmentId: Int,
    val order: Int = 0,
    val title: String,
    val iconRes: Int,
    val fsTag: String? = null
) : Parcelable
