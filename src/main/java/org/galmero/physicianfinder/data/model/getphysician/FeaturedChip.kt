/*
 * Holds one featured chip, with the JSON key abstract read into abstractText, and writes it to and
 * reads it from an Android Parcel in a fixed field order.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedChip(
    @Json(name = "abstract")
    val abstractText: String? = null,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "icon")
    val icon: Icon? = null,
    @Json(name = "title")
    val title: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(abstractText)
        parcel.writeString(color)
        // An int flag comes before the icon: 0 for null, and 1 when the icon's own writeToParcel
        // output follows, so the reader knows whether to call Icon.CREATOR.
        if(icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<FeaturedChip> = FeaturedChipCreator()
    }

    class FeaturedChipCreator : Creator<FeaturedChip> {
        override fun createFromParcel(parcel: Parcel): FeaturedChip? {
            // Reads abstractText, color, the flagged icon and title in exactly the order
            // writeToParcel wrote them.
            return FeaturedChip(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    Icon.CREATOR.createFromParcel(parcel),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FeaturedChip?> {
            return arrayOfNulls(size)
        }
    }
}
