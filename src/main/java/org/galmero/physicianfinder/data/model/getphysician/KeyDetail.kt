/*
 * Describes a link with an aria label, target, text and url, all nullable strings that default to
 * null. It is built from JSON and passed between Android components as a Parcelable.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
public data class KeyDetail(
    @Json(name = "ariaLabel")public val ariaLabel:String? = null,
    @Json(name = "target")public val target:String? = null,
    @Json(name = "text")public val text: String? = null,
    @Json(name = "url")public val url: String? = null,
    
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here, ariaLabel, target, text, url, is the order KeyDetailCreator reads the
     * values back into the constructor by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ariaLabel)
        parcel.writeString(target)
        parcel.writeString(text)
        parcel.writeString(url)
    }

    companion object{
        class KeyDetailCreator : Parcelable.Creator<KeyDetail> {
            override fun createFromParcel(parcel: Parcel): KeyDetail {
                return KeyDetail(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<KeyDetail?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Exposed as a static field named CREATOR, which Android requires for unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KeyDetail> = KeyDetailCreator()

    }
}
