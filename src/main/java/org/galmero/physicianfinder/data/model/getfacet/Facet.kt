/*
 * Models one search facet as a data class with all-nullable fields. Moshi reads it through its
 * generated adapter, and Android passes it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: description, filters, name,
 * order, uri. Each nullable list or Int is preceded by a 0/1 presence flag.
 */
package org.galmero.physicianfinder.data.model.getfacet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Facet (
    @Json(name = "description")
    val description: String? = null,

    @Json(name = "filters")
    val filters: List<Filter>? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "order")
    val order: Int? = null,

    @Json(name = "uri")
    val uri: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Facet> {
        override fun createFromParcel(parcel: Parcel): Facet {
            return Facet(
                parcel.readString(),
                with(parcel) {
                    // A 0 flag means filters was null. Otherwise the next Int is the element
                    // count, and each Filter is read inline with no type marker, matching
                    // writeToParcel.
                    if (readInt() == 0)
                        null
                    else
                        mutableListOf<Filter>().also { list ->
                            readInt().let { listSize ->
                                repeat(listSize) {
                                    list.add(Filter.createFromParcel(this))
                                }
                            }
                        }
                },
                parcel.readString(),
                parcel.let { if (it.readInt() == 0) null else it.readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Facet?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        if (filters == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(filters.size)
            filters.forEach{
                it.writeToParcel(out, flags)
            }
        }

        out.writeString(name)
        // Because order is a nullable Int, 0 marks null and 1 is followed by the value, so an
        // order of 0 is written as 1 then 0.
        if (order == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(order)
        }
        out.writeString(uri)
    }
}
