/*
 * Holds one physician record parsed from JSON by Moshi and lets it travel between Android
 * components as a Parcelable. writeToParcel and the CREATOR's createFromParcel must handle the
 * fields in exactly the same order. Each nullable Boolean, the distinction and the visit-type list
 * are written as a presence int (1 or 0), followed by the value only when it is present. The
 * reader checks that int before reading anything more.
 */
package org.galmero.physicianfinder.data.model.getlocation

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.PhysicianDistinction
import org.galmero.physicianfinder.data.model.apidata.VisitType

/**
 * Every property is nullable and defaults to null, so JSON keys that are absent leave the field
 * null. visitTypes is read from the JSON key osVisitTypes.
 */
@JsonClass(generateAdapter = true)
data class OfPhysician(
    @Json(name = "degree") val degree: List<String>? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "education") val education: List<String>? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "photo") val photo: String? = null,
    @Json(name = "npid") val npid: String? = null,
    @Json(name = "pageUrl") val pageUrl: String? = null,
    @Json(name = "profession") val profession: List<String>? = null,
    @Json(name = "ratings") val ratings: String? = null,
    @Json(name = "reviewCount") val reviewCount: String? = null,
    @Json(name = "speciality") val speciality: String? = null,
    @Json(name = "specialties") val specialties: List<String>? = null,
    @Json(name = "specialtyTitle") val specialtyTitle: String? = null,
    @Json(name = "yearSince") val yearSince: String? = null,
    @Json(name = "hasMyChart") val hasMyChart: Boolean? = null,
    @Json(name = "allowVirtualVisits") val allowVirtualVisits: Boolean? = null,
    @Json(name = "distinction") val distinction: PhysicianDistinction? = null,
    @Json(name = "enableMyChartScheduling") val enableMyChartScheduling: Boolean? = null,
    @Json(name = "myChartSchedulingURL") val myChartSchedulingURL: String? = null,
    @Json(name = "osVisitTypes") val visitTypes: List<VisitType>? = null
) : Parcelable {
    /**
     * Returns 0, which reports no file descriptors among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format that createFromParcel reads. Reordering, adding or
     * removing a write without the same change on the reading side shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(degree)
        out.writeString(description)
        out.writeStringList(education)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(photo)
        out.writeString(npid)
        out.writeString(pageUrl)
        out.writeStringList(profession)
        out.writeString(ratings)
        out.writeString(reviewCount)
        out.writeString(speciality)
        out.writeStringList(specialties)
        out.writeString(specialtyTitle)
        out.writeString(yearSince)
        // A null Boolean is written as a single 0. A present value is written as 1 and then its
        // value, so false becomes 1, 0 and true becomes 1, 1.
        hasMyChart?.let {
            out.writeInt(1)
            out.writeInt(if(it) 1 else 0)
        } ?: out.writeInt(0)
        allowVirtualVisits?.let {
            out.writeInt(1)
            out.writeInt(if(it) 1 else 0)
        } ?: out.writeInt(0)
        // After the flag, distinction writes its own fields straight into this parcel.
        // PhysicianDistinction.CREATOR must read them back in the same order.
        distinction?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        enableMyChartScheduling?.let {
            out.writeInt(1)
            out.writeInt(if(it) 1 else 0)
        } ?: out.writeInt(0)
        out.writeString(myChartSchedulingURL)
        // The list is written as a flag, then its size, then each element's fields back to back,
        // with no per-element null marker. Two visit types therefore produce 1, 2, then both
        // elements' data.
        visitTypes?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { it.writeToParcel(out, flags)}
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfPhysician> = object : Parcelable.Creator<OfPhysician> {
            override fun createFromParcel(parcel: Parcel): OfPhysician {
                // Kotlin evaluates these named arguments in the order written, so they consume the
                // parcel in the same sequence writeToParcel produced. For each flagged field, the
                // first readInt is the presence flag and the second is the Boolean value. A flag
                // of 0 reads nothing further.
                return OfPhysician(
                    degree = parcel.createStringArrayList(),
                    description = parcel.readString(),
                    education = parcel.createStringArrayList(),
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    photo = parcel.readString(),
                    npid = parcel.readString(),
                    pageUrl = parcel.readString(),
                    profession = parcel.createStringArrayList(),
                    ratings = parcel.readString(),
                    reviewCount = parcel.readString(),
                    speciality = parcel.readString(),
                    specialties = parcel.createStringArrayList(),
                    specialtyTitle = parcel.readString(),
                    yearSince = parcel.readString(),
                    hasMyChart = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    allowVirtualVisits = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    distinction = if(parcel.readInt() == 0) null else PhysicianDistinction.CREATOR.createFromParcel(parcel),
                    enableMyChartScheduling = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    myChartSchedulingURL = parcel.readString(),
                    visitTypes = if(parcel.readInt() == 0) null else ArrayList<VisitType>().apply {
                        // The count is read only after a nonzero flag, which matches the size
                        // written after the 1. A count of 0 gives an empty list rather than null.
                        val count = parcel.readInt()
                        (0 until count).forEach {
                            // Each element is rebuilt by the creator that parcelableCreator
                            // returns for VisitType, in the order the elements were written.
                            add(parcelableCreator<VisitType>().createFromParcel(parcel))
                        }
                    }
                )
            }

            // Returns an array of nulls for the requested size, which the platform can then fill.
            override fun newArray(size: Int): Array<OfPhysician?> {
                return arrayOfNulls(size)
            }

        }
    }
}
