/*
 * Packs a document's three strings and its lists of MPJTabUI and MPJWeekUI entries into a Parcel
 * and rebuilds it. Each list is written as its size followed by that many nested records,
 * delegated to each entry's own writeToParcel. The creator reads the strings, then for each list
 * reads the count and calls the nested CREATOR that many times. The two sides must stay in the
 * same order: strings, then tabs, then weeks.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJDocumentUI(
    val description: String? = null,
    val name: String? = null,
    val rangeLabel: String? = null,
    val tabs: List<MPJTabUI> = emptyList(),
    val weeks: List<MPJWeekUI> = emptyList(),
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(name)
        out.writeString(rangeLabel)
        // Writing the count first tells the reader how many tab records follow. For example, 2
        // tabs write the int 2 and then two tab records, after which the weeks count comes. An
        // empty list writes 0 and no records.
        out.writeInt(tabs.size)
        tabs.forEach { it.writeToParcel(out, flags) }
        out.writeInt(weeks.size)
        weeks.forEach { it.writeToParcel(out, flags) }
    }

    class MPJDocumentUICreator: Parcelable.Creator<MPJDocumentUI> {
        override fun createFromParcel(parcel: Parcel): MPJDocumentUI {
            val description = parcel.readString()
            val name = parcel.readString()
            val rangeLabel = parcel.readString()
            val tabs: MutableList<MPJTabUI> = mutableListOf()
            // A count of 0 skips the loop and yields an empty list.
            val tabCount = parcel.readInt()
            for (i in 0 until tabCount) {
                // Each call consumes one whole tab record, so the next iteration starts at the
                // following tab.
                tabs.add(MPJTabUI.CREATOR.createFromParcel(parcel))
            }
            val weeks: MutableList<MPJWeekUI> = mutableListOf()
            val weekCount = parcel.readInt()
            // This loop starts only after every tab record has been read, since the weeks block
            // follows the tabs in the parcel.
            for (i in 0 until weekCount) {
                weeks.add(MPJWeekUI.CREATOR.createFromParcel(parcel))
            }

            return MPJDocumentUI(
                description = description,
                name = name,
                rangeLabel = rangeLabel,
                tabs = tabs,
                weeks = weeks
            )
        }

        override fun newArray(size: Int): Array<MPJDocumentUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR is the static field Android uses to rebuild MPJDocumentUI from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<MPJDocumentUI> = MPJDocumentUICreator()
    }
}
