package org.galmero.physicianfinder.compose.itemdetails

import androidx.compose.runtime.Stable
import androidx.compose.runtime.q3
import org.galmero.physicianfinder.compose.uievents.MapUiEvent
import org.galmero.physicianfinder.data.model.CtaData
import org.galmero.physicianfinder.data.model.ProfileInfo

/**
 * Holds the item details screen's values alongside two callbacks. Events go back to the owner
 * through onEvent. The collapsing header reports its percentage through
 * onCollapsingPercentageChange.
 */
@Stable
data class ItemDetailsProfileScreenState(
    val image: q3<String?>,
    val name: q3<String?>,
    val phoneNumber: q3<String?>,
    val caption: q3<String?>,
    val locationCount: q3<Int?>,
    val currentTab: q3<Int>,
    val calculatedOffset: q3<Int?>,
    val hideTabs: q3<Boolean>,
    val isLoading: q3<Boolean>,
    val isPartOfGalmeroGroup: q3<Boolean>,
    val isGalmeroLocation: q3<Boolean>,
    val isMapMoving: q3<Boolean?>,
    val virtualBookingAvailable: q3<Boolean?>,
    val itemDetailsTransitionProgress: q3<Float?>,
    val primaryCTA: q3<CtaData?>,
    val secondaryCTA: q3<CtaData?>,
    val profile: q3<ItemDetailsState?>,
    val careType: q3<ProfileInfo?>,
    val onEvent: (MapUiEvent) -> Unit,
    val onCollapsingPercentageChange: (Float) -> Unit,
)
