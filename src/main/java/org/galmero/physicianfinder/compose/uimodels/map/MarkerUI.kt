/*
 * Parcelable marker data holding an optional name, snippet and LatLng position, all defaulting to
 * null.
 */
package org.galmero.physicianfinder.compose.uimodels.map

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkerUI(
    val name: String? = null,
    val snippet: String? = null,
    val latLong: LatLng? = null
) : Parcelable
