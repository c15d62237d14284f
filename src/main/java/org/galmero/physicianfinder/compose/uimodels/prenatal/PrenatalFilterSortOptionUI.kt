/*
 * Pairs a ClassFilterSortOption with a mutable selection flag and parcels both, storing the option
 * by its enum name.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

import android.os.Parcel
import android.os.Parcelable

data class PrenatalFilterSortOptionUI(
    var isSelected: Boolean,
    val option: ClassFilterSortOption
): Parcelable {
    /**
     * Gives a read-only view of isSelected. Because isSelected is a var in a data class, toggling
     * it changes equals and hashCode.
     */
    val selected: Boolean
        get() = isSelected

    class PrenatalFilterSortOptionUICreator: Parcelable.Creator<PrenatalFilterSortOptionUI> {
        override fun createFromParcel(parcel: Parcel): PrenatalFilterSortOptionUI {
            return PrenatalFilterSortOptionUI(
                parcel.readInt() != 0,
                ClassFilterSortOption.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PrenatalFilterSortOptionUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PrenatalFilterSortOptionUICreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(isSelected) 1 else 0)
        // The option is stored by name and restored with valueOf, so a name that no longer matches
        // a constant throws IllegalArgumentException when read.
        parcel.writeString(option.name)
    }
}
