package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleImage(
    @Json(name = "ImageAlt") val imageAlt: String? = null,
    @Json(name = "ImagePath") val imagePath: String? = null,
    @Json(name = "ImageTitle") val imageTitle: String? = null
)  : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleImage> = ArticleImageCreator()
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The fields are written in the same order that createFromParcel reads them. Reordering only
     * one side would load values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageAlt)
        parcel.writeString(imagePath)
        parcel.writeString(imageTitle)
    }

    class ArticleImageCreator : Parcelable.Creator<ArticleImage> {
        override fun createFromParcel(source: Parcel): ArticleImage {
            return ArticleImage(source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<ArticleImage?> {
            return arrayOfNulls(size)
        }
    }
}
