package org.galmero.physicianfinder.ui.domainmodels.mapper

import com.evvera.model.domain.Building
import com.evvera.model.domain.Floor
import com.evvera.model.domain.Geo
import com.evvera.model.domain.Hours
import com.evvera.model.domain.HoursByDay
import com.evvera.model.domain.MapLocation
import com.evvera.model.domain.PointOfInterest
import com.evvera.model.domain.Site
import org.galmero.physicianfinder.compose.uimodels.common.DayHoursUi
import org.galmero.physicianfinder.compose.uimodels.common.GeofenceUi
import org.galmero.physicianfinder.compose.uimodels.common.TravelInfoUi
import org.galmero.physicianfinder.compose.uimodels.common.TravelType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.DetailItemType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.SiteDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingBuildingUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailCacheModel
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingMapLocationUi
import org.galmero.physicianfinder.ui.util.to12HourTime
import java.time.LocalDate
import java.time.LocalTime
import java.util.Locale

/**
 * Refreshes only the travel info (plus minor address tweaks) on a POIDetailUi or SiteDetailUi,
 * keeping all other fields untouched.
 *
 * @param isFullyWalkable true → TravelType.Walking, else Driving
 * @param distanceInFeet measured in feet
 * @param durationInSeconds measured in seconds
 * @receiver a sealed WayfindingDetailItemUi subtype
 * @return the same subtype, but with an updated travelInfo (and possibly updated suite)
 */
fun WayfindingDetailItemUi.withTravelInfo(
    isFullyWalkable: Boolean,
    distanceInFeet: Double,
    durationInSeconds: Double,
): WayfindingDetailItemUi = when (this) {
    is POIDetailUi -> copy(
        travelInfo = travelInfo?.copy(
            travelType = if (isFullyWalkable) TravelType.Walking else TravelType.Driving,
            distanceInFeet = distanceInFeet,
            durationInSeconds = durationInSeconds
        ),
        suite = if (isFullyWalkable) suite?.split(", ")?.firstOrNull()?.trim() else suite
    )

    is SiteDetailUi -> copy(
        travelInfo = travelInfo?.copy(
            travelType = if (isFullyWalkable) TravelType.Walking else TravelType.Driving,
            distanceInFeet = distanceInFeet,
            durationInSeconds = durationInSeconds
        )
    )
}

/**
 * Format-to-12-hour a [LocalTime] e.g., 9:30 AM
 */
fun LocalTime.toDisplayTime(): String? =
    (hour.toString().padStart(2, '0') + minute.toString().padStart(2, '0')).formatTwelveHour()

/**
 * Parses an HHmm string into a LocalTime.
 * returns null if invalid.
 */
fun parseTime(value: String?): LocalTime? =
    value
        ?.takeIf { it.length == 4 }
        ?.let {
            val h = it.substring(0, 2).toIntOrNull()
            val m = it.substring(2, 4).toIntOrNull()
            if (h != null && m != null) runCatching { LocalTime.of(h, m) }.getOrNull() else null
        }

/**
 * Converts [Hours] (with rich HoursByDay) into a TravelInfoUi for "today."
 *
 * @receiver Hours containing days: List<HoursByDay>
 * @param travelType how travel is done (Car/Walking/…)
 * @return TravelInfoUi with isOpen, the current closing time and the next opening time today.
 */
