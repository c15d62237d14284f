/*
 * Holds one dropdown entry for a prenatal location and flattens it into an Android Parcel field by
 * field. createFromParcel must read the optional location, the selected flag, the display name and
 * the category name in exactly the order writeToParcel writes them.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

import android.os.Parcel
import android.os.Parcelable

data class PrenatalLocationDropdownUI constructor(
    val location: PrenatalLocationUI?,
    private var isSelected: Boolean,
    val displayName: String,
    val classCategory: ClassCategory
) : Parcelable {

    fun isSelected() = isSelected

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks whether the nullable location follows
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(displayName)
        // The enum is written by constant name and rebuilt with enumValueOf, which throws if the
        // name matches no ClassCategory constant, so renaming a constant breaks reading parcels
        // that hold the old name.
        parcel.writeString(classCategory.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrenatalLocationDropdownUI> {
        override fun createFromParcel(parcel: Parcel): PrenatalLocationDropdownUI {
            return PrenatalLocationDropdownUI(
                if (parcel.readInt() == 0) null else PrenatalLocationUI.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                enumValueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PrenatalLocationDropdownUI?> {
            return arrayOfNulls(size)
        }
    }

}
