/*
 * Groups a badge's properties, including its images and alt descriptions, and every field defaults
 * to null; @Parcelize lets it travel in Bundles or Intents.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BadgeAssetUI(
    val altDescription: BadgeAltDescriptionUI? = null,
    val badgeId: String? = null,
    val uiTag: String? = null,
    val imageAssets: ImageAssetsUI? = null,
    val name: String? = null,
    val isActive: Boolean? = null,
    val zOrder: Int? = null,
) : Parcelable
