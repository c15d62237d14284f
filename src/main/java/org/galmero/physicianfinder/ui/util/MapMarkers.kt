package org.galmero.physicianfinder.ui.util

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentContainerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.ui.IconGenerator
import kotlin.math.roundToInt
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.accessibility.AccessibilityAnnouncer
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI
import org.galmero.physicianfinder.data.model.standardsearchmode1.ItemLocation
import org.galmero.physicianfinder.ui.common.GalmeroScrollableMap
import org.galmero.physicianfinder.ui.search.mapsearch.GalmeroMapMarker
import org.galmero.physicianfinder.util.ResourceResolver.StringResolver
import timber.log.Timber

//region: FragmentContainerView

/**
 * Replaces default item map with required map marker based on [location]
 */
fun FragmentContainerView.bindMapMarker(location: Any?, mapContentDescription: String?) {
    getFragment<GalmeroScrollableMap>()
        .apply {
            setContentDescription(mapContentDescription)
            // Markers are added only once the map is ready, so this runs after bindMapMarker has
            // returned.
            getMapAsync { map ->
                map.populateMap(location, this@bindMapMarker)
            }
        }
}

private fun GoogleMap.populateMap(item: Any?, fragmentContainerView: FragmentContainerView) {
    // Captured by the marker click listener below, so the toolbar announcement is made at most
    // once for each population of the map.
    var wasMapToolbarAlreadyEnabled = false
    // Binding can run again on the same map, so earlier markers are removed before the new one is
    // added.
    clear()
    setContentDescription(null)
    when (item) {
        is DepartmentUI -> {
            val address = item.shortDisplayAddress
            // If this yields null, addLocationMarker adds no marker and leaves the camera where it
            // is.
            val latLng = GeocoderHelper.getLatLngForAddress(address, fragmentContainerView.context)
            addLocationMarker(latLng, fragmentContainerView.context, item.name)
        }

        is LocationDetailsUI -> {
            addLocationMarker(item.latLng, fragmentContainerView.context, item.locationName)
        }
    }
    // Only one listener is kept per map, so this replaces any listener set by an earlier
    // population.
    setOnMarkerClickListener {
        if (uiSettings.isMapToolbarEnabled) {
            if (!wasMapToolbarAlreadyEnabled) {
                wasMapToolbarAlreadyEnabled = true
                AccessibilityAnnouncer.announce(R.string.wstr_screenreader_toolbar_enabled.intToText())
            }
        }
        // Returning false keeps the map's default marker click behaviour of centring on the marker
        // and showing its info window.
        return@setOnMarkerClickListener false
    }
}

/**
 * Add a simple marker without a cluster and move the camera to the location
 *
 * @param latLng - The latitude/longitude of the marker's location
 * @param context - The context
 * @param name - The title of the marker
 */
fun GoogleMap.addLocationMarker(latLng: LatLng?, context: Context?, name: String?) {
    // Without a position, nothing is added and the camera does not move.
    val newLatLng = latLng ?: return

    // A count of 1 gives an empty label, and this type uses the same drawable whether selected or
    // not.
    val markerIcon = createLocationIcon(context, 1, "Non-Interactive", isSelected = false)

    val markerOptions = MarkerOptions()
        .position(newLatLng)
        .icon(markerIcon)
        .snippet(StringResolver(R.string.wstr_screenreader_marker_pin_drop).getString())
        .title(name)

    addMarker(markerOptions)

    // Zoom 16 frames the single marker at street level.
    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(newLatLng, 16f)
    moveCamera(cameraUpdate)
}

//endregion

//region: Map Markers

/**
 * Creates an unselected map marker without a [Marker] for the item location at [index]
 */
fun ItemLocation.toGalmeroMapMarker(index: Int): GalmeroMapMarker = GalmeroMapMarker(
    null,
    mutableListOf(index),
    latitude,
    longitude,
    LatLng(latitude ?: 0.0, longitude ?: 0.0),
    address,
    address2,
    false,
    locationTypes?.firstOrNull(),
    name
)

/**
 * Converts a dp value to pixels
 */
fun Float.dpToPx(context: Context): Int =
    (this * context.resources.displayMetrics.density).roundToInt()

/**
 * Returns a copy of this map marker with the given [marker] and selection state
 */
fun GalmeroMapMarker.withMarker(marker: Marker?, isSelected: Boolean): GalmeroMapMarker =
    copy(marker = marker, isSelected = isSelected)

//endregion

//region: Bubble IconGenerator

/**
 * Creates an IconGenerator with the given background, text style and a padding fitting the [label] count
 */
fun createBubbleIconGenerator(context: Context?, @DrawableRes background: Int, @StyleRes textStyle: Int, label: Int): IconGenerator {
    // Wider numbers get less left padding, so a label of 5 gets 24 and a label of 150 gets 4; the
    // values are passed on unscaled.
    val padding = getTextPadding(label)
    return IconGenerator(context).apply {
        // With a null context the generator gets no background drawable.
        setBackground(context?.resources?.let { ResourcesCompat.getDrawable(it, background, null) })
        setContentPadding(padding[0], padding[1], padding[2], padding[3])
        setTextAppearance(textStyle)
    }
}

/**
 * Get left, top, right, and bottom padding for the icon based on the markerCount
 */
