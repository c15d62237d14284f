/*
 * A selectable option row in a filter list, item type 1 by default, whose data is the option name
 * plus whether it starts checked. It parcels itemType, name, then the flag as 1 or 0, and the
 * creator reads them back in the same order.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterItemOptionWrapper constructor(
    override val itemType: Int = 1,
    val optionName: String,
    val isAlreadyChecked: Boolean = false
) : FilterItemWrapper {

    /**
     * The cast is unchecked; the value is a String, so callers must request String.
     */
    override fun <T> getData(): T {
        return optionName as T
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemType)
        dest.writeString(optionName)
        dest.writeInt(if (isAlreadyChecked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItemOptionWrapper> = FilterItemOptionWrapperCreator()
    }

    class FilterItemOptionWrapperCreator : Parcelable.Creator<FilterItemOptionWrapper> {
        /**
         * Any nonzero int is restored as checked, and a null name throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            FilterItemOptionWrapper(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<FilterItemOptionWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
