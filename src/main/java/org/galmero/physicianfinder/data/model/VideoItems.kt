/*
 * Holds the list of VideoInterceptor entries read from the JSON key Interceptors and passes it
 * between Android components as a Parcelable. The parcel form is a presence flag, then the list
 * size, then each interceptor's own flagged form in order. createFromParcel reads these back in
 * the same sequence.
 */
package org.galmero.physicianfinder.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoItems(
    @Json(name = "Interceptors")
    val videoInterceptors: List<VideoInterceptor>? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 or 1 marks whether a sized list follows
        val interceptors = videoInterceptors
        if (interceptors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the size even for an empty list keeps a null list and an empty list apart
            // after a round trip: null is written as 0, and an empty list as 1 followed by 0.
            parcel.writeInt(interceptors.size)
            for (interceptor in interceptors) {
                interceptor.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoItems> {
        override fun createFromParcel(parcel: Parcel): VideoItems {
            val list: ArrayList<VideoInterceptor>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var index = 0
                while (index != size) {
                    list.add(VideoInterceptor.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return VideoItems(list)
        }

        override fun newArray(size: Int): Array<VideoItems?> {
            return arrayOfNulls(size)
        }
    }
}
