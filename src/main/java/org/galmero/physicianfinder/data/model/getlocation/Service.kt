/*
 * Holds the five optional text fields of one service entry, read from JSON under the @Json key
 * names and passed between Android components as a Parcelable. writeToParcel and CREATOR must
 * agree on field order, because the parcel stores only the values in sequence.
 */
package org.galmero.physicianfinder.data.model.getlocation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Service(
@Json(name = "card_Image")
val cardImage: String? = null,
@Json(name = "description")
val description: String? = null,
@Json(name = "header")
val header: String? = null,
@Json(name = "link")
val link: String? = null,
@Json(name = "type")
val type: String? = null
) : Parcelable {
    /**
     * Zero, because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(cardImage)
            writeString(description)
            writeString(header)
            writeString(link)
            writeString(type)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Service> {
            // Reads the values back in writeToParcel's order into the positional constructor
            // parameters; a field written as null comes back as null.
            override fun createFromParcel(parcel: Parcel): Service {
                return Service(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Service?> {
                return arrayOfNulls(size)
            }
        }
    }

}
