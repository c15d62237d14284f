/*
 * Describes a table's UI settings and copies them through an Android Parcel: identifiers, column
 * and row counts, a header, optional padding and a list of matrix entries. writeToParcel writes
 * the fields in one fixed order, and TableCreator.createFromParcel reads them back in that same
 * order. Adding, removing or reordering a field in one method without the other shifts every later
 * read. Nullable numbers and the padding carry a 0/1 presence flag before their value, and the
 * matrix is preceded by its size.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MPJTableUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val columns: Int? = null,
    val header: String? = null,
    val padding: MPJUIPadding? = null,
    val matrix: List<MPJMatrixUI> = emptyList(),
    val rows: Int? = null
): Parcelable {

    class TableCreator : Parcelable.Creator<MPJTableUI> {

        override fun createFromParcel(parcel: Parcel): MPJTableUI {
            val itemId = parcel.readString()
            val uiTag = parcel.readString()
            // Reads the presence flag first, and takes a second int as the value only when the
            // flag is nonzero; for example, columns = 3 is stored as 1, 3 and null as just 0.
            val columns = if (parcel.readInt() == 0) null else parcel.readInt()
            val header = parcel.readString()
            val padding = if (parcel.readInt() == 0) null else MPJUIPadding.CREATOR.createFromParcel(parcel)
            // The count written by writeToParcel tells how many matrix entries follow, and a count
            // of 0 gives an empty list.
            val matrixSize = parcel.readInt()
            val matrix = mutableListOf<MPJMatrixUI>()
            repeat(matrixSize) {
                matrix.add(MPJMatrixUI.CREATOR.createFromParcel(parcel))
            }
            val rows = if (parcel.readInt() == 0) null else parcel.readInt()
            return MPJTableUI(
                itemId = itemId,
                uiTag = uiTag,
                columns = columns,
                header = header,
                padding = padding,
                matrix = matrix,
                rows = rows
            )
        }

        override fun newArray(size: Int): Array<MPJTableUI?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        if (columns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(columns)
        }
        parcel.writeString(header)
        if(padding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel, flags)
        }
        parcel.writeInt(matrix.size)
        matrix.forEach { matrixItem ->
            matrixItem.writeToParcel(parcel, flags)
        }
        if (rows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rows)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJTableUI> = TableCreator()
    }
}
