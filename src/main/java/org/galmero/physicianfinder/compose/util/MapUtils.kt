package org.galmero.physicianfinder.compose.util

import android.content.Context
import android.location.Location
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.ui.IconGenerator
import org.galmero.physicianfinder.compose.R
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.sin

/**
 * Left padding shrinks as the label gains digits so cluster markers keep a similar width; a null
 * label falls to the else branch and gets 12. Top is always 14, right and bottom 0.
 */
private fun markerPadding(label: Int?): IntArray = intArrayOf(
    when (label) {
        in Int.MIN_VALUE..9 -> 24
        in 10..19 -> 20
        in 20..99 -> 14
        in 100..Int.MAX_VALUE -> 4
        else -> 12
    },
    14, 0, 0
)

fun createIconGenerator(
    context: Context?,
    background: Int,
    textStyle: Int,
    label: Int
): IconGenerator = markerPadding(label)
    .let { padding ->
        IconGenerator(context)
            .apply {
                setBackground(context?.resources?.let { ResourcesCompat.getDrawable(it, background, null) })
                // The array is read as left, top, right, bottom, in the order
                // IconGenerator.setContentPadding takes them.
                setContentPadding(
                    padding[0],
                    padding[1],
                    padding[2],
                    padding[3]
                )
                setTextAppearance(textStyle)
            }
    }

/**
 * Only a count of exactly 1 uses the location-specific drawables and an empty label. Any other
 * count gets the generic pin with the count as text; a null count gets it with an empty label.
 * Padding treats a null count as 1.
 */
fun createMarkerIcon(
    context: Context?,
    count: Int?,
    locationType: String?,
    isSelected: Boolean
): com.google.android.gms.maps.model.BitmapDescriptor = getMarkerDrawableIds(
    if (count == 1) locationType
    else null
).let { (defaultId, activeId) ->
    createIconGenerator(
        context = context,
        background = if (isSelected) activeId else defaultId,
        textStyle = if (isSelected) R.style.WhiteMapMarker else R.style.PurpleMapMarker,
        label = count ?: 1
    )
        .makeIcon(if (count == null || count == 1) "" else count.toString())
        .let { BitmapDescriptorFactory.fromBitmap(it) }
}

/**
 * Returns the appropriate marker drawable resource IDs (default and active) based on the location type.
 *
 * @param type The type of location (e.g., Hospital, Dentist Office, etc.).
 * @return A Pair of drawable resource IDs: (default, active).
 */
fun getMarkerDrawableIds(type: String?): Pair<Int, Int> = when (type) {
    "Hospital" -> Pair(
        R.drawable.ic_marker_hospital_default,
        R.drawable.ic_marker_hospital_active
    )

    "Dentist Office" -> Pair(
        R.drawable.ic_marker_dentist_default,
        R.drawable.ic_marker_dentist_active
    )

    "Fitness Center" -> Pair(
        R.drawable.ic_marker_fitness_default,
        R.drawable.ic_marker_fitness_active
    )

    "Emergency Department", "Emergency Care" -> Pair(
        R.drawable.ic_marker_emergency_default,
        R.drawable.ic_marker_emergency_active
    )

    "Hospice", "Community Hospice" -> Pair(
        R.drawable.ic_marker_hospice_default,
        R.drawable.ic_marker_hospice_active
    )

    "Imaging Center" -> Pair(
        R.drawable.ic_marker_imaging_default,
        R.drawable.ic_marker_imaging_active
    )

    "Sleep Center" -> Pair(
        R.drawable.ic_marker_sleep_default,
        R.drawable.ic_marker_sleep_active
    )

    "Diabetes Center" -> Pair(
        R.drawable.ic_marker_diabetes_default,
        R.drawable.ic_marker_diabetes_active
    )

    "Non-Interactive" -> Pair(
        R.drawable.ic_marker_wmg_logo,
        R.drawable.ic_marker_wmg_logo
    )

    "Medical Practice" -> Pair(
        R.drawable.ic_marker_med_prac_default,
        R.drawable.ic_marker_med_prac_active
    )

    "Cardiac Diagnostic Center" -> Pair(
        R.drawable.ic_marker_cardiac_default,
        R.drawable.ic_marker_cardiac_active
    )

    "Rehabilitation Center" -> Pair(
        R.drawable.ic_marker_rehab_default,
        R.drawable.ic_marker_rehab_active
    )

    "Lab Services" -> Pair(
        R.drawable.ic_marker_lab_default,
        R.drawable.ic_marker_lab_active
    )

    "Surgery Center" -> Pair(
        R.drawable.ic_marker_surgery_default,
        R.drawable.ic_marker_surgery_active
    )

    "Pediatric Center" -> Pair(
        R.drawable.ic_marker_peds_default,
        R.drawable.ic_marker_peds_active
    )

    "Infusion Center" -> Pair(
        R.drawable.ic_marker_infusion_default,
        R.drawable.ic_marker_infusion_active
    )

    "Health Park" -> Pair(
        R.drawable.ic_marker_park_default,
        R.drawable.ic_marker_park_active
    )

    "Urgent", "Urgent Care" -> Pair(
        R.drawable.ic_marker_urgent_default,
        R.drawable.ic_marker_urgent_active
    )

    "Pharmacy" -> Pair(
        R.drawable.ic_marker_pharmacy_default,
        R.drawable.ic_marker_pharmacy_active
    )

    "Labor Deliver" -> Pair(
        R.drawable.ic_marker_labor_default,
        R.drawable.ic_marker_labor_active
    )

    "Providers" -> Pair(
        R.drawable.ic_marker_provider_default,
        R.drawable.ic_marker_provider_active
    )

    else -> {
        // Unknown and null types land here, and so does every multi-count marker, since
        // createMarkerIcon passes null for them.
        Pair(
            R.drawable.ic_location_pin_white,
            R.drawable.ic_location_pin_purple
        )
    }
}

