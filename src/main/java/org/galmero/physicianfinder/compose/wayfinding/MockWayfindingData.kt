/*
 * Supplies fixed sample wayfinding data and builds screen state holders from it. Plain lists of
 * locations, quick-link categories, travel info, opening hours and detail items are built once as
 * top-level values. The detail lists reuse the first location's name and address fields and the
 * shared travel info. The composable provide functions at the end wrap these lists with stateOf
 * and pass them to the parking sheet, saved locations and splash screen state classes, each with
 * an empty trailing lambda. Top-level initializers run in file order, so values others depend on
 * are declared above them.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.uimodels.common.DayHoursUi
import org.galmero.physicianfinder.compose.uimodels.common.TravelInfoUi
import org.galmero.physicianfinder.compose.uimodels.common.TravelType
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.HoursUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.DetailItemType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.MapDataState
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.SiteDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingBuildingUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingFloorUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingMapLocationUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingRecentPlaceUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingType
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.compose.wayfinding.state.DialogState
import org.galmero.physicianfinder.compose.wayfinding.state.SheetState

private val mockInfoDesk = MapDataState(10010, 1, 10019, 1, 1, 101988, "mocked_info_desk", true, null, null)

private val floors = listOf(
    WayfindingBuildingUi(id = 1, name = "1"),
    WayfindingBuildingUi(id = 2, name = "2")
)

private val levels = listOf(
    WayfindingFloorUI(id = 100, name = "L"),
    WayfindingFloorUI(id = 101, name = "1"),
    WayfindingFloorUI(id = 102, name = "2"),
    WayfindingFloorUI(id = 103, name = "3"),
    WayfindingFloorUI(id = 104, name = "4"),
    WayfindingFloorUI(id = 105, name = "5"),
    WayfindingFloorUI(id = 106, name = "6"),
    WayfindingFloorUI(id = 107, name = "7"),
    WayfindingFloorUI(id = 108, name = "8"),
)

/**
 * Must stay above every property that reads locations.first(), because top-level initializers run
 * in textual order and a later declaration would not yet be set when those reads run. Emptying the
 * list would make first() throw while the file initializes. Only the first entry, with id 2, feeds
 * the detail and valet items below; the splash screen state receives both entries.
 */
internal val locations = listOf(
    WayfindingLocationUI(
        id = 2,
        buildingId = 2,
        imagePath = "https://media.hospital.example/locations/north-campus.jpg",
        name = "Northgate Regional Hospital",
        address1 = "100 Example Road, Springfield, ST 00000",
        address2 = "",
        distance = "18.5",
        wayfinding = WayfindingType.GOZIO
    ),
    WayfindingLocationUI(
        id = 3,
        buildingId = 3,
        imagePath = "https://media.hospital.example/locations/lakeside-campus.jpg",
        name = "Lakeside General Hospital",
        address1 = "200 Sample Avenue",
        address2 = "Springfield, ST 00001",
        distance = "23.4",
        wayfinding = WayfindingType.UNKNOWN
    )
)

/**
 * Points at the first location through the already initialized locations list, so it must stay
 * declared after it.
 */
private val valetServices = listOf(
    WayfindingRecentPlaceUI(
        floors = "Valet",
        levels = "Floor 1",
        location = locations.first(),
        icon = null
    )
)

/**
 * Each quick-link item pairs a label with a drawable resource, and the items keep the order they
 * are listed in.
 */
internal val serviceCategories = listOf(
    WayfindingQuickLinkItem(
        name = "Hospital",
        imageAsset = R.drawable.wayfinding_hospital,
    ),
    WayfindingQuickLinkItem(
        name = "Primary",
        imageAsset = R.drawable.wayfinding_primary,
    ),
    WayfindingQuickLinkItem(
        name = "Quick",
        imageAsset = R.drawable.wayfinding_quick,
    ),
    WayfindingQuickLinkItem(
        name = "Urgent",
        imageAsset = R.drawable.wayfinding_urgent,
    )
)

/**
 * Same shape as serviceCategories, holding the four amenity links in their display order.
 */
