/*
 * Carries the arguments for an item details screen across a Parcel: an optional URL, two optional
 * call-to-action values and an optional facet. The Parcelable implementation is written by hand,
 * so the order of fields in writeToParcel and createFromParcel forms the format.
 */
package org.galmero.physicianfinder.ui.itemdetails

import android.os.Parcel
import android.os.Parcelable
import org.galmero.physicianfinder.data.model.apidata.ApiCallToAction

data class ItemDetailsParams(
    val urlField: String? = null,
    val emergencyCareCta: ApiCallToAction? = null,
    val urgentCareCta: ApiCallToAction? = null,
    val facet: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The write order here must match the read order in createFromParcel exactly. If either side
     * is reordered, values land in the wrong fields or the read fails.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(urlField)
        parcel.writeParcelable(emergencyCareCta, flags)
        parcel.writeParcelable(urgentCareCta, flags)
        parcel.writeString(facet)
    }

    companion object CREATOR : Parcelable.Creator<ItemDetailsParams> {
        /**
         * Both ApiCallToAction values are read with this class's class loader. A null written by
         * writeString or writeParcelable reads back as null, so every field keeps its nullability.
         */
        override fun createFromParcel(parcel: Parcel): ItemDetailsParams {
            return ItemDetailsParams(
                urlField = parcel.readString(),
                emergencyCareCta = parcel.readParcelable(ItemDetailsParams::class.java.classLoader),
                urgentCareCta = parcel.readParcelable(ItemDetailsParams::class.java.classLoader),
                facet = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemDetailsParams?> {
            return arrayOfNulls(size)
        }
    }

}
