/*
 * Builds the profile screen from ItemDetailsProfileScreenState. Several State holders go to
 * ExpandedProfileHeader as they are, not as read values, and the column is wrapped in
 * toggleLoadingComposable together with state.isLoading.
 */
package org.galmero.physicianfinder.compose.itemdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.widgets.ExpandedProfileHeader
import org.galmero.physicianfinder.compose.widgets.TabContent

/**
 * A provider, location or prenatal-care location profile: the header for its care type over the
 * profile's tabs (hidden while hideTabs is set). Header and tab actions go to state.onEvent.
 */
@Composable
fun ItemDetailsProfileScreen(state: ItemDetailsProfileScreenState) {
    // Turns the nullable isMapMoving into a plain flag, with null counting as not moving.
    // derivedStateOf only notifies readers when that result changes.
    val isMapMoving = remember { derivedStateOf { state.isMapMoving.value == true } }
    toggleLoadingComposable(state.isLoading) {
        Column(modifier = Modifier.fillMaxSize()) {
            // isGalmeroAffilate is passed as a lambda that is true when either affiliation flag is
            // set, so both flags are read only when the header calls it.
            ExpandedProfileHeader(
                profileType = state.careType.value?.profileType,
                profileInfo = state.careType,
                detailImage = state.image,
                detailName = state.name,
                detailCaption = state.caption,
                phoneNumber = state.phoneNumber,
                isGalmeroAffilate = { state.isPartOfGalmeroGroup.value || state.isGalmeroLocation.value },
                onEvent = state.onEvent,
            )
            // With hideTabs set, TabContent leaves composition entirely.
            if (!state.hideTabs.value) {
                TabContent(profile = state.profile.value, isMapMoving = isMapMoving, onEvent = state.onEvent)
            }
        }
    }
}
