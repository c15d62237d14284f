/*
 * Holds the details shown for one provider and flattens them by hand into an Android Parcel so the
 * object can be passed where a Parcelable is required. writeToParcel writes every field in a fixed
 * order, and ProviderUICreator reads them back in exactly that order, so the two must be changed
 * together. Nullable lists, numbers, booleans and the distinction are each preceded by an int
 * flag, 0 for null and 1 for present, and lists also carry a size. Nested items delegate to their
 * own writeToParcel and CREATOR. Strings and string lists rely on Parcel's own null encoding.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.providers

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI

/**
 * Data class representing provider details.
 */
@Keep
data class ProviderUI(
    val name: String?,
    val description: String? = null,
    val imagePath: String? = null,
    val locations: List<LocationDetailsUI>?,
    val reviewsList: List<ReviewUI>? = null,
    val reviewCount: Int? = null,
    val ratings: Float? = null,
    val providerId: String? = null,
    val degrees: List<String>? = null,
    val schools: List<String>? = null,
    val primarySpecialty: String? = null,
    val specialtyTitle: String? = null,
    val specialties: String? = null,
    val residencies: List<String>? = null,
    val fellowships: List<String>? = null,
    val affiliations: List<String>? = null,
    val certifications: String? = null,
    val urlField: String? = null,
    val yearSince: String? = null,
    val languagesSpoken: List<String>? = null,
    val isPartOfGalmeRoGroup: Boolean? = null,
    val enableOnlineScheduling: Boolean? = null,
    val enableMyChartScheduling: Boolean? = null,
    val myChartSchedulingURL: String? = null,
    val openSchedulingIds: List<String>? = null,
    val videoText:  String? = null,
    val videoUrl: String? = null,
    val allowVirtualVisits: Boolean = false,
    val departments: List<DepartmentUI>? = null,
    val scheduleDays: List<ScheduleDayUI>? = null,
    val distinction: DistinctionUI? = null,
    val hasMyChart: Boolean? = null,
    val visitTypes: List<VisitTypeUI>? = null,
): Parcelable {
    /**
     * Returning 0 reports that no special objects such as file descriptors are written into the
     * parcel.
     */
    override fun describeContents() = 0

    /**
     * The flags value is passed unchanged to every nested item so that they write under the same
     * conditions as this object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imagePath)

        // With two locations this writes 1, 2 and then two LocationDetailsUI records, while null
        // writes only 0. An empty list writes 1, 0 and is read back as an empty list, not as null.
        if (locations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locations.size)
            locations.forEach { it.writeToParcel(parcel, flags) }
        }

        if (reviewsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewsList.size)
            reviewsList.forEach { it.writeToParcel(parcel, flags) }
        }

        // The flag keeps a count of 0 apart from a missing count: 0 writes 1, 0, and null writes
        // just 0.
        if (reviewCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewCount)
        }

        if (ratings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(ratings)
        }

        parcel.writeString(providerId)
        // Parcel encodes a null list itself, and createStringArrayList reads it back as null, so
        // no presence flag is written for string lists or plain strings.
        parcel.writeStringList(degrees)
        parcel.writeStringList(schools)
        parcel.writeString(primarySpecialty)
        parcel.writeString(specialtyTitle)
        parcel.writeString(specialties)
        parcel.writeStringList(residencies)
        parcel.writeStringList(fellowships)
        parcel.writeStringList(affiliations)
        parcel.writeString(certifications)
        parcel.writeString(urlField)
        parcel.writeString(yearSince)
        parcel.writeStringList(languagesSpoken)

        // Each nullable Boolean takes up to two ints: null writes 0, true writes 1, 1, and false
        // writes 1, 0. The reader reverses this with != 0.
        if (isPartOfGalmeRoGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPartOfGalmeRoGroup) 1 else 0)
        }

        if (enableOnlineScheduling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableOnlineScheduling) 1 else 0)
        }

        if (enableMyChartScheduling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableMyChartScheduling) 1 else 0)
        }

        parcel.writeString(myChartSchedulingURL)
        parcel.writeStringList(openSchedulingIds)
        parcel.writeString(videoText)
        parcel.writeString(videoUrl)
        // allowVirtualVisits is not nullable, so it is written as a single int with no presence
        // flag.
        parcel.writeInt(if (allowVirtualVisits) 1 else 0)

        if (departments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(departments.size)
            departments.forEach { it.writeToParcel(parcel, flags) }
        }

        if (scheduleDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scheduleDays.size)
            scheduleDays.forEach { it.writeToParcel(parcel, flags) }
        }

        // A single object carries a presence flag but no size; its own writeToParcel follows the
        // flag directly.
        if (distinction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            distinction.writeToParcel(parcel, flags)
        }

        if (hasMyChart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMyChart) 1 else 0)
        }

        // visitTypes is the last field written, so any field added after it must also be read
        // after visitTypes in createFromParcel.
        if (visitTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visitTypes.size)
            visitTypes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Reads must mirror writeToParcel step for step. Reading one int too many or too few shifts
     * every later read onto the wrong data.
     */
    class ProviderUICreator: Parcelable.Creator<ProviderUI>{
        /**
         * Kotlin evaluates named arguments in the order they are written at the call site, so the
         * order of this list is the read order.
         */
        override fun createFromParcel(parcel: Parcel) =
            ProviderUI(
                name = parcel.readString(),
                description = parcel.readString(),
                imagePath = parcel.readString(),
                locations = if (parcel.readInt() == 0) null else {
                    // The size is read only after a nonzero flag, and only non-null lists are
                    // written with a size.
                    val size = parcel.readInt()
                    // The size read from the parcel is used as the initial capacity, and repeat
                    // then reads that many LocationDetailsUI records in sequence.
                    ArrayList<LocationDetailsUI>(size).also { list ->
                        repeat(size) { list.add(LocationDetailsUI.CREATOR.createFromParcel(parcel)) }
                    }
                },
                reviewsList = if (parcel.readInt() == 0) null else {
                    // Reviews follow the same flag, size and items layout as locations and are
                    // rebuilt through ReviewUI.CREATOR.
                    val size = parcel.readInt()
                    ArrayList<ReviewUI>(size).also { list ->
                        repeat(size) { list.add(ReviewUI.CREATOR.createFromParcel(parcel)) }
                    }
                },
                reviewCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                ratings = if (parcel.readInt() == 0) null else parcel.readFloat(),
                providerId = parcel.readString(),
                degrees = parcel.createStringArrayList(),
                schools = parcel.createStringArrayList(),
                primarySpecialty = parcel.readString(),
                specialtyTitle = parcel.readString(),
                specialties = parcel.readString(),
                residencies = parcel.createStringArrayList(),
                fellowships = parcel.createStringArrayList(),
                affiliations = parcel.createStringArrayList(),
                certifications = parcel.readString(),
                urlField = parcel.readString(),
                yearSince = parcel.readString(),
                languagesSpoken = parcel.createStringArrayList(),
                isPartOfGalmeRoGroup = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                enableOnlineScheduling = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                enableMyChartScheduling = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                myChartSchedulingURL = parcel.readString(),
                openSchedulingIds = parcel.createStringArrayList(),
                videoText = parcel.readString(),
                videoUrl = parcel.readString(),
                allowVirtualVisits = parcel.readInt() != 0,
                departments = if (parcel.readInt() == 0) null else {
                    // Departments are rebuilt through DepartmentUI.CREATOR with the same flag,
                    // size and items layout.
                    val size = parcel.readInt()
                    ArrayList<DepartmentUI>(size).also { list ->
                        repeat(size) { list.add(DepartmentUI.CREATOR.createFromParcel(parcel)) }
                    }
                },
                scheduleDays = if (parcel.readInt() == 0) null else {
                    // Schedule days are rebuilt through ScheduleDayUI.CREATOR with the same flag,
                    // size and items layout.
                    val size = parcel.readInt()
                    ArrayList<ScheduleDayUI>(size).also { list ->
                        repeat(size) { list.add(ScheduleDayUI.CREATOR.createFromParcel(parcel)) }
                    }
                },
                distinction = if (parcel.readInt() == 0) null else DistinctionUI.CREATOR.createFromParcel(parcel),
                hasMyChart = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                visitTypes = if (parcel.readInt() == 0) null else {
                    // Visit types are the last block in the parcel and are rebuilt through
                    // VisitTypeUI.CREATOR.
                    val size = parcel.readInt()
                    ArrayList<VisitTypeUI>(size).also { list ->
                        repeat(size) { list.add(VisitTypeUI.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

        /**
         * Supplies an array of the requested size filled with nulls, which Parcel fills when it
         * reads arrays of ProviderUI.
         */
        override fun newArray(size: Int) = arrayOfNulls<ProviderUI>(size)
    }

    /**
     * CREATOR is looked up by name when the parcel is read rather than called from Kotlin code,
     * which is why the unused warning is suppressed.
     */
    @Suppress("unused")
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderUI> = ProviderUICreator()
    }
}
