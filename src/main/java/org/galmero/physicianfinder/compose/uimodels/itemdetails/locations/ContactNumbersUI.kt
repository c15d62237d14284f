/*
 * Holds a location's optional fax and phone numbers and parcels them, writing fax then phone;
 * ContactNumbersCreator, exposed as CREATOR, reads them back.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.locations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ContactNumbersUI(
    val fax: String? = null,
    val phone: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) =
    with(parcel) {
      writeString(fax)
      writeString(phone)
    }

  class ContactNumbersCreator : Parcelable.Creator<ContactNumbersUI> {
    /**
     * Reads in write order, fax then phone; nulls written by writeString come back as null.
     */
    override fun createFromParcel(parcel: Parcel): ContactNumbersUI =
      ContactNumbersUI(parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<ContactNumbersUI?> = arrayOfNulls(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ContactNumbersUI> = ContactNumbersCreator()
  }
}
