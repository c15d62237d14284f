/*
 * Holds a tab container's styling, padding and list of tabs, and converts it to and from an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads them back by
 * position in that same order. Any field that is added, removed or moved must therefore change on
 * both sides. Nullable numbers and the padding are preceded by a 0/1 presence flag, and the tab
 * list by its count, so the reader knows what to consume.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJTabContainerUI(
    val itemId : String? = null,
    val uiTag : String? = null,
    val backgroundColor : String? = null,
    val borderColor: String? = null,
    val borderThickness: Int? = null,
    val elevation: Int? = null,
    val isBorderPerforated: Boolean = false,
    val name: String? = null,
    val padding : MPJUIPadding? = null,
    val tabs : List<MPJTabContainerTabUI> = listOf<MPJTabContainerTabUI>(),
    val zOrder : Int = -1
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
        // A null borderThickness writes only the flag 0, while a value of 2 writes 1 then 2, so
        // the reader consumes the second int only after a nonzero flag.
        if (borderThickness == null) {parcel.writeInt(0)} else {
            parcel.writeInt(1)
            parcel.writeInt(borderThickness)
        }
        if (elevation == null) {parcel.writeInt(0)} else {
            parcel.writeInt(1)
            parcel.writeInt(elevation)
        }
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt((if (isBorderPerforated) 1 else 0))
        parcel.writeString(name)
        if (padding == null) {parcel.writeInt(0)} else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel, flags)
        }
        // The count is written first, then each tab writes its own fields in place. The reader
        // loops over 1..count, so a count of 0 gives the empty range 1..0 and an empty list.
        parcel.writeInt(tabs.size)
        tabs.forEach { item -> item.writeToParcel(parcel, flags) }
        // zOrder is not nullable, so it is written without a flag, and the default -1 is written
        // like any other value.
        parcel.writeInt(zOrder)
    }

    companion object CREATOR : Parcelable.Creator<MPJTabContainerUI> {
        override fun createFromParcel(parcel: Parcel): MPJTabContainerUI {
            // The constructor arguments are read by position, so their order here must match the
            // write order above exactly.
            return MPJTabContainerUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else {parcel.readInt()}),
                (if (parcel.readInt() == 0) null else {parcel.readInt()}),
                parcel.readInt() != 0,
                parcel.readString(),
                (if (parcel.readInt() == 0) null else {MPJUIPadding.CREATOR.createFromParcel(parcel)}),
                buildList {
                    (1..parcel.readInt()).forEach { _ ->
                        add(MPJTabContainerTabUI.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MPJTabContainerUI?> {
            return arrayOfNulls(size)
        }
    }
}
