/*
 * Shows the collapsed location toolbar with the given address and label. It turns up-navigation
 * into a MapUiEvent.BackEvent sent to the caller's onEvent.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.toolbar.LocationProfileToolbar
import org.galmero.physicianfinder.compose.uievents.MapUiEvent
import org.galmero.physicianfinder.data.model.ProfileType

@Composable
fun CollapsedProfileHeader(
    modifier: Modifier = Modifier,
    type: ProfileType? = null,
    label: String ? = null,
    address: String ? = null,
    imageUrl: String ? = null,
    onEvent: (MapUiEvent) -> Unit
) {
    // Provider profiles render nothing here, while a null type is treated like a location and
    // still shows the toolbar.
    if (type != ProfileType.Provider) {
        LocationProfileToolbar(
            modifier = modifier,
            locationName = label,
            imageUrl = imageUrl,
            onBackSelected = { onEvent.invoke(MapUiEvent.BackEvent) }
        )
    }
}
