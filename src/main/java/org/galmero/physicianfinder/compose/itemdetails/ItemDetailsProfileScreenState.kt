/*
 * Groups the values the item details profile screen reads, each as a Compose State, so composables
 * can observe each field on its own. Two callbacks carry user actions back out: onEvent forwards
 * MapUiEvent values, and onCollapsingPercentageChange reports a float for the collapsing header.
 * Nullable states such as name, locationCount or profile let the screen render before data
 * arrives. profile holds one of the ItemDetailsState implementations that supply the tabs.
 */
package org.galmero.physicianfinder.compose.itemdetails

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.MapUiEvent
import org.galmero.physicianfinder.data.model.CtaData
import org.galmero.physicianfinder.data.model.ProfileInfo

@Stable
data class ItemDetailsProfileScreenState(
    val image: State<String?>,
    val name: State<String?>,
    val phoneNumber: State<String?>,
    val caption: State<String?>,
    val locationCount: State<Int?>,
    val currentTab: State<Int>,
    val calculatedOffset: State<Int?>,
    val hideTabs: State<Boolean>,
    val isLoading: State<Boolean>,
    val isPartOfGalmeroGroup: State<Boolean>,
    val isGalmeroLocation: State<Boolean>,
    val isMapMoving: State<Boolean?>,
    val virtualBookingAvailable: State<Boolean?>,
    val itemDetailsTransitionProgress: State<Float?>,
    val primaryCTA: State<CtaData?>,
    val secondaryCTA: State<CtaData?>,
    val profile: State<ItemDetailsState?>,
    val careType: State<ProfileInfo?>,
    val onEvent: (MapUiEvent) -> Unit,
    val onCollapsingPercentageChange: (Float) -> Unit,
)
