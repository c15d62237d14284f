/*
 * Carries a location's opening and closing times per key, a 24-hour flag, status text and a
 * no-hours flag through Android parcels. writeToParcel and HoursInfoCreator must keep one field
 * order: hours (a presence int, size and entries), then open24Hours, statusText and hasNoHours.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.locations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalTime
import java.util.LinkedHashMap

@Keep
data class HoursInfoUI(
  val hours: Map<String, Pair<LocalTime, LocalTime>>?,
  val open24Hours: Boolean = false,
  val statusText: String,
  val hasNoHours: Boolean
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A leading 0 or 1 marks whether hours is null, so the reader knows whether a size and entries
    // follow.
    if (hours == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(hours.size)
      for ((key, value) in hours) {
        parcel.writeString(key)
        // Each Pair goes through Java serialization, which relies on Pair and LocalTime being
        // Serializable.
        parcel.writeSerializable(value)
      }
    }
    parcel.writeInt(if (open24Hours) 1 else 0)
    parcel.writeString(statusText)
    parcel.writeInt(if (hasNoHours) 1 else 0)
  }

  class HoursInfoCreator : Parcelable.Creator<HoursInfoUI> {
    override fun createFromParcel(parcel: Parcel): HoursInfoUI {
      @Suppress("UNCHECKED_CAST")
      val hours =
        if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          // LinkedHashMap keeps the entries in the order they were written.
          val map = LinkedHashMap<String?, Any?>(size)
          for (i in 0 until size) {
            map[parcel.readString()] = parcel.readSerializable()
          }
          map as Map<String, Pair<LocalTime, LocalTime>>
        }
      val open24Hours = parcel.readInt() != 0
      val statusText = parcel.readString()!!
      val hasNoHours = parcel.readInt() != 0
      return HoursInfoUI(hours, open24Hours, statusText, hasNoHours)
    }

    override fun newArray(size: Int): Array<HoursInfoUI?> = arrayOfNulls(size)
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<HoursInfoUI> = HoursInfoCreator()
  }
}
