/*
 * Maps prenatal content into the UI models of the prenatal screens: locations, FAQ entries,
 * calendar events and videos. Each function is a standalone field-by-field copy that replaces
 * nulls with empty strings, 0.0 coordinates or false. Both location mappers build the distance
 * label with distanceText from the user's position and the item's coordinates. The calendar-event
 * version lets a caller pass a ready-made label instead. One calendar event can be mapped twice:
 * once as a class and once as the location that hosts it.
 */
package org.galmero.physicianfinder.ui.domainmodels

import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.compose.uimodels.prenatal.LocationTabs
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.QAItemUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.VideoUI
import org.galmero.physicianfinder.compose.util.toAbsoluteUrl
import org.galmero.physicianfinder.data.model.calendarevents.CalendarEventDetailsResult
import org.galmero.physicianfinder.data.model.prenatal.FAQItem
import org.galmero.physicianfinder.data.model.prenatal.PrenatalLocation
import org.galmero.physicianfinder.data.model.prenatal.PrenatalVideo
import org.galmero.physicianfinder.ui.util.distanceText

/**
 * Null text fields become "" and missing coordinates become 0.0 in latLng.
 */
fun PrenatalLocation.toPrenatalLocationUI(
    currentUserLatitude: Double?,
    currentUserLongitude: Double?,
    tabData: LocationTabs
): PrenatalLocationUI {
    // imageUrl goes through toAbsoluteUrl, which receives a possibly null path. distanceText gets
    // the raw nullable coordinates rather than the 0.0 fallbacks used for latLong, so it can tell
    // when a position is missing. tabData is passed through unchanged.
    return PrenatalLocationUI(
        id = this.itemID ?: "",
        imageUrl = this.featuredImage?.imagePath.toAbsoluteUrl(),
        name = this.name ?: "",
        address = this.address ?: "",
        address2 = this.address2 ?: "",
        wayfindingId = this.wayfindingId ?: "",
        wayfindingUrl = this.wayfindingUrl ?: "",
        phone = this.locationContactPhone ?: "",
        latLong = LatLng(this.latitude ?: 0.0, this.longitude ?: 0.0),
        distance = distanceText(
            currentUserLatitude = currentUserLatitude,
            currentUserLongitude = currentUserLongitude,
            latitude = this.latitude,
            longitude = this.longitude
        ),
        isPartOfGalmeroGroup = this.isGalmeRoLocation ?: false,
        tabData = tabData
    )
}

/**
 * Nulls become ""; question and answer come from title and description.
 */
fun FAQItem.toQAItemUI() = QAItemUI(
    id = this.itemID ?: "",
    name = this.itemName ?: "",
    displayName = this.itemDisplayName ?: "",
    question = this.title ?: "",
    answer = this.description ?: ""
)

/**
 * Most text fields are trimmed before the null fallback. the contact label is always
 * empty, and start and end times pass through as given.
 */
fun CalendarEventDetailsResult.toPrenatalClassUI(
    isVirtual: Boolean = false
): PrenatalClassUI =
    PrenatalClassUI(
        eventID = this.eventID ?: "",
        name = this.eventTitle?.trim() ?: "",
        description = this.description?.trim() ?: "",
        imageUrl = this.image ?: "",
        locationName = this.locationName ?: "",
        address = this.address1?.trim() ?: "",
        address2 = this.address2?.trim() ?: "",
        phone = this.contactNumber?.trim() ?: "",
        latLong = LatLng(
            this.latitude ?: 0.0,
            this.longitude ?: 0.0,
        ),
        isVirtual = isVirtual,
        category = this.category ?: "",
        subCategories = this.subCategory.orEmpty(),
        cancellationPolicyTitle = this.cancellationPolicyTitle ?: "",
        cancellationPolicyDescription = this.cancellationPolicyDescription ?: "",
        contactLabel = "",
        registrationCost = this.price ?: "",
        registrationFeeLabel = this.registrationFeesLabel ?: "",
        startTime = this.start,
        endTime = this.end
    )

/**
 * Calendar events carry no id or wayfinding data, so those fields are always "". Group membership
 * comes only from the caller.
 */
fun CalendarEventDetailsResult.toPrenatalLocationUI(
    currentUserLatitude: Double? = null,
    currentUserLongitude: Double? = null,
    imageUrl: String = "",
    isGalmeRoLocation: Boolean = false,
    distanceOverride: String? = null,
): PrenatalLocationUI = PrenatalLocationUI(
    id = "",
    imageUrl = imageUrl,
    name = this.locationName?.trim() ?: "",
    address = this.address1?.trim() ?: "",
    address2 = this.address2?.trim() ?: "",
    wayfindingId = "",
    wayfindingUrl = "",
    phone = this.contactNumber?.trim() ?: "",
    latLong = LatLng(
        this.latitude ?: 0.0,
        this.longitude ?: 0.0,
    ),
    distance = distanceOverride ?: distanceText(
        currentUserLatitude = currentUserLatitude,
        currentUserLongitude = currentUserLongitude,
        latitude = this.latitude,
        longitude = this.longitude
    ),
    isPartOfGalmeroGroup = isGalmeRoLocation
)

/**
 * A null videoResourceId gives an empty videoUrl, not a URL without an id. Otherwise the id is
 * appended as the videoId query parameter of a fixed player page.
 */
fun PrenatalVideo.toVideoUI(): VideoUI {
    // title and description fall back to empty strings. videoThumbnail stays null when there is no
    // image.
    return VideoUI(
        title = this.title.orEmpty(),
        description = this.description.orEmpty(),
        videoUrl = this.videoResourceId?.let {
            "https://players.brightcove.net/BRIGHTCOVE_ACCOUNT_ID/BRIGHTCOVE_PLAYER_ID_default/index.html?videoId=$it"
        }.orEmpty(),
        videoThumbnail = this.image?.imagePath
    )
}
