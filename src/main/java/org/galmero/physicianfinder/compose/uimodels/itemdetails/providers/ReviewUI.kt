/*
 * Holds one review's display fields and writes them to a Parcel in a fixed order that the nested
 * creator reads back the same way. Strings are written directly, while the rating gets a presence
 * flag so that null survives the round trip.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.providers

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReviewUI(
    val body: String? = null,
    val created: String? = null,
    val formattedDisplayName: String? = null,
    val rating: Double? = null,
    val fsTagReviewer: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
       writeString(body)
        writeString(created)
        writeString(formattedDisplayName)

        // A null rating writes only 0; a rating of 4.5 writes 1 followed by the double 4.5.
        if (rating == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(rating)
        }

        writeString(fsTagReviewer)
    }

    class ReviewUIParcelCreator : Parcelable.Creator<ReviewUI> {
        override fun createFromParcel(dest: Parcel): ReviewUI = with(dest) {
            return ReviewUI(
                readString(),
                readString(),
                readString(),
                readInt().takeIf { it != 0 }?.let { readDouble() },
                readString()
            )
        }

        override fun newArray(size: Int): Array<ReviewUI?> = arrayOfNulls(size)
    }

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewUI> = ReviewUIParcelCreator()
    }
}
