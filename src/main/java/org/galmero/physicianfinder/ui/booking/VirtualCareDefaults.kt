package org.galmero.physicianfinder.ui.booking

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItem
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItemOptionWrapper
import org.galmero.physicianfinder.util.ResourceResolver

/**
 * Its id must match the departmentId that virtualCareDays assigns, so virtual-care days link to
 * this department. Strings resolve anew on each call.
 */
fun department() =
    DepartmentUI(
        departmentIds = listOf("VIRTUAL_CARE_ID"),
        departmentName = ResourceResolver.StringResolver(R.string.virtual_care).getString(),
        address = ResourceResolver.StringResolver(R.string.menu_search).getString(),
        phone = "",
        fax = "",
        locationName = ResourceResolver.StringResolver(R.string.menu_search).getString(),
        isTipsAllowed = true
    )

/**
 * The id list is passed by position, so it depends on the constructor's parameter order.
 */
fun location() =
    LocationDetailsUI(
        name = ResourceResolver.StringResolver(R.string.virtual_care).getString(),
        latitude = null,
        longitude = ResourceResolver.StringResolver(R.string.menu_search).getString(),
        subServiceId = "",
        addressLine1 = null,
        addressLine2 = null,
        city = null,
        state = null,
        postalCode = null,
        hospitalLocationType = null,
        fileName = null,
        listOf("VIRTUAL_CARE_ID"),
        isTipsAllowed = true,
        isVirtualCare = true
    )

/**
 * Options are the strings "false" and "true", in that order.
 */
fun filter() =
    FilterItem(
        name = "virtual care",
        isGetFiltersOnSelection = true,
        filterOptions = listOf(
            FilterItemOptionWrapper(optionName = "false"),
            FilterItemOptionWrapper(optionName = "true")
        ),
        displayName = false
    )
