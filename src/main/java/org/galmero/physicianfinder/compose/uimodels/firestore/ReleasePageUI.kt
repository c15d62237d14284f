/*
 * Describes a release page, with its tag, page number, texts, image and SVG URLs, nested item list
 * and z-order, and copies it to and from a Parcel. The nullable Long fields and the item list each
 * get a 0/1 presence flag first, because writeLong has no way to store null; the list also carries
 * its size. The creator reads fields in exactly the order writeToParcel writes them. Each nested
 * item is handed to ReleasePageItemUI's own writeToParcel and creator.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReleasePageUI(
    val uiTag: String? = null,
    val pageNumber: Long? = null,
    val headerText: String? = null,
    val description: String? = null,
    val footerText: String? = null,
    val ctaText: String? = null,
    val imageUrl: String? = null,
    val svgUrl: String? = null,
    val listItems: List<ReleasePageItemUI>? = null,
    val zOrder: Long? = null

) : Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReleasePageUI> = ReleasePageUICreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uiTag)
        // A pageNumber of 5 is written as 1 then 5L. A null pageNumber writes only 0 and no long,
        // so the reader must check the flag before reading a long.
        if (pageNumber == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(pageNumber)
        }
        parcel.writeString(headerText)
        parcel.writeString(description)
        parcel.writeString(footerText)
        parcel.writeString(ctaText)
        parcel.writeString(imageUrl)
        parcel.writeString(svgUrl)
        // A null list and an empty list stay distinct. Null writes 0, while an empty list writes 1
        // then a size of 0. The reader restores null or an empty list to match.
        if (listItems == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(listItems.size)
            listItems.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (zOrder == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(zOrder)
        }

    }

    class ReleasePageUICreator : Parcelable.Creator<ReleasePageUI> {
        override fun createFromParcel(parcel: Parcel): ReleasePageUI {
            val uiTag = parcel.readString()
            val hasPageNumber = parcel.readInt()
            var pageNumber: Long? = null
            if (hasPageNumber != 0) {
                pageNumber = parcel.readLong()
            }
            val headerText = parcel.readString()
            val description = parcel.readString()
            val footerText = parcel.readString()
            val ctaText = parcel.readString()
            val imageUrl = parcel.readString()
            val svgUrl = parcel.readString()

            var listItems : MutableList<ReleasePageItemUI>? = null
            val hasListItem = parcel.readInt()
            if (hasListItem != 0) {
                val listItemCount = parcel.readInt()
                listItems = mutableListOf<ReleasePageItemUI>()
                // For a count of 0 the range 0..-1 is empty, so no items are read.
                for (i in 0..listItemCount-1) {
                    listItems.add(ReleasePageItemUI.CREATOR.createFromParcel(parcel))
                }
            }
            var zOrder: Long? = null
            // This flag is read inline rather than stored in a variable; it pairs with the zOrder
            // marker, which is written last.
            if (parcel.readInt() != 0) {
                zOrder = parcel.readLong()
            }
            return ReleasePageUI(
                uiTag,
                pageNumber,
                headerText,
                description,
                footerText,
                ctaText,
                imageUrl,
                svgUrl,
                listItems,
                zOrder
            )
        }

        override fun newArray(size: Int): Array<ReleasePageUI?> {
            return arrayOfNulls(size)
        }

    }


}
