/*
 * Holds opening times for each day as nullable strings, read from JSON keys with capitalized day
 * names. It satisfies OpeningHours by overriding that interface's day properties. It is also a
 * Parcelable, so it can be embedded in DepartmentDirectory's parcel.
 */
package org.galmero.physicianfinder.data.model.getlocation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.OpeningHours

@JsonClass(generateAdapter = true)
data class DepartmentWorkingHours(
        @Json(name = "Friday")
        override val friday: String? = null,
        @Json(name = "Monday")
        override val monday: String? = null,
        @Json(name = "Saturday")
        override val saturday: String? = null,
        @Json(name = "Sunday")
        override val sunday: String? = null,
        @Json(name = "Thursday")
        override val thursday: String? = null,
        @Json(name = "Tuesday")
        override val tuesday: String? = null,
        @Json(name = "Wednesday")
        override val wednesday: String? = null
) : Parcelable, OpeningHours {
    override fun describeContents(): Int {
return 0
}

/**
 * Days are written in alphabetical order, Friday first, which matches the constructor order that
 * createFromParcel relies on.
 */
override fun writeToParcel(parcel: Parcel, flags: Int) {
parcel.writeString(friday)
parcel.writeString(monday)
parcel.writeString(saturday)
parcel.writeString(sunday)
parcel.writeString(thursday)
parcel.writeString(tuesday)
parcel.writeString(wednesday)
}

companion object CREATOR : Parcelable.Creator<DepartmentWorkingHours> {
override fun createFromParcel(parcel: Parcel): DepartmentWorkingHours {
// Reads the seven strings by position, so reordering either the constructor parameters or the
// writes would shift days. Monday's value would then land in friday, for example.
return DepartmentWorkingHours(
parcel.readString(),
parcel.readString(),
parcel.readString(),
parcel.readString(),
parcel.readString(),
parcel.readString(),
parcel.readString()
)
}

override fun newArray(size: Int): Array<DepartmentWorkingHours?> {
return arrayOfNulls(size)
}
}
}
