/*
 * Models one filter of a facet as a data class read from JSON by Moshi and passed as a Parcelable.
 * The parcel holds key, then a 0/1 flag followed by a count and the Header entries, then the
 * values string list. createFromParcel must read them in that order.
 */
package org.galmero.physicianfinder.data.model.getfacet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter (
    @Json(name = "key")
    val key: String? = null,

    @Json(name = "headers")
    val headers: List<Header>? = null,

    @Json(name = "values")
    val values: List<String>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(
                parcel.readString(),
                with(parcel) {
                    // Headers are written with each Header's own writeToParcel and read back
                    // through Header's CREATOR obtained by parcelableCreator, so the two sides
                    // must stay symmetric.
                    if (readInt() == 0)
                        null
                    else
                        mutableListOf<Header>().also { list ->
                            readInt().let { listSize ->
                                repeat(listSize) {
                                    list.add(parcelableCreator<Header>().createFromParcel(this))
                                }
                            }
                        }
                },
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)

        if (headers == null)
            out.writeInt(0)
        else {
        out.writeInt(1)
            out.writeInt(headers.size)
            headers.forEach{
                it.writeToParcel(out, flags)
            }
        }

        // writeStringList also records a null list, which createStringArrayList returns as null.
        out.writeStringList(values)
    }
}
