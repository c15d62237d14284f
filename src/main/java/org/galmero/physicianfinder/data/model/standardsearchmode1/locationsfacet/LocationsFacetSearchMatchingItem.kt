/*
 * Holds one location returned by a locations-facet search, filled from JSON through a
 * Moshi-generated adapter and passed between Android components as a Parcelable. For the facet, it
 * exposes itself as a single ItemLocation through getMatchingItems. The Parcelable support is
 * written by hand: writeToParcel and ParcelCreator.createFromParcel walk the fields in constructor
 * order and must agree exactly, value by value. Nullable non-string values carry an int presence
 * flag ahead of the data, where 0 means null and 1 means the data follows.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.ApiCallToAction
import org.galmero.physicianfinder.data.model.apidata.AssociatedPhysician
import org.galmero.physicianfinder.data.model.apidata.AssociatedServices
import org.galmero.physicianfinder.data.model.apidata.FeaturedChip
import org.galmero.physicianfinder.data.model.apidata.Hours
import org.galmero.physicianfinder.data.model.apidata.Image
import org.galmero.physicianfinder.data.model.apidata.KeyDetail
import org.galmero.physicianfinder.data.model.standardsearchmode1.ItemLocation

@JsonClass(generateAdapter = true)
data class LocationsFacetSearchMatchingItem(
    @Json(name = "Address") val address: String? = null,
    @Json(name = "Address2") val address2: String? = null,
    @Json(name = "AssociatedPhysicians") val associatedPhysicians: List<AssociatedPhysician>? = null,
    @Json(name = "AssociatedServices") val associatedServices: List<AssociatedServices>? = null,
    @Json(name = "Directions") val directions: String? = null,
    @Json(name = "FeaturedImage") val featuredImage: Image? = null,
    @Json(name = "FeaturedChips") val featuredChips: List<FeaturedChip>? = null,
    @Json(name = "Hours") val hours: Hours? = null,
    @Json(name = "IsGalmeRoLocation") val isGalmeRoLocation: Boolean? = null,
    @Json(name = "ItemID") val itemID: String? = null,
    @Json(name = "KeyDetail") val keyDetail: KeyDetail? = null,
    @Json(name = "Latitude") val latitude: Double? = null,
    @Json(name = "LocationContactFax") val locationContactFax: String? = null,
    @Json(name = "LocationContactPhone") val locationContactPhone: String? = null,
    @Json(name = "LocationID") val locationID: String? = null,
    @Json(name = "LocationTypes") val locationTypes: List<String>? = null,
    @Json(name = "Longitude") val longitude: Double? = null,
    @Json(name = "Name") val name: String? = null,
    @Json(name = "Open24Hours") val open24Hours: Boolean? = null,
    @Json(name = "OpenSchedulingDepartmentID") val openSchedulingDepartmentID: String? = null,
    @Json(name = "PageURL") val pageURL: String? = null,
    @Json(name = "PrimaryCallToAction") val primaryCallToAction: ApiCallToAction? = null,
    @Json(name = "SecondaryCallToAction") val secondaryCallToAction: ApiCallToAction? = null,
    val geoDistance: Double? = null,
) : Parcelable, LocationsFacetSource {
    // Carries only coordinates, both address lines, location types and name into the single
    // ItemLocation; physicians, hours, calls to action and the other fields are dropped here.
    override fun getMatchingItems(): List<ItemLocation> = mutableListOf(
        ItemLocation(latitude, longitude, address, address2, locationTypes, name),
    )

    // The write order must match the argument order that ParcelCreator reads; adding, removing or
    // reordering a field means changing both places at the same position, or every later value is
    // read from the wrong bytes. Strings go through writeString, which records null itself, so
    // they get no separate flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(address2)
        parcel.run {
            if (associatedPhysicians == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A list is stored as flag, element count, then each element's own parcel data;
                // for example, two physicians give 1, 2 and then two element payloads.
                writeInt(associatedPhysicians.size)
                associatedPhysicians.forEach { associatedPhysician ->
                    associatedPhysician.writeToParcel(this, flags)
                }
            }
        }
        parcel.run {
            if (associatedServices == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(associatedServices.size)
                associatedServices.forEach { associatedService ->
                    associatedService.writeToParcel(this, flags)
                }
            }
        }
        parcel.writeString(directions)
        parcel.run {
            if (featuredImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object writes its own fields here, so its layout must match what
                // Image.CREATOR reads back.
                featuredImage.writeToParcel(this, flags)
            }
        }
        parcel.run {
            if (featuredChips == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(featuredChips.size)
                featuredChips.forEach { featuredChip ->
                    featuredChip.writeToParcel(this, flags)
                }
            }
        }
        parcel.run {
            if (hours == null) {
                writeInt(0)
            } else {
                writeInt(1)
                hours.writeToParcel(this, flags)
            }
        }
        parcel.run {
            if (isGalmeRoLocation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A Boolean takes two ints: true gives 1,1, false gives 1,0 and null gives a
                // single 0.
                writeInt(if (isGalmeRoLocation) 1 else 0)
            }
        }
        parcel.writeString(itemID)
        parcel.run {
            if (keyDetail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                keyDetail.writeToParcel(this, flags)
            }
        }
        parcel.run {
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Doubles follow the same scheme; a latitude of 0.0 is still written as present (1
                // then 0.0), which keeps it distinct from null.
                writeDouble(latitude)
            }
        }
        parcel.writeString(locationContactFax)
        parcel.writeString(locationContactPhone)
        parcel.writeString(locationID)
        // writeStringList writes its own length marker, including for a null list, so there is no
        // presence flag; createStringArrayList reads it back.
        parcel.writeStringList(locationTypes)
        parcel.run {
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
        }
        parcel.writeString(name)
        parcel.run {
            if (open24Hours == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (open24Hours) 1 else 0)
            }
        }
        parcel.writeString(openSchedulingDepartmentID)
        parcel.writeString(pageURL)
        parcel.run {
            if (primaryCallToAction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                primaryCallToAction.writeToParcel(this, flags)
            }
        }
        parcel.run {
            if (secondaryCallToAction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                secondaryCallToAction.writeToParcel(this, flags)
            }
        }
        // geoDistance is written last and must stay last in createFromParcel too.
        parcel.run {
            if (geoDistance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(geoDistance)
            }
        }
    }

    // Returns 0 because nothing in the flattened form needs special handling such as file
    // descriptors.
    override fun describeContents(): Int =
        0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationsFacetSearchMatchingItem> = ParcelCreator()
    }

    // Builds the object by passing constructor arguments positionally, each read straight from the
    // parcel; Kotlin evaluates arguments left to right, so the reads happen in the same order
    // writeToParcel wrote them.
    class ParcelCreator : Parcelable.Creator<LocationsFacetSearchMatchingItem> {
        override fun createFromParcel(parcel: Parcel): LocationsFacetSearchMatchingItem =
            LocationsFacetSearchMatchingItem(
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // A 0 flag yields null; otherwise the count is read and exactly that many
                    // elements are decoded through the creator that parcelableCreator resolves for
                    // the element type.
                    if (readInt() == 0) null
                    else {
                        // Element count, followed by each element
                        val size = readInt()
                        // The list is created with the read count as its initial capacity, then
                        // filled by repeat, so an empty list (flag 1, count 0) comes back as an
                        // empty list, not null.
                        ArrayList<AssociatedPhysician>(size).apply {
                            repeat(size) { add(parcelableCreator<AssociatedPhysician>().createFromParcel(parcel)) }
                        }
                    }
                },
                parcel.run {
                    if (readInt() == 0) null
                    else {
                        val size = readInt()
                        ArrayList<AssociatedServices>(size).apply {
                            repeat(size) { add(parcelableCreator<AssociatedServices>().createFromParcel(parcel)) }
                        }
                    }
                },
                parcel.readString(),
                parcel.run {
                    // Single nested objects use the flag check and then the type's own CREATOR,
                    // which consumes exactly the bytes that type's writeToParcel produced.
                    if (readInt() == 0) null
                    else Image.CREATOR.createFromParcel(parcel)
                },
                parcel.run {
                    if (readInt() == 0) null
                    else {
                        val size = readInt()
                        ArrayList<FeaturedChip>(size).apply {
                            repeat(size) { add(FeaturedChip.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                },
                parcel.run {
                    if (readInt() == 0) null
                    else Hours.CREATOR.createFromParcel(parcel)
                },
                parcel.run {
                    // After a 1 flag, any nonzero int becomes true and 0 becomes false, matching
                    // the two-int encoding used for isGalmeRoLocation.
                    if (readInt() == 0) null
                    else readInt() != 0
                },
                parcel.readString(),
                parcel.run {
                    if (readInt() == 0) null
                    else KeyDetail.CREATOR.createFromParcel(parcel)
                },
                parcel.run {
                    if (readInt() == 0) null
                    else readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.run {
                    if (readInt() == 0) null
                    else readDouble()
                },
                parcel.readString(),
                parcel.run {
                    // The same flag-then-int decoding restores open24Hours.
                    if (readInt() == 0) null
                    else readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // Primary and secondary calls to action both use ApiCallToAction.CREATOR, in
                    // that order.
                    if (readInt() == 0) null
                    else ApiCallToAction.CREATOR.createFromParcel(parcel)
                },
                parcel.run {
                    if (readInt() == 0) null
                    else ApiCallToAction.CREATOR.createFromParcel(parcel)
                },
                parcel.run {
                    // The final read is geoDistance, which consumes the last value that
                    // writeToParcel wrote.
                    if (readInt() == 0) null
                    else readDouble()
                },
            )

        /**
         * Returns an array of the requested length with every slot null, for the platform to fill
         * when it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<LocationsFacetSearchMatchingItem?> =
            arrayOfNulls(size)
    }
}
