/*
 * Holds one article parsed from JSON, with all six fields optional, and flattens it into an
 * Android Parcel and back. A Parcel carries no field names, so writeToParcel and
 * ArticleCreator.createFromParcel must handle the fields in the same order.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Article(
    @Json(name = "articleImage")
    val articleImage: ArticleImage? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "publishDate")
    val publishDate: String? = null,
    @Json(name = "subTitle")
    val subTitle: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "url")
    val url: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // An int flag comes before the nested image: 0 means null and nothing follows, and 1 means
        // the image's three strings follow inline.
        if(articleImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            articleImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeString(publishDate)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<Article> = ArticleCreator()
    }

    class ArticleCreator : Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article? {
            return Article(
                if (parcel.readInt() == 0)
                    null
                else
                    ArticleImage.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }
}