fun Hours.buildTodayTravelInfo(travelType: TravelType): TravelInfoUi {
    // Both the time and the weekday come from the system default clock and time zone.
    val now = LocalTime.now()
    val todayAbbrev = LocalDate.now().dayOfWeek.name.lowercase()

    // Matches full day names such as "monday" in any case. If a day appears twice, only the first
    // entry is used.
    val todayNode = days
        ?.firstOrNull { it.day?.lowercase() == todayAbbrev }

    // Default isOpen to false if we have any non‐empty list, otherwise null
    var isOpen: Boolean? = days.isNullOrEmpty().let { if (it) null /*not applicable*/ else false }

    // Today's intervals, or an empty list when today has none
    val todayIntervals = todayNode
        ?.hours
        ?: emptyList()

    // Holds the closing time of the interval that contains now. It stays null when the place is
    // closed or the hours are unknown.
    var closeTimeStr: String? = null

    // Check if “now” falls inside any interval
    for (range in todayIntervals) {
        // An interval with a missing or unparseable open or close time is skipped. It can't make
        // the place open.
        val o = range.open?.let(::parseTime) ?: continue
        val c = range.close?.let(::parseTime) ?: continue

        // A close time earlier than the open time means the interval runs past midnight. For
        // example, with 2200–0600, both 23:00 and 05:00 count as open. Both bounds are exclusive,
        // so exactly 22:00 is not inside.
        val within = if (c.isBefore(o)) {
            now > o || now < c
        } else {
            now > o && now < c
        }
        // The first matching interval wins, so overlapping intervals report the earliest-listed
        // close time.
        if (within) {
            isOpen = true
            closeTimeStr = c.toDisplayTime()
            break
        }
    }

    var nextDayStr: String? = null
    // Runs only when some days exist but none of today's intervals matched. When isOpen is null,
    // nextDay stays null.
    if (isOpen == false) {
        // If not currently open, find the next opening time today
        val upcomingOpens = todayIntervals
            .mapNotNull { it.open?.let(::parseTime) }
            .filter { it > now }

        // Picks the earliest opening later today, regardless of list order. Openings on later days
        // are never looked at, so this is null once today's last interval has started.
        upcomingOpens.minOrNull()?.let { next ->
            nextDayStr = next.toDisplayTime()
        }
    }

    // With no days data, isOpen is null rather than false, so the UI can show "unknown" instead of
    // "closed".
    return TravelInfoUi(
        travelType = travelType,
        isOpen = isOpen,
        closingTime = closeTimeStr,
        nextOpeningTime = nextDayStr
    )
}

/**
 * Parses “HHmm” (24-hour) into “h:mm AM/PM”.
 * Returns null if input isn’t exactly 4 characters or not numeric.
 */
private fun String.formatTwelveHour(): String? {
    // Must be exactly 4 chars (HHmm)
    if (length != 4) return null

    // toIntOrNull makes non-numeric pieces return null instead of throwing.
    val hour = substring(0, 2).toIntOrNull() ?: return null
    val min  = substring(2, 4).toIntOrNull() ?: return null

    // Map 0 → 12, and anything > 12 → (hour - 12)
    val hour12 = when {
        // Midnight maps to 12: "0015" gives "12:15 AM".
        hour == 0   -> 12
        hour > 12   -> hour - 12
        else        -> hour
    }
    // Hour 12 keeps its value through the branch above but counts as PM: "1200" gives "12:00 PM",
    // and "1345" gives "1:45 PM".
    val amPm = if (hour >= 12) "PM" else "AM"

    // %02d keeps the leading zero on minutes, so 9:05 formats as "9:05" and not "9:5".
    return String.format(Locale.getDefault(), "%d:%02d %s", hour12, min, amPm)
}

/**
 * Converts a domain `Hours` into a List<DayHoursUi> for “Monday”→“Sunday.”
 * We never return openTime/closeTime here—only per‐day “hoursText.”
 *
 * @receiver Hours (with days: List<HoursByDay> in arbitrary order)
 * @return List<DayHoursUi> (seven items ordered Monday→Sunday, or empty when the type is "none")
 */
