/*
 * Wraps one optional Video found under the JSON key values and serves as the element type of the
 * VideoItems list. It becomes Parcelable by writing the Video's own parcel form after a presence
 * flag.
 */
package org.galmero.physicianfinder.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoInterceptor(
    @Json(name = "values")
    val video: Video? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 or 1 marks whether a video follows
        val current = video
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            current.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoInterceptor> {
        /**
         * Reads the flag first. On 1, the next eight strings belong to the Video; on 0, nothing
         * more is read.
         */
        override fun createFromParcel(parcel: Parcel): VideoInterceptor {
            return VideoInterceptor(
                if (parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VideoInterceptor?> {
            return arrayOfNulls(size)
        }
    }
}
