/*
 * Holds an image's alt text, path and title, mapped to capitalised JSON keys for Moshi and
 * flattened to a Parcel as three strings.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoImage(
    @Json(name="ImageAlt")
    val imageAlt: String? = null,
    @Json(name="ImagePath")
    val imagePath: String? = null,
    @Json(name="ImageTitle")
    val imageTitle: String? = null
): Parcelable {

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes fields in the order createFromParcel reads them back; changing one order without the
   * other swaps the values.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(imageAlt)
    out.writeString(imagePath)
    out.writeString(imageTitle)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PhotoImage> = object : Parcelable.Creator<PhotoImage> {
      override fun createFromParcel(parcel: Parcel): PhotoImage {
        return PhotoImage(parcel.readString(), parcel.readString(), parcel.readString())
      }

      override fun newArray(size: Int): Array<PhotoImage?> {
        return arrayOfNulls(size)
      }
    }
  }

}
