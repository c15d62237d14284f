/*
 * Carries a link's aria label, target, text and url as nullable strings that default to null,
 * mapped from the capitalised JSON keys by @Json. writeToParcel writes the four strings in
 * declaration order and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyDetail(
    @Json(name = "AriaLabel")
    val ariaLabel: String? = null,
    @Json(name = "Target")
    val target: String? = null,
    @Json(name = "Text")
    val text: String? = null,
    @Json(name = "Url")
    val url: String? = null
):Parcelable {
    /**
     * Returns zero because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelable: Parcel, p1: Int) {
        parcelable.writeString(this.ariaLabel)
        parcelable.writeString(this.target)
        parcelable.writeString(this.text)
        parcelable.writeString(this.url)
    }
    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<KeyDetail> = object : Parcelable.Creator<KeyDetail> {
            override fun createFromParcel(source: Parcel): KeyDetail {
                return KeyDetail(source.readString(),
                    source.readString(), source.readString(), source.readString())            }

            override fun newArray(size: Int): Array<KeyDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
