/*
 * Holds a physician's display data and flattens it into an Android Parcel, then rebuilds it
 * through the nested creator exposed as CREATOR. writeToParcel and createFromParcel must handle
 * fields in the same order, because a Parcel is read back strictly in sequence. Nullable booleans,
 * the distinction and the visit type list each get a presence int first: 0 for null, 1 otherwise.
 * Nested DistinctionUI and VisitTypeUI objects are written inline by their own writeToParcel and
 * read back through their CREATOR, so their layouts must stay in step with this one.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.providers

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PhysicianUI(
    val displayName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val photo: String? = null,
    val profession: List<String>? = null,
    val specialtyTitle: String? = null,
    val pageUrl: String? = null,
    val ratings: String? = null,
    val distance: String? = null,
    val hasMyChart: Boolean? = null,
    val allowVirtualVisits: Boolean? = null,
    val distinction: DistinctionUI? = null,
    val enableMyChartScheduling: Boolean? = null,
    val myChartSchedulingURL: String? = null,
    val visitTypes: List<VisitTypeUI>? = null,
    ) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(displayName)
        writeString(firstName)
        writeString(lastName)
        writeString(photo)
        // Paired with createStringArrayList in the creator, so no separate presence flag is
        // written here.
        writeStringList(profession)
        writeString(specialtyTitle)
        writeString(pageUrl)
        writeString(ratings)
        writeString(distance)

        // A null Boolean writes a single 0; true writes 1, 1 and false writes 1, 0, so non-null
        // values take two ints.
        if (hasMyChart == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasMyChart) 1 else 0)
        }

        if (allowVirtualVisits == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (allowVirtualVisits) 1 else 0)
        }

        // The distinction's fields follow the flag directly with no length prefix, so its creator
        // must read exactly what its writeToParcel wrote.
        if (distinction == null) {
            writeInt(0)
        } else {
            writeInt(1)
            distinction.writeToParcel(dest, flags)
        }

        if (enableMyChartScheduling == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (enableMyChartScheduling) 1 else 0)
        }

        writeString(myChartSchedulingURL)

        // A list of two visit types writes 1, 2, then each item's fields in turn; an empty list
        // writes 1, 0, so it comes back empty rather than null.
        if (visitTypes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(visitTypes.size)
            visitTypes.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class PhysicianUIParcelCreator : Parcelable.Creator<PhysicianUI> {
        override fun createFromParcel(dest: Parcel): PhysicianUI = with(dest) {
            // Arguments are positional in constructor order, which matches the write order above;
            // reading one field out of turn misaligns every later read.
            return PhysicianUI(
                readString(),
                readString(),
                readString(),
                readString(),
                createStringArrayList(),
                readString(),
                readString(),
                readString(),
                readString(),
                readInt().takeIf { it != 0 }?.let { readInt() != 0 },
                readInt().takeIf { it != 0 }?.let { readInt() != 0 },
                readInt().takeIf { it != 0 }?.let { DistinctionUI.CREATOR.createFromParcel(dest) },
                readInt().takeIf { it != 0 }?.let { readInt() != 0 },
                readString(),
                (readInt().takeIf { it != 0 }?.let {
                    // The presence flag is followed by the element count
                    val size = readInt()
                    // The list is presized to the count, and the loop reads exactly that many
                    // items so the parcel position ends just after the last one.
                    ArrayList<VisitTypeUI>(size).apply {
                        for (i in 0 until size) {
                            add(
                                VisitTypeUI.CREATOR.createFromParcel(dest)
                            )
                        }
                    }
                })
            )
        }

        override fun newArray(size: Int): Array<PhysicianUI?> = arrayOfNulls(size)
    }

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhysicianUI> = PhysicianUIParcelCreator()
    }

}
