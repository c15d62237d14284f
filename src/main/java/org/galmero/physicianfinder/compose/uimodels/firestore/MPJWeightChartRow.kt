/*
 * Holds one display row with an id, a tag, colours kept as strings, a label, a value, optional
 * padding and a z-order, and copies it through a Parcel. The strings are written without flags,
 * the padding is nested behind a presence flag, and zOrder comes last. The creator reads in
 * exactly this sequence.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MPJWeightChartRow(
    val itemId: String? = null,
    val uiTag: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val label: String? = null,
    val padding: MPJUIPadding? = null,
    val value: String? = null,
    val zOrder: Int = -1
) : Parcelable {
    class MPJWeightChartRowCreator : Parcelable.Creator<MPJWeightChartRow> {
        override fun createFromParcel(parcel: Parcel): MPJWeightChartRow {
            return MPJWeightChartRow(
                itemId = parcel.readString(),
                uiTag = parcel.readString(),
                backgroundColor = parcel.readString(),
                textColor = parcel.readString(),
                label = parcel.readString(),
                padding = if (parcel.readInt() == 0) null else   MPJUIPadding.CREATOR.createFromParcel(parcel),
                value = parcel.readString(),
                zOrder = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MPJWeightChartRow?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJWeightChartRow> = MPJWeightChartRowCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(label)
        if (padding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel, flags)
        }
        parcel.writeString(value)
        // zOrder is non-nullable and defaults to -1, so it is written with no flag, and a row
        // built without one reads back as -1.
        parcel.writeInt(zOrder)
    }

    override fun describeContents(): Int = 0
}
