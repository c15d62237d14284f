/*
 * Holds one department's address, contact number, name, number and optional working hours. These
 * are read from JSON through Moshi annotations and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must agree on field order: four strings, then a presence
 * int, then the nested hours written in place.
 */
package org.galmero.physicianfinder.data.model.getlocation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepartmentDirectory(
        @Json(name = "departmentAddress")
        val departmentAddress: String? = null,
        @Json(name = "departmentContactNumber")
        val departmentContactNumber: String? = null,
        @Json(name = "departmentName")
        val departmentName: String? = null,
        @Json(name = "departmentNumber")
        val departmentNumber: String? = null,
        @Json(name = "departmentWorkingHours")
        val departmentWorkingHours: DepartmentWorkingHours? = null
) : Parcelable {
    override fun describeContents(): Int {
return 0
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
parcel.writeString(departmentAddress)
parcel.writeString(departmentContactNumber)
parcel.writeString(departmentName)
parcel.writeString(departmentNumber)
// A leading int flag marks whether the working hours are present.
val hours = departmentWorkingHours
if (hours == null) {
parcel.writeInt(0)
} else {
parcel.writeInt(1)
hours.writeToParcel(parcel, flags)
}
}

companion object CREATOR : Parcelable.Creator<DepartmentDirectory> {
override fun createFromParcel(parcel: Parcel): DepartmentDirectory {
// Arguments are positional, so they follow the constructor order. A zero flag yields null without
// reading further; any other value lets the nested creator read the hours' seven strings.
return DepartmentDirectory(
parcel.readString(),
parcel.readString(),
parcel.readString(),
parcel.readString(),
if (parcel.readInt() == 0) null else DepartmentWorkingHours.CREATOR.createFromParcel(parcel)
)
}

override fun newArray(size: Int): Array<DepartmentDirectory?> {
return arrayOfNulls(size)
}
}
}
