/*
 * Moves a matrix cell's id, tag, nullable column and row, optional padding and value across a
 * Parcel. A nullable Int cannot be written as a single int, so column and row each get a presence
 * flag before the number, just as padding does.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJMatrixUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val column: Int? = null,
    val padding: MPJUIPadding? = null,
    val row: Int? = null,
    val value: String? = null
) : Parcelable {


    /**
     * The reads follow writeToParcel's order: column, padding, row, value. Each flag is read
     * before its value, so reading them out of order would shift every later field.
     */
    private constructor(eeducparcel: Parcel) : this(
        itemId = eeducparcel.readString(),
        uiTag = eeducparcel.readString(),
        column = if (eeducparcel.readInt() == 0) null else eeducparcel.readInt(),
        padding = if (eeducparcel.readInt() == 0) null else MPJUIPadding.CREATOR.createFromParcel(
            eeducparcel
        ),
        row = if (eeducparcel.readInt() == 0) null else eeducparcel.readInt(),
        value = eeducparcel.readString()
    )

    override fun writeToParcel(eeducparcel: Parcel, eeduci: Int) {
        eeducparcel.writeString(itemId)
        eeducparcel.writeString(uiTag)


        // For example, column = 3 writes 1 and then 3. column = null writes only 0, and the reader
        // then goes straight to the padding flag.
        when (column) {
            null -> eeducparcel.writeInt(0)
            else -> {
                eeducparcel.writeInt(1)
                eeducparcel.writeInt(column)
            }
        }
        when (padding) {
            null -> eeducparcel.writeInt(0)
            else -> {
                eeducparcel.writeInt(1)
                padding.writeToParcel(eeducparcel, eeduci)
            }
        }
        // Row comes after padding's bytes, so if padding writes and reads a different number of
        // values, row and value are misread.
        when (row) {
            null -> eeducparcel.writeInt(0)
            else -> {
                eeducparcel.writeInt(1)
                eeducparcel.writeInt(row)
            }
        }
        eeducparcel.writeString(value)
    }


    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJMatrixUI> = MatrixParcelCreator()

        class MatrixParcelCreator : Parcelable.Creator<MPJMatrixUI> {
            override fun createFromParcel(parcel: Parcel): MPJMatrixUI {
                return MPJMatrixUI(parcel)
            }

            override fun newArray(size: Int): Array<MPJMatrixUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
