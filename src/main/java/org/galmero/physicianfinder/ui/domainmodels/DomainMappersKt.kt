@file:JvmName("DomainMappersKt")

package org.galmero.physicianfinder.ui.domainmodels

import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.ProviderSearchResult
import org.galmero.physicianfinder.data.model.getlocation.LocationDetailResponse
import org.galmero.physicianfinder.data.model.getphysician.ProviderDetailResponse
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.ProvidersFacetSearchMatchingItem
import org.galmero.physicianfinder.util.ResourceResolver
import org.galmero.physicianfinder.ui.util.determineWayfindingDestinationId
import org.galmero.physicianfinder.ui.util.fromHtml2
import org.galmero.physicianfinder.ui.util.joinLines

/**
 * A null receiver yields the join of an empty list rather than failing. The primary specialty
 * always comes first, followed by the secondary ones in their given order.
 */
inline fun ProviderDetailResponse?.joinProviderTags(): String {

        val degrees = mutableListOf<String>()
        this?.primarySpecialty?.let {
            degrees.add(it)
        }

        // A missing secondary list adds nothing, so a provider with only a primary specialty gets
        // just that one line.
        degrees.addAll(this?.secondarySpecialties ?: listOf())

        return degrees.joinLines()

}

/**
 * Missing coordinates become 0.0, so geoLocation is never null but can point at (0,0). When
 * mainImagePath is null, the first location image is used instead. An absent description becomes
 * empty text after HTML stripping.
 */
inline fun LocationDetailResponse.toLocationDataUI():org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI = org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI(
        title =title,
    name =name,
    description = fromHtml2(description ?: "").toString(),
    locationName=locationName,
    contactNumbers=contactNumbers?.toContactNumbersUI(),
    address=address,
    addressLine2=addressLine2,
    information =information?.map { it.toInformationDataUI() },
    imagePath = mainImagePath?: locationImages?.firstOrNull()?.imagePath,
    isGalmeRoLocation=isGalmeRoLocation,
    departmentDirectory=departmentDirectory?.map { it.toDepartmentUI() },
    listOfPhysician =listOfPhysician?.map { it.toDataUI() },
    services=services?.map { it.toServiceUI() },
    geoLocation = LatLng(locationLatitude ?: 0.0, locationLongitude ?: 0.0),
    contactPhone = contactNumbers?.phone,
    pageURL = pageURL,
    locationType = locationTypes?.firstOrNull()?.typeName,
    wayfindingID = determineWayfindingDestinationId(wayfindingId, wayfindingUrl),
    conciseInfo = conciseInfo,
    holidayHours = holidayHours,
    locationOpenHours = workingHours?.toHoursUI()
)

/**
 * Virtual visits show only when the provider allows them and the VirtualCare flag is active.
 * visitTypeNames is never null; a missing list maps to empty.
 */
inline fun org.galmero.physicianfinder.data.model.ProviderSummary.toProviderUI(): org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI =org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI(
    name, physicianLocations = physicianLocations?.map { it.physicianLocationToDetails() }, reviewCount = rating, ratings = ratingFloat, imageUrl = imageUrl, npid = npid, specialty = urlField,
    middleName = middleName, gender = gender, isPartOfGalmeRoGroup = isPartOfGalmeRoGroup, enableOnlineScheduling = enableOnlineScheduling,
    enableMyChartScheduling = enableMyChartScheduling, myChartSchedulingURL = myChartSchedulingURL,
    hasVirtualVisits = allowVirtualVisits && FeatureFlags.VirtualCare.isActive(),
    distinctionData = distinctionData?.toDistinctionUI(),
    visitTypeNames = visitTypes?.map { it.toVisitTypeUI() } ?: emptyList(),
)


/**
 * The rating arrives as text, and unparsable text becomes 0f instead of throwing. A null
 * allowVirtualVisits counts as false.
 */
