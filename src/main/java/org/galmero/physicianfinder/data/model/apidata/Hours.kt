/*
 * Holds one opening-hours string per weekday, read from the JSON keys "Monday" through "Sunday",
 * and serves as an OpeningHours. Each day defaults to null when absent, and the class is
 * Parcelable so instances can be passed between Android components.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.OpeningHours

@JsonClass(generateAdapter = true)
data class Hours(
  @Json(name = "Friday")
  override val friday: String? = null,
  @Json(name = "Monday")
  override val monday: String? = null,
  @Json(name = "Saturday")
  override val saturday: String? = null,
  @Json(name = "Sunday")
  override val sunday: String? = null,
  @Json(name = "Thursday")
  override val thursday: String? = null,
  @Json(name = "Tuesday")
  override val tuesday: String? = null,
  @Json(name = "Wednesday")
  override val wednesday: String? = null
) : Parcelable, OpeningHours {

  /**
   * Fields are written in constructor parameter order because createFromParcel reads them back by
   * position. Changing one order without the other swaps days.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(friday)
    parcel.writeString(monday)
    parcel.writeString(saturday)
    parcel.writeString(sunday)
    parcel.writeString(thursday)
    parcel.writeString(tuesday)
    parcel.writeString(wednesday)
  }

  /**
   * 0 declares that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Hours> {
    override fun createFromParcel(parcel: Parcel): Hours {
      return Hours(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Hours?> {
      return arrayOfNulls(size)
    }
  }
}
