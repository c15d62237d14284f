/*
 * Builds fixed virtual-care values for booking and search: a department, a location and a filter
 * item. The department and location carry the same "VIRTUAL_CARE_ID" id that virtualCareDays puts
 * on schedule days. Their display text is read from string resources on each call.
 */
package org.galmero.physicianfinder.ui.booking

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItem
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItemOptionWrapper
import org.galmero.physicianfinder.util.ResourceResolver

object VirtualCareDefaults {
    fun virtualCareDepartment() =
        DepartmentUI(
            idList = listOf("VIRTUAL_CARE_ID"),
            name = ResourceResolver.StringResolver(R.string.virtual_care).getString(),
            displayAddressLine1 = ResourceResolver.StringResolver(R.string.menu_search).getString(),
            displayAddressLine2 = "",
            cityState = "",
            shortDisplayAddress = ResourceResolver.StringResolver(R.string.menu_search).getString(),
            isVirtualCareLocation = true
        )

    /**
     * Has no coordinates, distance, hours or phone, but is marked available for booking; the id
     * list is passed by position.
     */
    fun virtualCareLocation() =
        LocationDetailsUI(
            locationName = ResourceResolver.StringResolver(R.string.virtual_care).getString(),
            navigationalAddress = null,
            streetAddress = ResourceResolver.StringResolver(R.string.menu_search).getString(),
            cityState = "",
            distance = null,
            directions = null,
            hours = null,
            latLng = null,
            open24Hours = null,
            phone = null,
            wayfindingId = null,
            listOf("VIRTUAL_CARE_ID"),
            availableForBooking = true,
            isVirtualCareLocation = true
        )

    /**
     * A boolean filter with the options "false" and "true", starting unchecked.
     */
    fun createFilterItem() =
        FilterItem(
            key = "virtual care",
            isBoolean = true,
            items = listOf(
                FilterItemOptionWrapper(optionName = "false"),
                FilterItemOptionWrapper(optionName = "true")
            ),
            isAlreadyChecked = false
        )
}
