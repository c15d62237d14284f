/*
 * Image metadata (alt text, path and title), all optional and null by default. It is mapped from
 * JSON and carried across Android components as a Parcelable.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
public data class Icon(
    @Json(name = "imageAlt")public val imageAlt:String? = null,
    @Json(name = "imagePath")public val imagePath:String? = null,
    @Json(name = "imageTitle")public val imageTitle: String? = null,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order. createFromParcel reads three strings by position, so
     * both sides must keep the order imageAlt, imagePath, imageTitle.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(imageAlt)
        parcel.writeString(imagePath)
        parcel.writeString(imageTitle)
    }

    companion object{
        class IconCreator : Parcelable.Creator<Icon> {
            override fun createFromParcel(parcel: Parcel): Icon {
                return Icon(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Icon?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<Icon> = IconCreator()

    }
}