inline fun ProviderSearchResult.toProviderUIFromSearchResult(): org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI =org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI(
    name, imageUrl= imageUrl,
    physicianLocations = physicianLocations?.map {it.physicianLocationToDetails() },
    ratings= rating.toFloatOrNull() ?: 0f,
    npid = npid,
    specialty= urlField,
    middleName = middleName,
    gender = gender,
    isPartOfGalmeRoGroup = isPartOfGalmeRoGroup,
    enableOnlineScheduling = enableOnlineScheduling,
    enableMyChartScheduling = enableMyChartScheduling,
    myChartSchedulingURL = myChartSchedulingURL,
    hasVirtualVisits= allowVirtualVisits == true && FeatureFlags.VirtualCare.isActive(),
    distinctionData = distinctionData?.toDistinctionUI(),
    visitTypeNames = visitTypeAlts?.map { it.toVisitTypeUI() } ?: emptyList(),
)

/**
 * The facet lists the primary specialty first, then the secondary ones. namePrefix is formatted
 * with an empty profession when none is given. The video link comes only from the first
 * interceptor of the first video item; any null along that path leaves it null.
 */
inline fun ProviderDetailResponse.toProviderDetailUI(): org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI =org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI(
        name = name,
        description = fromHtml2(description ?: "").toString(),
        imageUrl = photoImage?.imageTitle,
        physicianLocations = physicianLocations?.map { it.getPhysicianLocationToDetails() },
        reviews = reviews?.map { it.toReviewUI() },
        ratings = ratings?.toFloat() ?: 0f,
        reviewCount = reviewCount,
        npid = npid,
        facet = joinProviderTags(),
        specialty = primarySpecialty,
        faq = faq,
        fellowship = fellowship,
        middleName = middleName,
        nameSuffix = degree?.let { it.joinLines() },
        residency = residency,
        languages = languages,
        school = school,
        gender = gender,
        longLicenseID = licenseID,
        locationIds = locationIds,
        isPartOfGalmeRoGroup = isPartOfGalmeRoGroup,
        enableOnlineScheduling = enableOnlineScheduling,
        enableMyChartScheduling = enableMyChartScheduling,
        myChartSchedulingURL = myChartSchedulingURL,
        openSchedulingIds = openSchedulingIds,
        namePrefix = ResourceResolver.StringResolver(R.string.provider_details_degrees_format, profession?:"").getString(),
        providerVisitVideoURL = physicianHeaderItemInformation?.videoItems?.firstOrNull()?.videoInterceptors?.firstOrNull()?.video?.videoLink,
        hasVirtualVisits = allowVirtualVisits && FeatureFlags.VirtualCare.isActive(),
        distinctionData = physicianDistinction?.toPhysicianDistinctionUI(),
        visitTypeNames = visitTypesDetail?.map { it.toVisitTypeUI() } ?: emptyList(),
    )

/**
 * The rating text is parsed, and a null or unparsable value becomes 0f.
 */
inline fun ProvidersFacetSearchMatchingItem.toProviderUIFromFacetItem(): org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI =
    org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI(
        name = "$lastName $primarySpecialty", imageUrl= photoImage?.imageTitle,
        physicianLocations = physicianLocations?.map { it.physicianLocationToDetails() },
        npid = npid,
        reviewCount = reviewCount,
        ratings= ratings?.toFloatOrNull() ?: 0f,
        specialty= specialtyTitle,
        middleName = middleName,
        gender = gender,
        isPartOfGalmeRoGroup = isPartOfGalmeRoGroup,
        enableOnlineScheduling = enableOnlineScheduling,
        enableMyChartScheduling = enableMyChartScheduling,
        myChartSchedulingURL= myChartSchedulingURL,
        hasVirtualVisits= allowVirtualVisits == true && FeatureFlags.VirtualCare.isActive(),
        distinctionData = distinction?.toDistinctionUI(),
        visitTypeNames = alternateVisitTypes?.map { it.toVisitTypeUI() } ?: emptyList(),
    )

// Strips a trailing ".0" (and trailing zeros) from the rating text; "0" when there is no rating.
inline fun ProviderUI?.formatRatingText():String{
    // For example, 4.0 gives "4" and 4.5 stays "4.5".
    return this?.ratings?.toString()?.replace(Regex("(?:(\\.\\d*?[0]+)|\\.)0*$"),
        "") ?: "0"
}
