/*
 * Holds one option with an ordering number, a name and two mutable flags. It exposes the name and
 * a flag through UiModel and parcels its fields as an int, a string and two ints.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

import android.os.Parcel
import android.os.Parcelable
import org.galmero.physicianfinder.compose.uimodels.UiModel

data class FilterSortOptionUI(val zOrder: Int,
                              val name: String,
                              var selected: Boolean = false,
                              var showDivider: Boolean = true) : UiModel, Parcelable {
    override val isEnabled: Boolean
        get() = showDivider

    override val label: String
        get() = name

    /**
     * Returns only the name, so string templates and logs show it instead of the generated
     * data-class text.
     */
    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(zOrder)
        parcel.writeString(name)
        // Booleans travel as 1 or 0; createFromParcel turns any nonzero value back into true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (showDivider) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FilterSortOptionUI> {
        /**
         * The name is asserted non-null, so reading a parcel whose name slot holds null would
         * throw here.
         */
        override fun createFromParcel(parcel: Parcel): FilterSortOptionUI {
            return FilterSortOptionUI(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FilterSortOptionUI?> {
            return arrayOfNulls(size)
        }
    }

}
