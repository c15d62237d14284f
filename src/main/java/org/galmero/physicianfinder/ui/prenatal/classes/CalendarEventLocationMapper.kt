/*
 * Turns a calendar event result into a PrenatalLocationUI. It takes the value of the first
 * coordinate-keyed map entry that GeoDistance.isWithinRadius accepts for the event's position, and
 * adds the user's latitude and longitude, read from the view model's navigation controller at call
 * time.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.data.model.calendarevents.CalendarEventDetailsResult
import org.galmero.physicianfinder.ui.domainmodels.toPrenatalLocationUI
import org.galmero.physicianfinder.ui.util.GeoDistance

internal class CalendarEventLocationMapper(
    private val locations: Map<LatLng, String>,
    private val viewModel: PrenatalClassViewModel,
) : (CalendarEventDetailsResult) -> PrenatalLocationUI {
    /**
     * Entries are tried in the map's iteration order, so the first in-radius key wins. With no
     * match, orEmpty passes an empty imageUrl.
     */
    override fun invoke(current: CalendarEventDetailsResult): PrenatalLocationUI {
            // Name of the first known location at the event's coordinates (missing coordinates count as 0.0)
            val matchedName = locations.entries
                .firstOrNull { (coords, _) ->
                GeoDistance.isWithinRadius(
                    coords,
                    LatLng(current.latitude ?: 0.0, current.longitude ?: 0.0),
                )
            }?.value
        return current.toPrenatalLocationUI(
            currentUserLatitude = viewModel.navigationController.location.value?.latitude,
            currentUserLongitude = viewModel.navigationController.location.value?.longitude,
            imageUrl = matchedName.orEmpty(),
        )
    }
}
