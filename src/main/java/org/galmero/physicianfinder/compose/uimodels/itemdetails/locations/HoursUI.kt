/*
 * Implements OpeningHours with one optional hours string per weekday and parcels them.
 * writeToParcel writes the seven days from Sunday to Saturday, and HoursCreator, exposed as
 * CREATOR, passes seven reads to the constructor in that same order.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.locations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.galmero.physicianfinder.data.model.OpeningHours

/** A parcelable implementation of [OpeningHours]. */
@Keep
data class HoursUI(
  override val sunday: String? = null,
  override val monday: String? = null,
  override val tuesday: String? = null,
  override val wednesday: String? = null,
  override val thursday: String? = null,
  override val friday: String? = null,
  override val saturday: String? = null
) : OpeningHours, Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) =
    with(parcel) {
      // Sunday goes first; this Sunday-to-Saturday order is the parcel layout HoursCreator depends
      // on.
      writeString(sunday)
      writeString(monday)
      writeString(tuesday)
      writeString(wednesday)
      writeString(thursday)
      writeString(friday)
      writeString(saturday)
    }

  class HoursCreator : Parcelable.Creator<HoursUI> {
    /**
     * The reads are positional arguments, so the first read fills sunday and the seventh fills
     * saturday; reordering either side shifts every day.
     */
    override fun createFromParcel(parcel: Parcel): HoursUI =
      HoursUI(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
      )

    override fun newArray(size: Int): Array<HoursUI?> = arrayOfNulls(size)
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<HoursUI> = HoursCreator()
  }
}
