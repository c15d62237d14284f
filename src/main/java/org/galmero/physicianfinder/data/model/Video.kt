/*
 * Holds one video entry as eight nullable strings, each defaulting to null, and carries it through
 * JSON and Android parcels. Moshi reads and writes it through VideoJsonAdapter, using the keys
 * given in each @Json. A parcel holds no names, so writeToParcel and createFromParcel must handle
 * the same eight fields in the same order.
 */
package org.galmero.physicianfinder.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "contentPath")
    val contentPath: String? = null,

    @Json(name = "fullPath")
    val fullPath: String? = null,

    @Json(name = "videoId")
    val videoId: String? = null,

    @Json(name = "__Name")
    val name: String? = null,

    @Json(name = "videoDescription")
    val videoDescription: String? = null,

    @Json(name = "linkText")
    val linkText: String? = null,

    @Json(name = "videoLink")
    val videoLink: String? = null,

    @Json(name = "_VideoLinksItem")
    val videoLinksItem: String? = null
):Parcelable {

    /**
     * Null properties are written as null strings and read back as null, so a round trip keeps all
     * eight values, nulls included.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentPath)
        parcel.writeString(fullPath)
        parcel.writeString(videoId)
        parcel.writeString(name)
        parcel.writeString(videoDescription)
        parcel.writeString(linkText)
        parcel.writeString(videoLink)
        parcel.writeString(videoLinksItem)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static field that the Parcelable framework looks
     * up to rebuild a Video.
     */
    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
