/*
 * Converts three location models into the LocationDetailsUI that detail screens show: one from
 * LocationDataUI and two from the PhysicianLocation types of the apidata and getphysician
 * packages. Each mapper takes the street part of the address and builds two joined address strings
 * with joinAddress. The two PhysicianLocation mappers also fill in missing coordinates, convert
 * hours, resolve a wayfinding id and split department ids. Only the LocationDataUI mapper passes
 * holiday hours and temporary closing through.
 */
package org.galmero.physicianfinder.ui.domainmodels

import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI
import org.galmero.physicianfinder.data.model.apidata.PhysicianLocation
import org.galmero.physicianfinder.data.model.getphysician.PhysicianLocation as PhysicianLocationGetPhysician
import org.galmero.physicianfinder.ui.util.determineWayfindingDestinationId
import org.galmero.physicianfinder.ui.util.joinAddress

fun LocationDataUI.toLocationDetails(): LocationDetailsUI {
    // Holiday hours and temporary closing are folded into the hours info; if hours is null, the
    // result is null.
    val hours = hours?.toHolidayHoursInfoUI(
        holidayHours = holidayHours,
        temporaryClosingUntil = temporaryClosingUntil
    )

    // The street is the text before the first comma, trimmed: "12 Oak St, Dayton, OH" gives "12
    // Oak St". With no comma, the whole trimmed address is used. A null address makes this value
    // and both joined values null.
    val shortAddress = address?.substringBefore(",")?.trim()

    val uriToAddress = address?.joinAddress(shortAddress)
    // Feeds cityState, joined with address2 rather than the street part.
    val uriToAddressFull = address?.joinAddress(address2)

    return LocationDetailsUI(
        locationName = locationName,
        navigationalAddress = uriToAddress,
        cityState = uriToAddressFull,
        streetAddress = shortAddress,
        distance = distance,
        directions = directions,
        hours = hours,
        latLng = latLng,
        open24Hours = open24Hours,
        phone = phone,
        wayfindingId = wayfindingId,
        temporaryClosingUntil = temporaryClosingUntil,
        holidayHours = holidayHours
    )
}

fun PhysicianLocation.toLocationDetails(): LocationDetailsUI {
    val streetAddr = address?.substringBefore(",")?.trim()

    val uriToAddress = address?.joinAddress(streetAddr)
    val uriToAddressFull = address?.joinAddress(address2)
    // Missing latitude or longitude becomes 0.0, so a location with no coordinates sits at
    // LatLng(0.0, 0.0). The id list "12,34" becomes ["12","34"], with no trimming.
    return LocationDetailsUI(
        locationName = name,
        navigationalAddress = uriToAddress,
        cityState = uriToAddressFull,
        streetAddress = streetAddr,
        distance = distance,
        directions = directions,
        hours = hours?.toHoursInfoUI(),
        latLng = LatLng(
                latitude ?: 0.0,
                longitude ?: 0.0,
        ),
        open24Hours = open24Hours,
        phone = phone,
        wayfindingId = determineWayfindingDestinationId(
            wayfindingId = wayfindingId,
            wayfindingUrl = wayfindingUrl
        ),
        schedulingDepartmentIDs = openSchedulingDepartmentID?.split(","),
    )
}

// Method to map PhysicianLocation to LocationDetailsUI
fun PhysicianLocationGetPhysician.toLocationDetails(): LocationDetailsUI {
    val streetAddr = address?.substringBefore(",")?.trim()

    val uriToAddress = address?.joinAddress(streetAddr)
    val uriToAddressFull = address?.joinAddress(address2)
    // Maps each field the same way as the apidata PhysicianLocation mapper.
    return LocationDetailsUI(
        locationName = name,
        navigationalAddress = uriToAddress,
        cityState = uriToAddressFull,
        streetAddress = streetAddr,
        distance = distance,
        directions = directions,
        hours = hours?.toHoursInfoUI(),
        latLng = LatLng(
            latitude ?: 0.0,
            longitude ?: 0.0,
        ),
        open24Hours = open24Hours,
        phone = phone,
        wayfindingId = determineWayfindingDestinationId(
            wayfindingId = wayfindingId,
            wayfindingUrl = wayfindingUrl
        ),
        schedulingDepartmentIDs = openSchedulingDepartmentID?.split(","),
    )
}
