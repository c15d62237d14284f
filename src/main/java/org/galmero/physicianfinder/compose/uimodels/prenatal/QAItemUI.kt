/*
 * Holds one FAQ entry with its question, answer and an expanded flag, and parcels the five strings
 * in declaration order followed by the flag as 1 or 0.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

import android.os.Parcel
import android.os.Parcelable

data class QAItemUI constructor(
    val id: String,
    val name: String,
    val displayName: String,
    val question: String,
    val answer: String,
    var isExpanded: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(question)
        parcel.writeString(answer)
        // isExpanded is a var in the primary constructor, so it is part of equals and hashCode,
        // and toggling it changes the item's hash, for example while it sits in a HashSet.
        parcel.writeInt(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QAItemUI> {
        override fun createFromParcel(parcel: Parcel): QAItemUI {
            return QAItemUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QAItemUI?> {
            return arrayOfNulls(size)
        }
    }

}
