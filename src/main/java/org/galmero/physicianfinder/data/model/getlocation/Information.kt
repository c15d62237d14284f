/*
 * Holds one piece of text content with its name, tab title and title, mapped from JSON keys of the
 * same names and parcelled as four strings.
 */
package org.galmero.physicianfinder.data.model.getlocation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Information(
        @Json(name = "informationContent")
        val informationContent: String? = null,
        @Json(name = "informationName")
        val informationName: String? = null,
        @Json(name = "informationTabTitle")
        val informationTabTitle: String? = null,
        @Json(name = "informationTitle")
        val informationTitle: String? = null
) : Parcelable {
    override fun describeContents(): Int {
return 0
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
parcel.writeString(informationContent)
parcel.writeString(informationName)
parcel.writeString(informationTabTitle)
parcel.writeString(informationTitle)
}

companion object CREATOR : Parcelable.Creator<Information> {
/**
 * Reads the strings in the order writeToParcel wrote them: content, name, tab title, title. All
 * four share one type, so a mismatch would not fail but would silently mix the fields.
 */
override fun createFromParcel(parcel: Parcel): Information {
return Information(
parcel.readString(),
parcel.readString(),
parcel.readString(),
parcel.readString()
)
}

override fun newArray(size: Int): Array<Information?> {
return arrayOfNulls(size)
}
}
}
