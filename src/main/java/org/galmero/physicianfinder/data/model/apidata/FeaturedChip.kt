/*
 * Holds one chip's abstract, color, icon and title, read from JSON keys with capitalized names,
 * and flattens it into an Android Parcel and back. writeToParcel and the CREATOR's
 * createFromParcel must handle the fields in the same order: abstract, color, the optional icon,
 * then title. An int flag written before the icon tells the reader whether icon data follows.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedChip(
    @Json(name = "Abstract") val abstract: String? = null,
    @Json(name = "Color") val color: String? = null,
    @Json(name = "Icon") val icon: Icon? = null,
    @Json(name = "Title") val title: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FeaturedChip> {
        override fun createFromParcel(parcel: Parcel): FeaturedChip {
            val abstract = parcel.readString()
            val color = parcel.readString()
            // A zero flag means writeToParcel found no icon, so nothing is read for it and the
            // next string in the parcel is the title.
            val icon = if (parcel.readInt() == 0) null else Icon.CREATOR.createFromParcel(parcel)
            val arrayList = FeaturedChip(
                abstract,
                color,
                icon,
                parcel.readString()
            )
            return arrayList
        }

        override fun newArray(size: Int): Array<FeaturedChip?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(abstract)
        parcel.writeString(color)
        // Presence flag precedes the nested icon
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

}
