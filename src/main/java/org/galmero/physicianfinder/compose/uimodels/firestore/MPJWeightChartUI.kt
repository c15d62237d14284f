/*
 * Holds a weight chart's item id, tag, optional header row, list of rows and optional padding, and
 * copies them to and from an Android Parcel. writeToParcel and the nested creator must handle the
 * fields in the same order: two strings, a 0/1 flag before the header, a count before the rows,
 * then a 0/1 flag before the padding. Any change to one side must be matched on the other.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MPJWeightChartUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val headerRow: MPJWeightChartRow? = null,
    val rows: List<MPJWeightChartRow> = listOf(),
    val padding: MPJUIPadding? = null
) : Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJWeightChartUI> = MPJWeightChartUICreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        // A 0 or 1 marker comes before each nullable object so the reader knows whether that
        // object's fields follow. 1 is written only when the object's data comes next.
        if (headerRow == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            headerRow.writeToParcel(parcel, flags)
        }
        // The row count is written first so the reader knows how many row records to read back; an
        // empty list writes just 0.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (padding == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel, flags)
        }

    }

    class MPJWeightChartUICreator : Parcelable.Creator<MPJWeightChartUI> {
        override fun createFromParcel(parcel: Parcel): MPJWeightChartUI {
            val itemId = parcel.readString()
            val uiTag = parcel.readString()
            val hasRowHeaderObj = parcel.readInt()
            var headerRow: MPJWeightChartRow? = null
            if (hasRowHeaderObj != 0) {
                headerRow = MPJWeightChartRow.CREATOR.createFromParcel(parcel)
            }
            val rowItemCount = parcel.readInt()
            val rows = mutableListOf<MPJWeightChartRow>()

            for (i in 0..rowItemCount-1) {
                rows.add(MPJWeightChartRow.CREATOR.createFromParcel(parcel))
            }
            var padding: MPJUIPadding? = null
            val hasPaddingObj = parcel.readInt()
            if (hasPaddingObj != 0) {
                padding = MPJUIPadding.CREATOR.createFromParcel(parcel)
            }
            return MPJWeightChartUI(itemId, uiTag, headerRow, rows, padding )
        }

        override fun newArray(size: Int): Array<MPJWeightChartUI?> {
            return arrayOfNulls(size)
        }

    }


}
