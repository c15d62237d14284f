/*
 * Holds the display fields of one MPJCtaUI item and makes them Parcelable, so the object can
 * travel through an Android Parcel. writeToParcel writes each field in a fixed order, and
 * MPJCtaUICreator reads them back in that same order to rebuild an equal object. The nullable
 * padding is written as a 0/1 presence flag, followed by its own fields when present. CREATOR is
 * where Android looks to find the creator.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJCtaUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val backgroundColor: String? = null,
    val navigationRoute: String? = null ,
    val padding: MPJUIPadding? = null,
    val sheetDetailsReference: String? = null,
    val text: String? = null,
    val textColor: String? = null,
    val zOrder: Int = -1
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel exactly, because a field added or moved on
     * only one side shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemId)
        out.writeString(uiTag)
        out.writeString(backgroundColor)
        out.writeString(navigationRoute)
        // A 0 means no padding and a 1 means padding follows, so the reader knows whether to call
        // the nested creator.
        if (padding == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            padding.writeToParcel(out, flags)
        }
        out.writeString(sheetDetailsReference)
        out.writeString(text)
        out.writeString(textColor)
        out.writeInt(zOrder)
    }

    class MPJCtaUICreator: Parcelable.Creator<MPJCtaUI> {
        override fun createFromParcel(parcel: Parcel): MPJCtaUI {
            return MPJCtaUI(
                itemId = parcel.readString(),
                uiTag = parcel.readString(),
                backgroundColor = parcel.readString(),
                navigationRoute = parcel.readString(),
                padding = if (parcel.readInt() == 0) { null } else {
                    // This consumes exactly the padding's fields, which leaves the parcel
                    // positioned at sheetDetailsReference.
                    MPJUIPadding.CREATOR.createFromParcel(parcel)
                },
                sheetDetailsReference = parcel.readString(),
                text = parcel.readString(),
                textColor = parcel.readString(),
                zOrder = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MPJCtaUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MPJCtaUI> = MPJCtaUICreator()
    }
}