/**
 * The result is a whole zoom level, so the camera never zooms in past the point where the bounds
 * fit.
 */
@Suppress("NestedBlockDepth", "MagicNumber")
/**
 * Calculates the appropriate Google Maps zoom level for a map view
 * so that a given geographic area (defined by bounds) fits entirely
 * within the screen's visible bounds.
 *
 * This implementation uses a Mercator projection-based approach, specialized
 * for screen rendering. It adjusts zoom calculations using the aspect ratio
 * and provides improved fitting for narrow screens (e.g. vertical Android layouts).
 *
 * @param bounds The geographic bounding box (a rectangle on the earth’s surface,
 *               represented by southwest and northeast LatLng corners) that should
 *               fit within the map.
 * @param mapWidthPx The screen width in pixels available for the map.
 * @param mapHeightPx The screen height in pixels available for the map.
 * @return The zoom level, clamped between 3.0 and 21.0, suitable for
 *         Google Maps camera zooming.
 */
fun calculateZoomLevel(bounds: LatLngBounds, mapWidthPx: Int, mapHeightPx: Int): Float {
    val northEast = bounds.northeast
    val southWest = bounds.southwest

    /*
     * Convert latitude span into a linear value using Mercator projection:
     * This accounts for Earth's spherical shape distortion when projecting onto flat surfaces.
     */
    fun toMercatorY(lat: Double): Double {
        val sinLat = sin(lat * Math.PI / 180)
        // At exactly ±90° sinLat is ±1 and the value is infinite. A span that touches a pole ends
        // at the minimum zoom of 3.
        return ln((1 + sinLat) / (1 - sinLat)) / 2
    }

    val latSpan =
        (toMercatorY(northEast.latitude) - toMercatorY(southWest.latitude)) / (2 * Math.PI) // normalized

    var lngSpan = northEast.longitude - southWest.longitude
    if (lngSpan < 0.0) {
        // Bounds that cross the antimeridian have northeast west of southwest. For example, 170 to
        // -170 gives -340, and adding 360 gives 20 degrees.
        lngSpan += 360.0 // handle wrapping if zoomed across the antimeridian
    }
    lngSpan /= 360.0 // normalize to [0,1]

    /*
     * Apply a relative padding based on the smallest screen dimension,
     * ensuring there's a margin around the marker area.
     */
    val smallerSide = minOf(mapWidthPx, mapHeightPx)
    // Example: on a 1080 x 2000 map the smaller side is 1080, so the factor is 0.06. That gives
    // padPx 64 and a padded size of 952 x 1872.
    val paddingPercent = when {
        smallerSide < 1000 -> 0.08f
        smallerSide < 1500 -> 0.06f
        else -> 0.04f
    }
    val padPx = (smallerSide * paddingPercent).toInt()
    // Keeps the padded size at least 1 px when the padding would consume a very small map.
    val paddedWidth = maxOf(1, mapWidthPx - 2 * padPx)
    val paddedHeight = maxOf(1, mapHeightPx - 2 * padPx)

    /*
     * Compute the zoom level that would fit the bounds vertically and horizontally.
     * 256 is the default tile size in Google Maps
     */
    val scaleY = ln(paddedHeight / 256.0 / latSpan) / ln(2.0)
    val scaleX = ln(paddedWidth / 256.0 / lngSpan) / ln(2.0)

    /*
     * Use the smaller zoom to guarantee the whole area fits
     */
    var result = min(scaleY, scaleX).toFloat() // min not max

    /*
     * Cap total zoom at 21 to avoid unrealistic zoom levels
     */
    val maxZoom = 21.0f
    // Identical corners make both spans zero and both scales infinite. The cap then turns that
    // into 21.
    result = min(result, maxZoom)

    /*
     * Aspect ratio factor: adjusting down zoom further
     * if the screen is vertically tall (helps for phones in portrait orientation)
     */
    val aspectRatio = mapWidthPx.toFloat() / mapHeightPx.toFloat()
    // The factor is multiplicative, so higher zooms lose more. For example, 21 becomes 18.9, and
    // 15 becomes 13.5.
    if (aspectRatio < 1f) result *= 0.9f

    // Rounding down rather than to nearest keeps the whole area in view. For example, 18.9 becomes
    // 18.
    return floor(result).coerceIn(3.0f, 21.0f)
}

/**
 * Determines if two Google Map LatLng coordinates are within a certain distance
 * from each other.
 *
 * @param target The first LatLng coordinate.
 * @param reference The second LatLng coordinate.
 * @param maxDistanceMeters The maximum distance in meters considered "near" each other.
 * Defaults to 50.0f meters if not specified.
 * @return `true` if the two points are within the specified `maxDistanceMeters`, `false` otherwise.
 */
fun isWithinDistance(target: LatLng, reference: LatLng, maxDistanceMeters: Float = 50f): Boolean {
    // Provider names are only labels. Only the coordinates affect distanceTo.
    val loc1 = Location("A").apply {
        latitude = target.latitude
        longitude = target.longitude
    }
    val loc2 = Location("B").apply {
        latitude = reference.latitude
        longitude = reference.longitude
    }
    // The bound is inclusive, so a distance equal to maxDistanceMeters counts as near.
    return loc1.distanceTo(loc2) <= maxDistanceMeters
}