internal val amenityCategories = listOf(
    WayfindingQuickLinkItem(
        name = "Amenities",
        imageAsset = R.drawable.wayfinding_amenities,
    ),
    WayfindingQuickLinkItem(
        name = "Food",
        imageAsset = R.drawable.wayfinding_food,
    ),
    WayfindingQuickLinkItem(
        name = "Info & Reg",
        imageAsset = R.drawable.wayfinding_info,
    ),
    WayfindingQuickLinkItem(
        name = "Restroom",
        imageAsset = R.drawable.wayfinding_restroom,
    )
)

/**
 * Gives its travel measure as a duration, 360.0 seconds, which is six minutes. No distance is
 * passed, so distance is left to the TravelInfoUi default.
 */
private val walkingTravelInfo = TravelInfoUi(
    travelType = TravelType.Walking,
    durationInSeconds = 360.0,
    isOpen = true,
    closingTime = "4:00 PM"
)

/**
 * Unlike the walking value, this one passes a distance of 1500.0 feet and leaves the duration to
 * its default.
 */
private val drivingTravelInfo = TravelInfoUi(
    travelType = TravelType.Driving,
    distanceInFeet = 1500.0,
    isOpen = true,
    closingTime = "4:00 PM"
)

/**
 * Passes seven positional strings, all set to the same "12:00 PM - 5:00 PM" range.
 */
private val defaultHours = HoursUI(
    "12:00 PM - 5:00 PM",
    "12:00 PM - 5:00 PM",
    "12:00 PM - 5:00 PM",
    "12:00 PM - 5:00 PM",
    "12:00 PM - 5:00 PM",
    "12:00 PM - 5:00 PM",
    "12:00 PM - 5:00 PM"
)

// Builds a fresh list on every access.
internal val dayHours: List<DayHoursUi>
    get() = listOf(
        DayHoursUi("Monday", listOf("8:00am - 10:00am", "12:00pm - 3:00pm", "5:00pm - 10:00pm")),
        DayHoursUi("Tuesday", listOf("8:00am - 10:00am", "12:00pm - 3:00pm", "5:00pm - 10:00pm")),
        DayHoursUi("Wednesday", listOf("8:00am - 10:00am", "12:00pm - 3:00pm", "5:00pm - 10:00pm")),
        DayHoursUi("Thursday", listOf("8:00am - 10:00am", "5:00pm - 10:00pm")),
        DayHoursUi("Friday", listOf("8:00am - 10:00am", "5:00pm - 10:00pm")),
        DayHoursUi("Saturday", listOf("8:00am - 10:00am", "5:00pm - 10:00pm")),
        DayHoursUi("Sunday")
    )

/**
 * dayHours is read once per item as each is built, so the two POIs hold separate lists; Sunday in
 * those lists carries no ranges. The four trailing unnamed arguments compile only because every
 * earlier named argument sits in its declared position, so reordering the named ones would break
 * the call. The address lines come from altAddress1 and altAddress2 of the first location, not
 * from address1 or address2.
 */
internal val poiDetails = listOf(
    POIDetailUi(
        poiId = -1,
        title = "Amenity 1",
        locationTitle = locations.first().name,
        locationAddress = locations.first().run { altAddress1 },
        locationCityStateZip = locations.first().run { altAddress2 },
        buildingFloor = "Floor 1, Valet",
        imagePath = null,
        travel = walkingTravelInfo,
        parking = null,
        entrances = emptyList(),
        mapLocationInfo = WayfindingMapLocationUi(),
        selectionCategory = DetailItemType.POI,
        dayHours = dayHours,
        null,
        null,
        emptyList(),
        ""
    ),
    POIDetailUi(
        poiId = -2,
        title = "Amenity 2",
        locationTitle = locations.first().name,
        locationAddress = locations.first().run { altAddress1 },
        locationCityStateZip = locations.first().run { altAddress2 },
        buildingFloor = "Floor 1, Valet",
        imagePath = null,
        travel = walkingTravelInfo,
        parking = null,
        entrances = emptyList(),
        mapLocationInfo = WayfindingMapLocationUi(),
        selectionCategory = DetailItemType.POI,
        dayHours = dayHours,
        null,
        null,
        emptyList(),
        ""
    ),
)

