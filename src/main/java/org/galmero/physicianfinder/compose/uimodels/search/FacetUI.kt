/*
 * Represents one search facet with optional id and text fields, an optional sort order, and a
 * mutable isSelected flag that the UI sets. writeToParcel and FacetParcelCreator must agree on
 * field order, and the nullable order is encoded with a presence flag.
 */
package org.galmero.physicianfinder.compose.uimodels.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FacetUI(
    val id: String? = null,
    val facet: String? = null,
    val title: String? = null,
    val description: String? = null,
    val order: Int? = null,
    var isSelected: Boolean = false // Allow the UI to set the facet(s) that are selected
) : Parcelable {
    class FacetParcelCreator : Parcelable.Creator<FacetUI> {
        override fun createFromParcel(parcel: Parcel): FacetUI {
            return FacetUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<FacetUI?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(facet)
        parcel.writeString(title)
        parcel.writeString(description)
        // A null order writes only a single 0 through the shared writeInt below, while a present
        // order writes 1 and then its value, so order 3 becomes 1, 3.
        val order_val: Int
        if (order == null) {
            order_val = 0
        } else {
            parcel.writeInt(1)
            order_val = order
        }
        parcel.writeInt(order_val)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacetUI> = FacetParcelCreator()
    }
}
