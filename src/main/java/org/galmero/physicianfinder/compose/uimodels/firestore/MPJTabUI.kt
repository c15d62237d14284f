/*
 * Holds a single tab's padding, sections and optional table, and converts it to and from an
 * Android Parcel. Both sides walk the fields in the same fixed order. A 0/1 flag comes before each
 * nullable nested object and a count before the section list.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJTabUI(
    val backgroundColor : String? = null,
    val name: String? = null,
    val itemId : String? = null,
    val uiTag : String? = null,
    val padding: MPJUIPadding? = null,
    val sections:List<MPJSectionUI> = listOf<MPJSectionUI>(),
    val table: MPJTableUI? = null,
    val zOrder : Int = -1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(name)
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        // Nested objects write into the same parcel right after their flag, so their own field
        // order must also match what their CREATOR reads.
        if (padding == null) {parcel.writeInt(0)} else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel, flags)
        }
        // With three sections this writes 3 followed by each section's data, and the reader then
        // loops over 1..3.
        parcel.writeInt(sections.size)
        sections.forEach {item -> item.writeToParcel(parcel, flags)}
        // The table flag comes after all section data, so the reader reaches it only after
        // consuming the whole list.
        if (table == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            table.writeToParcel(parcel, flags)
        }
        parcel.writeInt(zOrder)
    }

    companion object CREATOR : Parcelable.Creator<MPJTabUI> {
        override fun createFromParcel(parcel: Parcel): MPJTabUI {
            // readString returns null where writeString was given null, so the four string fields
            // come back with their nullability intact.
            return MPJTabUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) (null) else {MPJUIPadding.CREATOR.createFromParcel(parcel)}),
                buildList {
                    (1..parcel.readInt()).forEach { _ ->
                        add(MPJSectionUI.CREATOR.createFromParcel(parcel))
                    }
                },
                (if (parcel.readInt() == 0) null else {MPJTableUI.CREATOR.createFromParcel(parcel)}),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MPJTabUI?> {
            return arrayOfNulls(size)
        }
    }
}
