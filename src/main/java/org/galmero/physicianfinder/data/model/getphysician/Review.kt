/*
 * Holds one review's body, creation string, display name and rating. Moshi decodes it from JSON,
 * and it passes between Android components as a Parcelable, so writeToParcel and the private
 * Parcel constructor must keep the same field order.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Review(
    @Json(name = "body")
    val body: String? = null,
    @Json(name = "created")
    val created: String? = null,
    @Json(name = "formattedDisplayName")
    val formattedDisplayName: String? = null,
    @Json(name = "rating")
    val rating: Double? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel): Review {
            return Review(parcel)
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads three strings and then a presence flag. Only a nonzero flag is followed by a double,
     * so a 0 gives a null rating.
     */
    private constructor(parcel: Parcel) : this(
        body = parcel.readString(),
        created = parcel.readString(),
        formattedDisplayName = parcel.readString(),
        rating = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.body)
        dest.writeString(this.created)
        dest.writeString(this.formattedDisplayName)
        // A rating of 4.5 writes 1 and then 4.5, while a null rating writes only 0.
        if (this.rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.rating)
        }
    }
}
