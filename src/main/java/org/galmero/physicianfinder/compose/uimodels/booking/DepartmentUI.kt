/*
 * Holds a department's ids, name, address parts, virtual-care flag and coordinates as an immutable
 * value that can be sent through an Android Parcel. displayAddress uses the virtual-care flag to
 * choose which address text to show. A Parcel is read back in sequence, with no field names, so
 * writeToParcel and DepartmentUICreator.createFromParcel must handle the fields in the same order.
 * equals, hashCode and toString each cover all eight constructor fields.
 */
package org.galmero.physicianfinder.compose.uimodels.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * When no coordinates are given, latLng defaults to 0.0, 0.0, and that value is parcelled and
 * compared like any other.
 */
class DepartmentUI(val idList: List<String>,
                   val name: String,
                   val displayAddressLine1: String,
                   val displayAddressLine2: String,
                   val cityState: String,
                   val shortDisplayAddress: String,
                   val isVirtualCareLocation: Boolean,
                   val latLng: LatLng = LatLng(0.0, 0.0)) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepartmentUI> = DepartmentUICreator()
    }
    /**
     * Returns the address shown for the department: the short display address for virtual care
     * locations, otherwise the first address line followed by the city+state
     */
    fun displayAddress(): String =
            if (isVirtualCareLocation) {
                shortDisplayAddress
            } else {
                "$displayAddressLine1\n$cityState"
            }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reader consumes these writes in this exact order, so adding, removing or reordering a
     * write needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(idList)
        parcel.writeString(name)
        parcel.writeString(displayAddressLine1)
        parcel.writeString(displayAddressLine2)
        parcel.writeString(cityState)
        parcel.writeString(shortDisplayAddress)
        // The Boolean travels as an Int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isVirtualCareLocation) 1 else 0)
        parcel.writeParcelable(latLng, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepartmentUI) return false

        if (idList != other.idList) return false
        if (name != other.name) return false
        if (displayAddressLine1 != other.displayAddressLine1) return false
        if (displayAddressLine2 != other.displayAddressLine2) return false
        if (cityState != other.cityState) return false
        if (shortDisplayAddress != other.shortDisplayAddress) return false
        if (isVirtualCareLocation != other.isVirtualCareLocation) return false
        if (latLng != other.latLng) return false

        return true
    }

    override fun hashCode(): Int {
        var result = idList.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + displayAddressLine1.hashCode()
        result = 31 * result + displayAddressLine2.hashCode()
        result = 31 * result + cityState.hashCode()
        result = 31 * result + shortDisplayAddress.hashCode()
        result = 31 * result + isVirtualCareLocation.hashCode()
        result = 31 * result + latLng.hashCode()
        return result
    }

    override fun toString(): String {
        return "DepartmentUI(idList=$idList, name=$name, displayAddressLine1=$displayAddressLine1, displayAddressLine2=$displayAddressLine2, cityState=$cityState, shortDisplayAddress=$shortDisplayAddress, isVirtualCareLocation=$isVirtualCareLocation, latLng=$latLng)"
    }


    class DepartmentUICreator : Parcelable.Creator<DepartmentUI> {
        override fun createFromParcel(parcel: Parcel): DepartmentUI {
            // Kotlin evaluates constructor arguments left to right, so each read takes the next
            // value in the order writeToParcel wrote it. Each !! throws if a read returns null.
            return DepartmentUI(parcel.createStringArrayList()!!,
                    parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
                    parcel.readString()!!, parcel.readInt() != 0,
                    parcel.readParcelable<LatLng>(DepartmentUI::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<DepartmentUI?> {
            return arrayOfNulls(size)
        }
    }
}
