/*
 * Holds the display settings for a section header (title text, colors, expand icon color, padding,
 * optional text size and stacking order) and round-trips it through an Android Parcel. Writing and
 * reading must walk the fields in the same order. The two nullable non-string values, padding and
 * textSize, each carry a leading 0/1 presence flag. The companion CREATOR is the framework's entry
 * point for rebuilding instances.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MPJSectionHeaderUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val backgroundColor: String? = null,
    val expandableIconColor: String? = null,
    val header: String? = null,
    val padding: MPJUIPadding? = null,
    val textColor: String? = null,
    val textSize: Int? = null,
    val zOrder: Int = -1
) : Parcelable {
    /**
     * Order read: five strings, padding flag plus padding, text color, textSize flag plus value,
     * then zOrder.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MPJUIPadding.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        parcel.writeString(backgroundColor)
        parcel.writeString(expandableIconColor)
        parcel.writeString(header)
        if (padding == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel, flags)
        }
        parcel.writeString(textColor)
        // A nullable Int cannot go straight into writeInt. For example, textSize 14 writes 1 then
        // 14, while null writes only 0, so the following read of zOrder stays aligned.
        if (textSize == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(textSize)
        }
        // zOrder is written unconditionally and last; it is -1 when never set.
        parcel.writeInt(zOrder)
    }

    override fun describeContents(): Int  = 0

    /**
     * The companion is named CREATOR so Parcelable lookup finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<MPJSectionHeaderUI> {
        override fun createFromParcel(parcel: Parcel): MPJSectionHeaderUI {
            return MPJSectionHeaderUI(parcel)
        }

        override fun newArray(size: Int): Array<MPJSectionHeaderUI?> {
            return arrayOfNulls(size)
        }
    }
}