fun Hours.toDayHoursList(): List<DayHoursUi> {
    // 1) If the hours type is "none", then we aren't going to have anything in this
    //    list
    if (type == "none") return emptyList()

    // 2) Normalize: build a LinkedHashMap with lowercase keys
    //    e.g. "Monday" -> "monday",  "TUESDAY" -> "tuesday" etc.
    val normalizedMap: Map<String, HoursByDay> = buildMap {
        // Keys are lowercased, so "MONDAY" and "monday" collide and the later entry replaces the
        // earlier one. An entry with no day gets the key "", which the weekday lookup never reads.
        days?.forEach { h ->
            val key = h.day?.lowercase().orEmpty()
            put(key, h)
        }
    }

    // 3) Loop Monday→Sunday (in lowercase) so we control exactly seven rows and order
    val weekdaysLower = listOf(
        "monday", "tuesday", "wednesday",
        "thursday", "friday", "saturday", "sunday"
    )

    return weekdaysLower.map { dayLower ->
        // Pull out the matching HoursByDay (if any)
        val node = normalizedMap[dayLower]
        // A weekday with no entry still produces a row, with empty hoursText.
        val intervals = node?.hours ?: emptyList()

        // An interval is dropped if either end is missing or to12HourTime returns null for it.
        val display: List<String> = intervals.mapNotNull { range ->
            val openTimeStr = range.open?.let { rawOpen ->
                rawOpen.to12HourTime()
            }
            val closeTimeStr = range.close?.let { rawClose ->
                rawClose.to12HourTime()
            }
            if (openTimeStr != null && closeTimeStr != null) {
                "$openTimeStr - $closeTimeStr"
            } else {
                null
            }
        }

        // Turns "monday" into "Monday".
        val prettyDay = dayLower.replaceFirstChar { it.uppercase() }
        // isOpen here means the day has at least one displayable interval, not that the place is
        // open right now.
        DayHoursUi(
            day       = prettyDay,
            timeRanges = display,
            isHoursProvided = display.isNotEmpty()
        )
    }
}

/**
 * Converts a domain `Geo` into a `GeofenceUi`.
 * @receiver the Geo to convert
 * @param radius optional radius; defaults to null if not provided
 * @return GeofenceUi with lat/lng from Geo plus the provided radius.
 */
fun Geo.toGeofence(radius: Float? = null): GeofenceUi = GeofenceUi(
    latitude  = this.lat,
    longitude = this.lon,
    radius = radius
)

/**
 * Copies field for field, keeping itemType so the cached entry can be turned back into the right
 * UI type.
 */
fun POIDetailUi.poiDetailToData() = WayfindingDetailCacheModel(
    id = id,
    title = title,
    subTitle = subTitle,
    address = address,
    address2 = address2,
    suite = suite,
    phoneNumber = phoneNumber,
    travelInfo = travelInfo,
    imageUrl = imageUrl,
    categories = getCategories(),
    location = location,
    itemType = itemType,
    dailyHours = dailyHours,
    geofence = geofence,
    priority = getPriority(),
    tags = getTags(),
    fsTag = fsTag,
)

fun SiteDetailUi.siteDetailToData() = WayfindingDetailCacheModel(
    id = id,
    title = title,
    subTitle = subTitle,
    address = address,
    address2 = address2,
    suite = suite,
    phoneNumber = phoneNumber,
    travelInfo = travelInfo,
    imageUrl = imageUrl,
    categories = categories,
    location = location,
    itemType = itemType,
    dailyHours = dailyHours,
    geofence = geofence,
    priority = priority,
    tags = tags,
    fsTag = fsTag,
)

/**
 * Does not check itemType. The caller has to choose between this and dataToSiteDetail.
 */
fun WayfindingDetailCacheModel.dataToPoiDetail() = POIDetailUi(
    poiId = id,
    title = title,
    subTitle = subTitle,
    address = address,
    address2 = address2,
    suite = suite,
    phoneNumber = phoneNumber,
    travelInfo = travelInfo,
    imageUrl = imageUrl,
    categories = categories,
    location = location,
    itemType = itemType,
    dailyHours = dailyHours,
    geofence = geofence,
    priority = priority,
    tags = tags,
    fsTag = fsTag,
)

/**
 * Maps a domain PointOfInterest → POIDetailUi.
 *
 * @param siteName    Optional site name
 * @param address1    Optional first line of address
 * @param address2    Optional second line
 * @param suite       Optional suite identifier
 * @param travelType  How the user will travel (Driving/Walking/…)
 * @return            A fully-populated POIDetailUi
 */
