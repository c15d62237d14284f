/*
 * Holds the five image attributes from the API as nullable strings. Each defaults to null, so a
 * missing JSON key leaves that field null. Moshi maps the capitalised JSON names through the @Json
 * annotations. The class is also sent through a Parcel, where writeToParcel and CREATOR must use
 * the same field order.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "ImageAlt")
    val imageAlt: String? = null,
    @Json(name = "ImagePath")
    val imagePath: String? = null,
    @Json(name = "ImageTitle")
    val imageTitle: String? = null,
    @Json(name = "ImageHeight")
    val imageHeight: String? = null,
    @Json(name = "ImageWidth")
    val imageWidth: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five strings in declaration order, and createFromParcel reads them back by
     * position. Adding, removing or reordering a field therefore means changing both methods
     * together. The flags argument is not used.
     */
    override fun writeToParcel(parcelable: Parcel, p1: Int) {
        parcelable.writeString(this.imageAlt)
        parcelable.writeString(this.imagePath)
        parcelable.writeString(this.imageTitle)
        parcelable.writeString(this.imageHeight)
        parcelable.writeString(this.imageWidth)
    }
    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image {
                return Image(source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }
}
