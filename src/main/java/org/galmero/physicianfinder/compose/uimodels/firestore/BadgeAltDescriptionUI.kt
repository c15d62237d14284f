/*
 * Holds optional descriptions for a badge's disabled and enabled states, and can be passed between
 * Android components as a Parcelable.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BadgeAltDescriptionUI(
    val disabled: String? = null,
    val enabled: String? = null,
) : Parcelable
