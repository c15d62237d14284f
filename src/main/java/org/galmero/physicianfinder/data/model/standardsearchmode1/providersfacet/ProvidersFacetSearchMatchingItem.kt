/*
 * Holds one provider search hit decoded from JSON by Moshi and lets it travel between Android
 * components as a Parcelable. Each JSON key maps onto a nullable property that defaults to null.
 * facet and geoDistance have no Json name, so Moshi reads them under their own property names, and
 * facet falls back to "Providers". writeToParcel writes the properties in declaration order, and
 * the Parcel constructor, reached through CREATOR, reads them back in exactly that order. items()
 * exposes physicianLocations as ItemLocation values for the ProvidersFacetContainer contract.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.Distinction
import org.galmero.physicianfinder.data.model.apidata.FeaturedChip
import org.galmero.physicianfinder.data.model.apidata.PhotoImage
import org.galmero.physicianfinder.data.model.apidata.PhysicianLocation
import org.galmero.physicianfinder.data.model.apidata.VisitTypeAlt
import org.galmero.physicianfinder.data.model.standardsearchmode1.ItemLocation

@JsonClass(generateAdapter = true)
data class ProvidersFacetSearchMatchingItem(
    @Json(name = "AlternateOnlineSchedulingMessage") val alternateOnlineSchedulingMessage: Boolean? = null,
    @Json(name = "AllowVirtualVisits") val allowVirtualVisits: Boolean? = null,
    @Json(name = "AreasOfFocus") val areasOfFocus: List<String>? = null,
    @Json(name = "EnableOnlineScheduling") val enableOnlineScheduling: Boolean? = null,
    @Json(name = "EnableAlternateOnlineScheduling") val enableAlternateOnlineScheduling: Boolean? = null,
    @Json(name = "EnableMyChartScheduling") val enableMyChartScheduling: Boolean? = null,
    @Json(name = "FeaturedChips") val featuredChips: List<FeaturedChip>? = null,
    @Json(name = "FirstName") val firstName: String? = null,
    @Json(name = "HasMyChart") val hasMyChart: Boolean? = null,
    @Json(name = "IsPartOfGalmeRoGroup") val isPartOfGalmeRoGroup: Boolean? = null,
    @Json(name = "ItemID") val itemID: String? = null,
    @Json(name = "LastName") val lastName: String? = null,
    @Json(name = "MyChartSchedulingURL") val myChartSchedulingURL: String? = null,
    @Json(name = "NPID") val nPID: String? = null,
    @Json(name = "PhotoImage") val photoImage: PhotoImage? = null,
    @Json(name = "PhysicianLocations") val physicianLocations: List<PhysicianLocation>? = null,
    @Json(name = "PreferredName") val preferredName: String? = null,
    @Json(name = "PrimarySpecialty") val primarySpecialty: String? = null,
    @Json(name = "Profession") val profession: List<String>? = null,
    @Json(name = "Ratings") val ratings: String? = null,
    @Json(name = "ReviewCount") val reviewCount: Int? = null,
    @Json(name = "SpecialtyTitle") val specialtyTitle: String? = null,
    @Json(name = "TogglePatientScheduling") val togglePatientScheduling: Boolean? = null,
    @Json(name = "UrlField") val urlField: String? = null,
    @Json(name = "Distinction") val distinction: Distinction? = null,
    @Json(name = "OSVisitTypes") val visitTypes: List<VisitTypeAlt>? = null,
    val facet: String = "Providers",
    val geoDistance: Double? = null) : ProvidersFacetContainer, Parcelable {
    // Reads back the stream written by writeToParcel, field by field in the same order, so adding
    // or reordering a property means changing both places. For nullable non-string values, the
    // leading int is a presence flag, and takeIf turns a 0 flag into null without reading more.
    // For example, allowVirtualVisits = false is written as 1, 0; the flag 1 passes, the next int
    // 0 becomes false. A null value is written as a single 0 and comes back as null.
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let {
            // The list size follows the presence flag. The ArrayList is presized and filled by
            // calling each element's creator size times, consuming the elements in the order they
            // were written.
            val size = parcel.readInt()
            ArrayList<FeaturedChip>(size).apply { repeat(size) { add(FeaturedChip.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { PhotoImage.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            ArrayList<PhysicianLocation>(size).apply { repeat(size) { add(PhysicianLocation.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Distinction.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            // VisitTypeAlt gets its creator through kotlinx.parcelize's parcelableCreator instead
            // of a CREATOR field like the other element types. The bytes it reads still have to
            // match what each element's writeToParcel produced.
            ArrayList<VisitTypeAlt>(size).apply { repeat(size) { add(parcelableCreator<VisitTypeAlt>().createFromParcel(parcel)) } }
        },
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
    ) {
    }

    // Builds a new list with one ItemLocation per physician location via toMapLocation, keeping
    // their order. When physicianLocations is null or empty, the result is an empty list, never
    // null.
    override fun items() = mutableListOf<ItemLocation>().let {
        physicianLocations?.forEach { physLoc ->
            it.add(physLoc.toMapLocation())
        }
        it
    }

    // Returns 0, so no special content kinds are reported for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Every write here is paired with a read in the Parcel constructor at the same position.
    // Booleans take two ints (flag, then 1 or 0). Nested parcelables and lists are preceded by a
    // flag. Strings and string lists go out with no flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        alternateOnlineSchedulingMessage.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt((if (nullable) 1 else 0))
            } else {
                parcel.writeInt(0)
            }
        }
        allowVirtualVisits.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt((if (nullable) 1 else 0))
            } else {
                parcel.writeInt(0)
            }
        }
        // writeStringList and writeString encode null themselves, so no presence flag is written
        // for them. The constructor reads them with createStringArrayList and readString.
        parcel.writeStringList(areasOfFocus)
        enableOnlineScheduling.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt((if (nullable) 1 else 0))
            } else {
                parcel.writeInt(0)
            }
        }
        enableAlternateOnlineScheduling.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt((if (nullable) 1 else 0))
            } else {
                parcel.writeInt(0)
            }
        }
        enableMyChartScheduling.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt((if (nullable) 1 else 0))
            } else {
                parcel.writeInt(0)
            }
        }
        // Writes the flag, then the size, then each chip's own data. The constructor needs the
        // size to know how many chips to read before the next field starts.
        featuredChips.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt(nullable.size)
                nullable.forEach {
                    it.writeToParcel(parcel, flags)
                }
            } else parcel.writeInt(0)
        }
        parcel.writeString(firstName)
        hasMyChart.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt((if (nullable) 1 else 0))
            } else {
                parcel.writeInt(0)
            }
        }
        isPartOfGalmeRoGroup.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt((if (nullable) 1 else 0))
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(itemID)
        parcel.writeString(lastName)
        parcel.writeString(myChartSchedulingURL)
        parcel.writeString(nPID)
        // A single nested object needs only the flag before its own data; no size is written.
        photoImage.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                nullable.writeToParcel(parcel, flags)
            } else parcel.writeInt(0)
        }
        physicianLocations.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt(nullable.size)
                nullable.forEach {
                    it.writeToParcel(parcel, flags)
                }
            } else parcel.writeInt(0)
        }
        parcel.writeString(preferredName)
        parcel.writeString(primarySpecialty)
        parcel.writeStringList(profession)
        parcel.writeString(ratings)
        // The flag lets a review count of 0 (written as 1, 0) be told apart from a missing count
        // (written as 0).
        reviewCount.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt(nullable)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(specialtyTitle)
        togglePatientScheduling.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt((if (nullable) 1 else 0))
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(urlField)
        distinction.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                nullable.writeToParcel(parcel, flags)
            } else parcel.writeInt(0)
        }
        // Written like featuredChips: a flag, the size, then each visit type writing itself.
        visitTypes.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeInt(nullable.size)
                nullable.forEach {
                    it.writeToParcel(parcel, flags)
                }
            } else parcel.writeInt(0)
        }
        // Written unconditionally because facet is non-null, matching the unflagged readString()!!
        // in the constructor.
        parcel.writeString(facet)
        geoDistance.let { nullable ->
            if (nullable != null) {
                parcel.writeInt(1)
                parcel.writeDouble(nullable)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProvidersFacetSearchMatchingItem> {
            override fun createFromParcel(parcel: Parcel): ProvidersFacetSearchMatchingItem {
                return ProvidersFacetSearchMatchingItem(parcel)
            }

            override fun newArray(size: Int): Array<ProvidersFacetSearchMatchingItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
