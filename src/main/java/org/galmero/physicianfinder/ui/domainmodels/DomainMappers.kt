/*
 * Extension functions that turn location and provider response models into UI models. Four sources
 * each build a ProviderUI: featured providers, search results, facet search items and full
 * provider details. Each fills only the fields its source carries and leaves the rest to
 * ProviderUI's defaults. Each also gates virtual visits on both the source's own setting and the
 * VirtualCare feature flag. Nested pieces such as locations, distinctions, visit types and hours
 * go to other mappers, and formatRatingText turns a ProviderUI's numeric rating into display text.
 */
@file:JvmName("DomainMappersKt")

package org.galmero.physicianfinder.ui.domainmodels

import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.ProviderSearchResult
import org.galmero.physicianfinder.data.model.getlocation.LocationDetailResponse
import org.galmero.physicianfinder.data.model.getphysician.ProviderDetailResponse
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.ProvidersFacetSearchMatchingItem
import org.galmero.physicianfinder.ui.util.determineWayfindingDestinationId
import org.galmero.physicianfinder.ui.util.fromHtmlWithoutImages
import org.galmero.physicianfinder.ui.util.joinLines

/**
 * Builds a multi-line specialty string from the primary specialty, if any, followed by the
 * secondary specialties in order. A null receiver or null fields leave the list empty, so the
 * result is whatever joinLines makes of no items rather than null.
 */
inline fun ProviderDetailResponse?.joinProviderTags(): String {

        val degrees = mutableListOf<String>()
        // Only a non-null primary specialty is added, and adding it first keeps it ahead of the
        // secondary ones.
        this?.primarySpecialty?.let {
            degrees.add(it)
        }

        // Missing secondary specialties add nothing instead of failing.
        degrees.addAll(this?.secondarySpecialties ?: listOf())

        return degrees.joinLines()

}

/**
 * Renders the HTML description as plain text with images dropped, and a null description counts as
 * empty. The image prefers the hero image, then the first location image's mobile version. A
 * missing latitude or longitude becomes 0.0, so a location with neither lands on LatLng(0.0, 0.0).
 * Only the first location type's name is kept, and the wayfinding id comes from combining the id
 * and URL fields.
 */
inline fun LocationDetailResponse.toLocationDataUI():org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI = org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI(
        title =title,
    name =name,
    description = fromHtmlWithoutImages(description ?: "").toString(),
    locationName=locationName,
    contactNumbers=contactNumbers?.toContactNumbersUI(),
    address=address,
    address2=address2,
    information =information?.map { it.toInformationDataUI() },
    imageUrl = heroImage?: locationImages?.firstOrNull()?.mobileImage,
    isGalmeRoLocation=isGalmeRoLocation,
    departments=departmentDirectory?.map { it.toDepartmentUI() },
    listOfPhysicians =listOfPhysician?.map { it.toUI() },
    services=services?.map { it.toServiceUI() },
    latLng = LatLng(locationLatitude ?: 0.0, locationLongitude ?: 0.0),
    phone = contactNumbers?.phone,
    directions = getDirections,
    locationType = locationTypes?.firstOrNull()?.typeName,
    wayfindingId = determineWayfindingDestinationId(wayfindingId, wayfindingUrl),
    temporaryClosingUntil = temporaryClosingUntil,
    holidayHours = holidayHours,
    hours = workingHours?.toHoursUI()
)

/**
 * Virtual visits show only when the provider allows them and the VirtualCare flag is active.
 * visitTypes is never null; a missing list maps to empty.
 */
inline fun org.galmero.physicianfinder.data.model.FeaturedProvider.toProviderUI(): org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI =org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI(
    name, locations = physicianLocations?.map { it.toLocationDetails() }, reviewCount = reviewsCount, ratings = rating, imagePath = imagePath, providerId = npid, urlField = urlField,
    isPartOfGalmeRoGroup = isPartOfGalmeRoGroup, enableOnlineScheduling = enableOnlineScheduling,
    enableMyChartScheduling = enableMyChartScheduling, myChartSchedulingURL = myChartSchedulingURL,
    allowVirtualVisits = allowVirtualVisits && FeatureFlags.VirtualCare.isActive,
    distinction = distinction?.toDistinctionUI(),
    visitTypes = visitTypes?.map { it.toVisitTypeUI() } ?: emptyList(),
)