private fun getTextPadding(markerCount: Int?): IntArray = when (markerCount) {
    // If single digit
    in Int.MIN_VALUE..9 -> intArrayOf(24, 14, 0, 0)
    // If double digit
    in 10..19 -> intArrayOf(20, 14, 0, 0)
    // If double digit
    in 20..99 -> intArrayOf(14, 14, 0, 0)
    // If triple digit or more
    in 100..Int.MAX_VALUE -> intArrayOf(4, 14, 0, 0)
    else -> intArrayOf(12, 14, 0, 0)
}

//endregion

//region: Bubble Icons

/**
 * Creates a bubble icon showing the total number of marker indexes of all items in the cluster.
 */
fun Cluster<GalmeroMapMarker>.createClusterIcon(context: Context): BitmapDescriptor {
    // Sums indexes rather than items, so two items holding 3 and 2 indexes show "5".
    var newMarkerCount = 0
    items.forEach { newMarkerCount += it.index.count() }

    return run {
        BitmapDescriptorFactory.fromBitmap(
            createBubbleIconGenerator(context, R.drawable.ic_location_pin_purple, R.style.PurpleMapMarker, newMarkerCount)
                .makeIcon(newMarkerCount.toString())
        )
    }
}

/**
 * Creates a bubble icon for a location. A single location shows the icon of its [locationType],
 * any other count shows the default icon with the count as text.
 */
fun createLocationIcon(context: Context?, count: Int?, locationType: String?, isSelected: Boolean): BitmapDescriptor {
    // Only a single location gets its type's icon; any other count falls back to the default pair.
    val icons = getLocationIcons(if (count == 1) locationType else null)
    val iconGenerator = createBubbleIconGenerator(
        context,
        if (isSelected) icons.first else icons.second,
        if (isSelected) R.style.WhiteMapMarker else R.style.PurpleMapMarker,
        count ?: 1
    )
    // A single location is identified by its icon alone, so no number is drawn.
    return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(if (count == null || count == 1) "" else count.toString()))
}

/**
 * Get the selected (first) and unselected (second) drawable for the location [type]
 */
fun getLocationIcons(type: String?): Pair<Int, Int> = when (type) {
    "Diabetes Center" -> Pair(R.drawable.ic_marker_diabetes_default, R.drawable.ic_marker_diabetes_active)
    "Imaging Center" -> Pair(R.drawable.ic_marker_imaging_default, R.drawable.ic_marker_imaging_active)
    "Urgent", "Urgent Care" -> Pair(R.drawable.ic_marker_urgent_default, R.drawable.ic_marker_urgent_active)
    "Pharmacy" -> Pair(R.drawable.ic_marker_pharmacy_default, R.drawable.ic_marker_pharmacy_active)
    "Hospice", "Community Hospice" -> Pair(R.drawable.ic_marker_hospice_default, R.drawable.ic_marker_hospice_active)
    "Sleep Center" -> Pair(R.drawable.ic_marker_sleep_default, R.drawable.ic_marker_sleep_active)
    "Fitness Center" -> Pair(R.drawable.ic_marker_fitness_default, R.drawable.ic_marker_fitness_active)
    "Emergency Department", "Emergency Care" -> Pair(R.drawable.ic_marker_emergency_default, R.drawable.ic_marker_emergency_active)
    "Dentist Office" -> Pair(R.drawable.ic_marker_dentist_default, R.drawable.ic_marker_dentist_active)
    "Health Park" -> Pair(R.drawable.ic_marker_park_default, R.drawable.ic_marker_park_active)
    "Hospital" -> Pair(R.drawable.ic_marker_hospital_default, R.drawable.ic_marker_hospital_active)
    "Non-Interactive" -> Pair(R.drawable.ic_marker_wmg_logo, R.drawable.ic_marker_wmg_logo)
    "Medical Practice" -> Pair(R.drawable.ic_marker_med_prac_default, R.drawable.ic_marker_med_prac_active)
    "Cardiac Diagnostic Center" -> Pair(R.drawable.ic_marker_cardiac_default, R.drawable.ic_marker_cardiac_active)
    "Rehabilitation Center" -> Pair(R.drawable.ic_marker_rehab_default, R.drawable.ic_marker_rehab_active)
    "Lab Services" -> Pair(R.drawable.ic_marker_lab_default, R.drawable.ic_marker_lab_active)
    "Surgery Center" -> Pair(R.drawable.ic_marker_surgery_default, R.drawable.ic_marker_surgery_active)
    "Pediatric Center" -> Pair(R.drawable.ic_marker_peds_default, R.drawable.ic_marker_peds_active)
    "Infusion Center" -> Pair(R.drawable.ic_marker_infusion_default, R.drawable.ic_marker_infusion_active)
    "Providers" -> Pair(R.drawable.ic_marker_provider_default, R.drawable.ic_marker_provider_active)
    "Labor Deliver" -> Pair(R.drawable.ic_marker_labor_default, R.drawable.ic_marker_labor_active)
    else -> Pair(R.drawable.ic_location_pin_white, R.drawable.ic_location_pin_purple)
}

/**
 * Replaces the icon of the marker, logging any failure
 */
fun Marker?.updateMarkerIcon(context: Context?, isSelected: Boolean, markerCount: Int?, locationType: String?) {
    // A null marker is ignored, so callers need not check for it first.
    if (this != null) {
        try {
            setIcon(createLocationIcon(context, markerCount, locationType, isSelected))
        } catch (e: Exception) {
            // A failure is only logged, and the marker keeps whatever icon it had.
            Timber.e("[Marker.iconBuilder] exception=" + e.localizedMessage)
        }
    }
}

//endregion
