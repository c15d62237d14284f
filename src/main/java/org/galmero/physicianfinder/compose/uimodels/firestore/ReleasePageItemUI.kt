/*
 * Carries one release page entry's title, tag, description, image and SVG URLs and a z-order, and
 * copies them to and from a Parcel. Fields are written and read back by position, so the creator's
 * argument order must match writeToParcel's write order exactly.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReleasePageItemUI(
    val title: String? = null,
    val uiTag: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val svgUrl: String? = null,
    val zOrder: Int = -1

) : Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReleasePageItemUI> = ReleasePageItemUICreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(uiTag)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(svgUrl)
        parcel.writeInt(zOrder)
     }

    class ReleasePageItemUICreator : Parcelable.Creator<ReleasePageItemUI> {
        override fun createFromParcel(parcel: Parcel): ReleasePageItemUI {
            // Constructor arguments are filled in the order they were written: title, uiTag,
            // description, imageUrl, svgUrl, then zOrder. A string written as null is read back as
            // null.
            return ReleasePageItemUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReleasePageItemUI?> {
            return arrayOfNulls(size)
        }

    }


}
