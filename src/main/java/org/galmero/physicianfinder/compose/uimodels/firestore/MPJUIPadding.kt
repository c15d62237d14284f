/*
 * Carries four optional padding values and copies them through a Parcel, writing each nullable Int
 * as a flag followed by the value only when one is present. The reader and writer walk the sides
 * in the fixed order bottom, end, start, top, so a change to one side must be made in both.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MPJUIPadding(
    val bottom: Int? = null,
    val end: Int? = null,
    val start: Int? = null,
    val top: Int? = null
) : Parcelable {
    class MPJUIPaddingCreator : Parcelable.Creator<MPJUIPadding> {
        override fun createFromParcel(parcel: Parcel): MPJUIPadding {
            return MPJUIPadding(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MPJUIPadding?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJUIPadding> = MPJUIPaddingCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, bottom 8, end null, start 4, top null writes 1, 8, 0, 1, 4, 0.
        if (bottom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bottom)
        }
        if (end == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(end)
        }
        if (start == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(start)
        }
        if (top == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(top)
        }
    }

    override fun describeContents(): Int = 0
}
