/*
 * Holds one department's name, address, contact number, department number and optional hours for a
 * location, and converts them to and from a Parcel so the object can pass between Android
 * components. writeToParcel writes the fields in a fixed order, and the private constructor reads
 * them back in that same order.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.locations

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/******************************************************************************************
 * Defines the Department info we get for the Location
 * *****************************************************************************************/
@Keep
data class LocationDepartmentUI(
    val name: String? = null,
    val address: String? = null,
    val contactNumber: String? = null,
    val departmentNumber: String? = null,
    val hours: HoursInfoUI?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LocationDepartmentUI> {
        override fun createFromParcel(parcel: Parcel): LocationDepartmentUI {
            return LocationDepartmentUI(parcel)
        }

        override fun newArray(size: Int): Array<LocationDepartmentUI?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no field
     * names, so reordering either side would shift every later value into the wrong property.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        address = parcel.readString(),
        contactNumber = parcel.readString(),
        departmentNumber = parcel.readString(),
        hours = if (parcel.readInt() == 0) null else HoursInfoUI.CREATOR.createFromParcel(parcel)
    )

    /**
     * Nothing special such as a file descriptor is written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(contactNumber)
        parcel.writeString(departmentNumber)
        // Writes a presence marker before the optional hours. 0 means null and nothing follows,
        // while 1 means the hours' own fields come next, which is what the constructor checks
        // before it calls HoursInfoUI's creator.
        parcel.writeInt(if (hours == null) 0 else 1)
        hours?.writeToParcel(parcel, flags)
    }
}
