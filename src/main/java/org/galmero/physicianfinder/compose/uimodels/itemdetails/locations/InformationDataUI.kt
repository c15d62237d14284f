/*
 * Holds an information block's optional content, name and title plus two string lists, and parcels
 * them. Three strings and then two string lists are written in field order, and
 * InformationDataCreator, exposed as CREATOR, reads them back in that order.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.locations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InformationDataUI(
  val informationContent: String? = null,
  val informationName: String? = null,
  val informationTitle: String? = null,
  val informationListItems: List<String> = listOf(),
  val informationHTMLItems: List<String> = listOf()
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) =
    with(parcel) {
      writeString(informationContent)
      writeString(informationName)
      writeString(informationTitle)
      writeStringList(informationListItems)
      writeStringList(informationHTMLItems)
    }

  class InformationDataCreator : Parcelable.Creator<InformationDataUI> {
    /**
     * Both lists are non-null fields, so writeToParcel never writes a null list and the non-null
     * assertions on the two list reads hold for parcels it produced.
     */
    override fun createFromParcel(parcel: Parcel): InformationDataUI =
      InformationDataUI(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
      )

    override fun newArray(size: Int): Array<InformationDataUI?> = arrayOfNulls(size)
  }

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<InformationDataUI> = InformationDataCreator()
  }
}
