/*
 * Holds one provider location decoded from JSON by a Moshi-generated adapter, with the @Json
 * annotations mapping the capitalised JSON keys to Kotlin names and every field optional. Derived
 * getters split the address for display, and toMapLocation converts the location to the map model.
 * writeToParcel and CREATOR.createFromParcel share one positional layout: each field is written
 * and read in declaration order. Any reordered or added field must change in both places together,
 * or every later value is misread.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.standardsearchmode1.ItemLocation

@JsonClass(generateAdapter = true)
data class PhysicianLocation(
    @Json(name = "AllowVirtualVisits") val allowVirtualVisits: Boolean? = null,
    @Json(name = "Address") val address: String? = null,
    @Json(name = "Address2") val address2: String? = null,
    @Json(name = "Directions") val directions: String? = null,
    @Json(name = "Distance") val distance: Double? = null,
    @Json(name = "FeaturedChips") val featuredChips: List<FeaturedChip>? = null,
    @Json(name = "FeaturedImage") val featuredImage: String? = null,
    @Json(name = "Hours") val hours: Hours? = null,
    @Json(name = "ItemID") val itemID: String? = null,
    @Json(name = "KeyDetail") val keyDetail: KeyDetail? = null,
    @Json(name = "Latitude") val latitude: Double? = null,
    @Json(name = "Longitude") val longitude: Double? = null,
    @Json(name = "Name") val name: String? = null,
    @Json(name = "Open24Hours") val open24Hours: Boolean? = null,
    @Json(name = "OpenSchedulingDepartmentID") val openSchedulingDepartmentID: String? = null,
    @Json(name = "Phone") val phone: String? = null,
    @Json(name = "Url") val url: String? = null,
    @Json(name = "wayfindingUrl") val wayfindingUrl: String? = null,
    @Json(name = "wayfindingId") val wayfindingId: String? = null
) : Parcelable {

    // Everything after the first comma of the address, trimmed; the whole address if it has no comma.
    val streetAddress: String
        get() = address?.split(",", limit = 2)?.lastOrNull()?.trim() ?: ""

    // The address up to its first comma.
    val addressPart: String
        get() = address?.split(",")?.firstOrNull() ?: ""

    /**
     * A null second address line comes back as an empty string, so callers can show it without a
     * null check.
     */
    val address2OrEmpty: String
        get() = address2 ?: ""

    /**
     * Copies only the coordinates, both address lines and the name, tagging the result with the
     * single location type "Providers"; phone, hours, distance and the other fields are not
     * carried over.
     */
    fun toMapLocation(): ItemLocation = ItemLocation(
        latitude = latitude,
        longitude = longitude,
        address = address,
        address2 = address2,
        locationTypes = listOf("Providers"),
        name = name
    )

    /**
     * Each nullable non-string field is written as an int flag, 0 for null or 1 for present,
     * followed by its value if present. Strings go straight to writeString, which records null
     * itself. For example, a null distance writes just 0, while 2.5 writes 1 and then 2.5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
        if (allowVirtualVisits == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (allowVirtualVisits) 1 else 0)
        }
        dest.writeString(address)
        dest.writeString(address2)
        dest.writeString(directions)
        if (distance == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(distance)
        }
        if (featuredChips == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The count comes before the chips so the reader knows how many FeaturedChip records
            // follow.
            dest.writeInt(featuredChips.size)
            featuredChips.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(featuredImage)
        if (hours == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The nested object writes its fields inline, so Hours.CREATOR must consume exactly
            // what this call writes, or every later field shifts.
            hours.writeToParcel(dest, flags)
        }
        dest.writeString(itemID)
        if (keyDetail == null) dest.writeInt(0) else {
            dest.writeInt(1)
            keyDetail.writeToParcel(dest, flags)
        }
        if (latitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        dest.writeString(name)
        if (open24Hours == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (open24Hours) 1 else 0)
        }
        dest.writeString(openSchedulingDepartmentID)
        dest.writeString(phone)
        dest.writeString(url)
        dest.writeString(wayfindingUrl)
        dest.writeString(wayfindingId)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhysicianLocation> = object : Parcelable.Creator<PhysicianLocation> {
            override fun createFromParcel(parcel: Parcel): PhysicianLocation {
                // A nonzero flag means a value follows, and the second readInt turns 1 into true
                // and 0 into false.
                val allowVirtualVisits: Boolean? = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val address: String? = parcel.readString()
                val address2: String? = parcel.readString()
                val directions: String? = parcel.readString()
                val distance: Double? = if (parcel.readInt() != 0) parcel.readDouble() else null
                // The list is read back as an ArrayList presized to the written count. A count of
                // 0 gives an empty list, not null, so empty and missing stay distinct.
                val featuredChips: ArrayList<FeaturedChip>? = if (parcel.readInt() != 0) {
                    val size: Int = parcel.readInt()
                    ArrayList<FeaturedChip>(size).also { list ->
                        repeat(size) { list.add(FeaturedChip.CREATOR.createFromParcel(parcel)) }
                    }
                } else null
                val featuredImage: String? = parcel.readString()
                val hours: Hours? = if (parcel.readInt() != 0) Hours.CREATOR.createFromParcel(parcel) else null
                val itemID: String? = parcel.readString()
                val keyDetail: KeyDetail? = if (parcel.readInt() != 0) KeyDetail.CREATOR.createFromParcel(parcel) else null
                val latitude: Double? = if (parcel.readInt() != 0) parcel.readDouble() else null
                val longitude: Double? = if (parcel.readInt() != 0) parcel.readDouble() else null
                val name: String? = parcel.readString()
                val open24Hours: Boolean? = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val openSchedulingDepartmentID: String? = parcel.readString()
                val phone: String? = parcel.readString()
                val url: String? = parcel.readString()
                val wayfindingUrl: String? = parcel.readString()
                val wayfindingId: String? = parcel.readString()
                // The arguments are positional and must follow the constructor's parameter order.
                return PhysicianLocation(
                    allowVirtualVisits, address, address2, directions, distance, featuredChips,
                    featuredImage, hours, itemID, keyDetail, latitude, longitude, name, open24Hours,
                    openSchedulingDepartmentID, phone, url, wayfindingUrl, wayfindingId
                )
            }

            // The Parcelable contract requires this method, which returns an array of the
            // requested length with every slot null.
            override fun newArray(size: Int): Array<PhysicianLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