fun PointOfInterest.poiToDetailUi(
    siteName: String? = null,
    address1: String? = null,
    address2: String? = null,
    suite: String? = null,
    travelType: TravelType = TravelType.Driving
): POIDetailUi {
    // With no hours, travelInfo is null, and withTravelInfo later leaves it null because it only
    // updates an existing value.
    val travelInfoUi: TravelInfoUi? = this
        .hours
        ?.buildTodayTravelInfo(travelType)

    // A missing id becomes 0 and a missing name becomes "". The phone number is always null for a
    // POI.
    return POIDetailUi(
        poiId = this.id ?: 0,
        title = this.name ?: "",
        subTitle = siteName,
        address = address1,
        address2 = address2,
        suite = suite,
        phoneNumber = null,
        travelInfo = travelInfoUi,
        imageUrl = this.arrivalImageUrl,
        categories = this.categories,
        itemType = DetailItemType.POI,
        location = this.mapLocation?.mapLocationToUi(),
        geofence = this.displayGeo?.toGeofence(),
        dailyHours = this.hours?.toDayHoursList(),
        priority = this.priority,
        tags = this.tags,
        fsTag = null,
    )
}

/**
 * Maps a domain Site → SiteDetailUi.
 *
 * @param locationUi  The WayfindingLocationUI whose fields you want to reuse
 *                   (address1, address2, phone, imageUrl fallback).
 */
fun Site.siteToDetailUi(
    locationUi: WayfindingLocationUI,
    travelType: TravelType = TravelType.Driving,
): SiteDetailUi {
    // Only the first building supplies today's travel info, the fallback image and the map
    // location.
    val primaryBuilding: Building? = this.buildings?.firstOrNull()

    // The image is taken, in order, from a non-empty location image, the first building's first
    // media item, and the site's first media item.
    val imageUrlForDetail: String? =
        locationUi.imageUrl
            .takeIf { it.isNotEmpty() }
            ?: primaryBuilding
                ?.media
                ?.firstOrNull()
                ?.imageUrl
            ?: this.media.firstOrNull()?.imageUrl

    val travelInfoUi: TravelInfoUi? = primaryBuilding
        ?.hours
        ?.buildTodayTravelInfo(travelType)

    // Daily hours come from the site's own hours, while today's travel info comes from the first
    // building's hours. An empty altAddress2 falls back to the location's address2.
    return SiteDetailUi(
        id = this.id ?: 0,
        title = this.name ?: "",
        subTitle = null,
        address = locationUi.altAddress1,
        address2 = locationUi.altAddress2.takeIf { it.isNotEmpty() } ?: locationUi.address2,
        suite = null,
        phoneNumber = locationUi.phone,
        travelInfo = travelInfoUi,
        imageUrl = imageUrlForDetail,
        categories = this.categories,
        itemType = DetailItemType.SITE,
        location = primaryBuilding?.mapLocation?.mapLocationToUi(),
        geofence = this.displayGeo?.toGeofence(),
        dailyHours = this.hours?.toDayHoursList(),
        priority = null,
        tags = emptyList(),
        fsTag = null,
    )
}

/**
 * Maps your raw domain Building into the WayfindingBuildingUi.
 */
fun Building.buildingToDetailUi() = WayfindingBuildingUi(
    id = this.id,
    buildingId = this.mapLocation?.mapBuildingId,
    uiTag = "",
    name = this.name,
    description = this.description,
)

fun Floor.floorToDetailUi() = WayfindingFloorUI(
    id = this.mapFloorId,
    floorId = this.mapFloorId,
    uiTag = "",
    name = this.name,
    description = this.shortName,
)

/**
 * Extension function to map a [MapLocation] (domain API model) to a [WayfindingMapLocationUi] (UI model).
 */
fun MapLocation.mapLocationToUi(): WayfindingMapLocationUi = WayfindingMapLocationUi(
    siteId = this.mapSiteId ?: 0,
    buildingId = this.mapBuildingId,
    floorId = this.mapFloorId,
    mapKey = this.mapKey ?: "",
)

/**
 * Like dataToPoiDetail, this doesn't look at itemType.
 */
fun WayfindingDetailCacheModel.dataToSiteDetail() = SiteDetailUi(
    id = id,
    title = title,
    subTitle = subTitle,
    address = address,
    address2 = address2,
    suite = suite,
    phoneNumber = phoneNumber,
    travelInfo = travelInfo,
    imageUrl = imageUrl,
    categories = categories,
    location = location,
    itemType = itemType,
    dailyHours = dailyHours,
    geofence = geofence,
    priority = priority,
    tags = tags,
    fsTag = fsTag,
)
