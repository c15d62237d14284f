/*
 * Holds the display settings for a section description block (text, colors, padding and stacking
 * order) and lets Android pass it between components through a Parcel. The private Parcel
 * constructor reads values in exactly the order writeToParcel writes them. The companion CREATOR
 * is what the framework calls to rebuild an instance. Nullable padding travels as a presence flag
 * followed by its own fields.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MPJSectionDescriptionUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val backgroundColor: String? = null,
    val description: String? = null,
    val padding: MPJUIPadding? = null,
    val textColor: String? = null,
    val zOrder: Int = -1
) : Parcelable {
    /**
     * Arguments follow writeToParcel's order. The int before padding is a presence flag: 0 gives
     * null, and anything else reads the nested padding.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MPJUIPadding.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        parcel.writeString(backgroundColor)
        parcel.writeString(description)
        // Null padding writes only 0. Otherwise it writes 1 and then padding's own fields, so the
        // reader knows whether to call MPJUIPadding.CREATOR.
        if (padding == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel, flags)
        }
        parcel.writeString(textColor)
        parcel.writeInt(zOrder)
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<MPJSectionDescriptionUI> {
        override fun createFromParcel(parcel: Parcel): MPJSectionDescriptionUI {
            return MPJSectionDescriptionUI(parcel)
        }

        override fun newArray(size: Int): Array<MPJSectionDescriptionUI?> {
            return arrayOfNulls(size)
        }
    }
}
