/*
 * Holds one named group of type-ahead results and carries it across a Parcel.
 * QueryTypeAheadResponse writes and reads its matching items one after another with this same
 * layout.
 */
package org.galmero.physicianfinder.data.model.typeaheadsearchmode2

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.galmero.physicianfinder.data.model.apidata.Item

/**
 * A matching item in the results.
 *
 * @property groupName The group name of the matching item.
 * @property items List of the items in the group.
 */
@JsonClass(generateAdapter = true)
data class TypeAheadMatchingItem(
    @Json(name = "GroupName")
    val groupName: String? = null,
    @Json(name = "Items")
    val items: List<Item>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupName)
        // The layout is groupName, a 0/1 presence flag, then the size and each Item. A null list
        // writes only the 0 and reads back as null. An empty list writes 1 and 0 and reads back as
        // an empty list.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (i in items) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeAheadMatchingItem> =
            object : Parcelable.Creator<TypeAheadMatchingItem> {
                override fun createFromParcel(source: Parcel): TypeAheadMatchingItem {
                    val groupName = source.readString()
                    // Reads must follow writeToParcel's order exactly. Each Item reads its own
                    // values, so any mismatch shifts every later read in the enclosing parcel.
                    val items = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<Item>(size).apply {
                            for (i in 0 until size) {
                                add(Item.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                    return TypeAheadMatchingItem(groupName, items)
                }

                override fun newArray(size: Int): Array<TypeAheadMatchingItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