/**
 * Both sites take the first location's name as their title and differ only by siteId, -1 and -2.
 * This list is the content the saved locations state below receives.
 */
internal val siteDetails = listOf(
    SiteDetailUi(
        siteId = -1,
        title = locations.first().name,
        imagePath = null,
        locationAddress = locations.first().run { altAddress1 },
        locationCityStateZip = locations.first().run { altAddress2 },
        buildingFloor = null,
        phone = "555-555-0100",
        travel = walkingTravelInfo,
        parking = null,
        entrances = emptyList(),
        mapLocationInfo = WayfindingMapLocationUi(),
        selectionCategory = DetailItemType.SITE,
        dayHours = dayHours,
        null,
        null,
        emptyList(),
        ""
    ),
    SiteDetailUi(
        siteId = -2,
        title = locations.first().name,
        imagePath = null,
        locationAddress = locations.first().run { altAddress1 },
        locationCityStateZip = locations.first().run { altAddress2 },
        buildingFloor = null,
        phone = "555-555-0100",
        travel = walkingTravelInfo,
        parking = null,
        entrances = emptyList(),
        mapLocationInfo = WayfindingMapLocationUi(),
        selectionCategory = DetailItemType.SITE,
        dayHours = dayHours,
        null,
        null,
        emptyList(),
        ""
    ),
)

/**
 * Serves as the template for every parking entry. It has poiId 0, an empty locationTitle, and no
 * travel, parking or hours.
 */
private val selectParkingLot = POIDetailUi(
    poiId = 0,
    title = "Select a parking lot",
    locationTitle = "",
    locationAddress = locations.first().run { altAddress1 },
    locationCityStateZip = locations.first().run { altAddress2 },
    buildingFloor = "Parking Lot",
    imagePath = null,
    travel = null,
    parking = null,
    entrances = emptyList(),
    mapLocationInfo = WayfindingMapLocationUi(),
    selectionCategory = DetailItemType.POI,
    dayHours = null,
    null,
    null,
    emptyList(),
    ""
)

/**
 * The first entry is the template itself, followed by six copies that replace only poiId and
 * title. Because all six copies use poiId -1, only their titles tell them apart. Every other
 * field, including the entrances list, is shared with the template through copy.
 */
private val parkingLotDetails: List<WayfindingDetailItemUi> = listOf(
    selectParkingLot,
    selectParkingLot.copy(
        poiId = -1,
        title = "Blue Parking Deck"
    ),
    selectParkingLot.copy(
        poiId = -1,
        title = "Cancer Center Parking Lot"
    ),
    selectParkingLot.copy(
        poiId = -1,
        title = "Center for Advanced Surgery Parking Lot"
    ),
    selectParkingLot.copy(
        poiId = -1,
        title = "Emergency Services Parking Lot"
    ),
    selectParkingLot.copy(
        poiId = -1,
        title = "Green Parking Deck"
    ),
    selectParkingLot.copy(
        poiId = -1,
        title = "Team Member Parking Deck"
    )
)

/**
 * Wraps, in this order, false, null, the seven parking entries, the given sheet state and
 * DialogState.None, each with stateOf. The sheet starts hidden unless a caller passes another
 * SheetState. The trailing lambda is empty, so any event routed to it has no effect.
 */
@Composable
internal fun provideMockParkingSheetDataState(
    sheetState : SheetState = SheetState.Hidden
) = WayfindingParkingSheetDataState(
    stateOf(false),
    stateOf(null),
    stateOf(parkingLotDetails),
    stateOf(sheetState),
    stateOf(DialogState.None),
) {}

/**
 * Starts with false and the two siteDetails entries, and the empty lambda ignores any event passed
 * to it.
 */
@Composable
internal fun provideMockWayfindingSavedLocationsScreenState() = WayfindingSavedLocationsScreenState(
    stateOf(false),
    stateOf(siteDetails)
) {}

/**
 * Starts with false and both sample locations, again with an empty lambda that ignores events.
 */
@Composable
internal fun provideMockWayfindingSplashScreenState() = WayfindingSplashScreenState(
    stateOf(false),
    stateOf(locations)
) {}
