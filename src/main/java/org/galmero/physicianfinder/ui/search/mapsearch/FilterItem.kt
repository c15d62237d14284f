/*
 * Holds one filter group: a key, a boolean flag, its header and option rows, and a checked flag.
 * It is Parcelable by hand and also has a Moshi-generated JSON adapter. writeToParcel and
 * FilterItemCreator must keep the same field order: key, isBoolean as an int, item count, each
 * item, then isAlreadyChecked as an int.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterItem constructor(
    val key: String,
    val isBoolean: Boolean,
    val items: List<FilterItemWrapper>,
    val isAlreadyChecked: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(if (isBoolean) 1 else 0)
        // The count is written before the items so createFromParcel knows how many to read back.
        dest.writeInt(items.size)
        items.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(if (isAlreadyChecked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItem> = FilterItemCreator()
    }

    class FilterItemCreator : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(p: Parcel): FilterItem {
            val key = p.readString()
            val isBoolean = p.readInt() != 0
            val count = p.readInt()
            val items = ArrayList<FilterItemWrapper?>(count)
            for (i in 0 until count) {
                // Each item is read with this class's loader, and writeParcelable's stored class
                // name picks the concrete wrapper type.
                items.add(p.readParcelable<FilterItemWrapper>(FilterItem::class.java.classLoader))
            }

            val isAlreadyChecked = p.readInt() != 0

            // A null key in the parcel throws a NullPointerException here.
            return FilterItem(key!!, isBoolean, items as List<FilterItemWrapper>, isAlreadyChecked)
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
