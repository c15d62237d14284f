/*
 * A header row in a filter list, item type 0 by default, whose data is its title. It parcels
 * itemType and then title, and its creator reads them back in that order.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterItemHeaderWrapper constructor(
    override val itemType: Int = 0,
    val title: String
) : FilterItemWrapper {

    /**
     * The cast is unchecked; the value is a String, so callers must request String.
     */
    override fun <T> getData(): T {
        return title as T
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemType)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItemHeaderWrapper> = FilterItemHeaderWrapperCreator()
    }

    class FilterItemHeaderWrapperCreator : Parcelable.Creator<FilterItemHeaderWrapper> {
        /**
         * A null title in the parcel throws here, and the stored itemType is restored as written
         * rather than defaulted.
         */
        override fun createFromParcel(parcel: Parcel) = FilterItemHeaderWrapper(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FilterItemHeaderWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
