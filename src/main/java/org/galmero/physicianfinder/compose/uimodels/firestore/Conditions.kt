/*
 * Groups a list of RequiredInteraction entries, a list of badge strings and an optional allAtOnce
 * flag, and moves them through a Parcel. The interaction list is written as a count followed by
 * each element's own parcel data. The badges then use the Parcel string-list format, and the
 * boolean goes last behind a presence flag. CREATOR reads the same sequence back.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Conditions(
    val requiredInteractions: List<RequiredInteraction> = emptyList(),
    val requiredBadges: List<String> = emptyList(),
    val allAtOnce: Boolean? = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The count tells the reader how many elements to rebuild; an empty list writes 0 and
            // nothing else.
            writeInt(requiredInteractions.size)
            requiredInteractions.forEach { it.writeToParcel(dest, flags) }
            writeStringList(requiredBadges)
            // allAtOnce defaults to false but may be null: null writes 0, false writes 1 then 0,
            // and true writes 1 then 1.
            if (allAtOnce != null) {
                writeInt(1)
                writeInt(if (allAtOnce) 1 else 0)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Conditions> {
            override fun createFromParcel(source: Parcel): Conditions {
                // The badge list uses !! because createStringArrayList returns null only for a
                // null list, and writeToParcel always writes a non-null one.
                return Conditions(
                    requiredInteractions = mutableListOf<RequiredInteraction>().apply {
                        // repeat runs zero times for a count of 0, which yields an empty list.
                        repeat(source.readInt()) {
                            add(RequiredInteraction.CREATOR.createFromParcel(source))
                        }
                    },
                    requiredBadges = source.createStringArrayList()!!,
                    allAtOnce = if (source.readInt() == 0) null else source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Conditions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