/**
 * The rating arrives as text: "4.5" parses to 4.5f, while blank or non-numeric text yields 0f.
 * allowVirtualVisits is nullable here, so == true treats null as false before the VirtualCare flag
 * is checked.
 */
inline fun ProviderSearchResult.toProviderUIFromSearchResult(): org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI =org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI(
    name, imagePath= imageUrl,
    locations = getPhysicianLocation()?.map {it.toLocationDetails() },
    ratings= ratingString.toFloatOrNull() ?: 0f,
    providerId = getNpid(),
    urlField= urlField,
    isPartOfGalmeRoGroup = isPartOfGalmeRoGroup(),
    enableOnlineScheduling = enableOnlineScheduling,
    enableMyChartScheduling = enableMyChartScheduling,
    myChartSchedulingURL = myChartSchedulingURL,
    allowVirtualVisits= allowVirtualVisits == true && FeatureFlags.VirtualCare.isActive,
    distinction = distinction?.toDistinctionUI(),
    visitTypes = visitTypes?.map { it.toVisitTypeUI() } ?: emptyList(),
)

/**
 * The facet lists the primary specialty first, then the secondary ones. The video link comes
 * only from the first interceptor of the first video item; any null along that path leaves it
 * null.
 */
inline fun ProviderDetailResponse.toProviderUI(): org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI =org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI(
        name = name,
        description = fromHtmlWithoutImages(description ?: "").toString(),
        imagePath = photoImage?.imageTitle,
        locations = physicianLocations?.map { it.toLocationDetails() },
        reviewsList = reviews?.map { it.toReviewUI() },
        ratings = ratings?.toFloat() ?: 0f,
        reviewCount = reviewCount,
        providerId = npid,
        specialties = joinProviderTags(),
        primarySpecialty = primarySpecialty,
        specialtyTitle = specialtyTitle,
        fellowships = fellowship,
        degrees = degree,
        residencies = residency,
        languagesSpoken = languages,
        schools = school,
        affiliations = affiliations,
        certifications = certification?.joinLines(),
        urlField = urlField,
        yearSince = yearSince,
        isPartOfGalmeRoGroup = isPartOfGalmeRoGroup,
        enableOnlineScheduling = enableOnlineScheduling,
        enableMyChartScheduling = enableMyChartScheduling,
        myChartSchedulingURL = myChartSchedulingURL,
        openSchedulingIds = openSchedulingIds,
        videoUrl = physicianHeaderItemInformation?.videoItems?.firstOrNull()?.videoInterceptors?.firstOrNull()?.video?.videoLink,
        allowVirtualVisits = allowVirtualVisits && FeatureFlags.VirtualCare.isActive,
        distinction = distinction?.toPhysicianDistinctionUI(),
        visitTypes = visitTypes?.map { it.toVisitTypeUI() } ?: emptyList(),
    )

/**
 * The display name joins first and last name with one space. As in the search-result mapper, the
 * rating is parsed from text with 0f as the fallback, and a null allowVirtualVisits counts as
 * false.
 */
inline fun ProvidersFacetSearchMatchingItem.toProviderUIFromFacetItem(): org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI =
    org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI(
        name = "$firstName $lastName", imagePath= photoImage?.imageTitle,
        locations = physicianLocations?.map { it.toLocationDetails() },
        providerId = nPID,
        reviewCount = reviewCount,
        ratings= ratings?.toFloatOrNull() ?: 0f,
        specialtyTitle= specialtyTitle,
        isPartOfGalmeRoGroup = isPartOfGalmeRoGroup,
        enableOnlineScheduling = enableOnlineScheduling,
        enableMyChartScheduling = enableMyChartScheduling,
        myChartSchedulingURL= myChartSchedulingURL,
        allowVirtualVisits= allowVirtualVisits == true && FeatureFlags.VirtualCare.isActive,
        distinction = distinction?.toDistinctionUI(),
        visitTypes = visitTypes?.map { it.toVisitTypeUI() } ?: emptyList(),
    )

// Strips a trailing ".0" (and trailing zeros) from the rating text; "0" when there is no rating.
inline fun ProviderUI?.formatRatingText():String{
    // Every match starts at the decimal point, so digits before it are kept. For 4.0 the text
    // "4.0" loses ".0" and becomes "4", and 10.0 likewise becomes "10". For 4.5 the text "4.5"
    // matches no branch and stays as it is.
    return this?.ratings?.toString()?.replace(Regex("(?:(\\.\\d*?[0]+)|\\.)0*$"),
        "") ?: "0"
}
