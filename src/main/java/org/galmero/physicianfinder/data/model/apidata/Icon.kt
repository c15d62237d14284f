/*
 * Holds an image path plus its alt and title text, read from the "ImageAlt", "ImagePath" and
 * "ImageTitle" JSON keys with null defaults. It is Parcelable so it can be passed between Android
 * components.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Icon(
  @Json(name = "ImageAlt")
  val imageAlt: String? = null,
  @Json(name = "ImagePath")
  val imagePath: String? = null,
  @Json(name = "ImageTitle")
  val imageTitle: String? = null
) : Parcelable {

  /**
   * The write order must match the positional reads in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(imageAlt)
    parcel.writeString(imagePath)
    parcel.writeString(imageTitle)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Icon> {
    override fun createFromParcel(parcel: Parcel): Icon {
      return Icon(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Icon?> {
      return arrayOfNulls(size)
    }
  }
}
