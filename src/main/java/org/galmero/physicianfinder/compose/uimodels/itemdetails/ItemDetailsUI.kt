/*
 * Groups optional provider, location and prenatal-location details in one Parcelable value; any or
 * none may be set.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

@Keep
@Parcelize
data class ItemDetailsUI (val providerDataUI: ProviderUI? = null, val locationDataUI: LocationDataUI? = null,
                          val prenatalLocationDataUI: PrenatalLocationUI? = null):Parcelable
