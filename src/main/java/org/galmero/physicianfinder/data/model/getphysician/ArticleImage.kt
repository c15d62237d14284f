/*
 * Holds an article image's alt text, path and title, all optional, and copies them to and from an
 * Android Parcel.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleImage(
    @Json(name = "imageAlt")
    val imageAlt: String? = null,
    @Json(name = "imagePath")
    val imagePath: String? = null,
    @Json(name = "imageTitle")
    val imageTitle: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Written as three strings in this order, with no flag or header; Article embeds this
        // sequence inline after its own flag.
        parcel.writeString(imageAlt)
        parcel.writeString(imagePath)
        parcel.writeString(imageTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<ArticleImage> = ArticleImageCreator()
    }

    class ArticleImageCreator : Creator<ArticleImage> {
        override fun createFromParcel(parcel: Parcel): ArticleImage? {
            // The read order must mirror writeToParcel, or the values land in the wrong fields.
            return ArticleImage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ArticleImage?> {
            return arrayOfNulls(size)
        }
    }
}
