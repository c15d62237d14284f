/*
 * Describes one location with address lines, directions, distance, coordinates, opening hours,
 * phone, links and wayfinding identifiers, all nullable with null defaults and read from JSON
 * under the same key names. The object can be flattened into an Android Parcel and rebuilt:
 * writeToParcel and CREATOR.createFromParcel walk the seventeen properties in declaration order,
 * and the rebuilt object gets them back by position, so the two lists must stay aligned.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhysicianLocation(
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "address2")
    val address2: String? = null,
    @Json(name = "directions")
    val directions: String? = null,
    @Json(name = "distance")
    val distance: Double? = null,
    @Json(name = "featuredImage")
    val featuredImage: String? = null,
    @Json(name = "hours")
    val hours: Hours? = null,
    @Json(name = "itemID")
    val itemID: String? = null,
    @Json(name = "keyDetail")
    val keyDetail: KeyDetail? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "open24Hours")
    val open24Hours: Boolean? = null,
    @Json(name = "openSchedulingDepartmentID")
    val openSchedulingDepartmentID: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "wayfindingUrl")
    val wayfindingUrl: String? = null,
    @Json(name = "wayfindingId")
    val wayfindingId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go straight to writeString, which accepts null itself, while the nullable Double,
     * Boolean and nested values first get a 0 or 1 presence int and have their payload written
     * only after a 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(address)
        writeString(address2)
        writeString(directions)
        if (distance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(distance)
        }
        writeString(featuredImage)
        // Hours writes its own fields into the same parcel, so whatever it writes must be exactly
        // what Hours.CREATOR reads back at this point.
        if (hours == null) {
            writeInt(0)
        } else {
            writeInt(1)
            hours.writeToParcel(dest, flags)
        }
        writeString(itemID)
        if (keyDetail == null) {
            writeInt(0)
        } else {
            writeInt(1)
            keyDetail.writeToParcel(dest, flags)
        }
        if (latitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(latitude)
        }
        if (longitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(longitude)
        }
        writeString(name)
        // A present Boolean takes two ints, so false becomes 1 then 0, true becomes 1 then 1, and
        // null is a single 0; the reader treats any nonzero second int as true.
        if (open24Hours == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (open24Hours) 1 else 0)
        }
        writeString(openSchedulingDepartmentID)
        writeString(phone)
        writeString(url)
        writeString(wayfindingUrl)
        writeString(wayfindingId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhysicianLocation> = object :
            Parcelable.Creator<PhysicianLocation> {
            override fun createFromParcel(source: Parcel): PhysicianLocation {
                // Arguments are positional, so each read must sit at its property's declaration
                // index; one extra or missing readInt shifts every later value onto the wrong
                // field.
                return PhysicianLocation(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    if (source.readInt() == 0) null else Hours.CREATOR.createFromParcel(source),
                    source.readString(),
                    if (source.readInt() == 0) null else KeyDetail.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    if (source.readInt() == 0) null else (source.readInt() != 0),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            // Returns an array of size nulls, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<PhysicianLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
