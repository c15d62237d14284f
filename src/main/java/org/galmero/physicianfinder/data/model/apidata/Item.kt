/*
 * Models an entry with an id, a name and a URL as nullable strings, plus an optional isLinkable
 * flag, all defaulting to null. Moshi maps the JSON keys through @Json. The Parcelable methods
 * must stay in step, because CREATOR reads values back in exactly the order writeToParcel writes
 * them.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "Id")
    val id: String? = null,
    @Json(name = "IsLinkable")
    val isLinkable: Boolean? = null,
    @Json(name = "Name")
    val name: String? = null,
    @Json(name = "URL")
    val uRL: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelable: Parcel, p1: Int) {
        parcelable.writeString(this.id)
        // A presence flag precedes the value of the nullable Boolean
        if (this.isLinkable == null) {
            parcelable.writeInt(0)
        } else {
            parcelable.writeInt(1)
            parcelable.writeInt(if (this.isLinkable) 1 else 0)
        }
        parcelable.writeString(this.name)
        parcelable.writeString(this.uRL)
    }
    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item {
                // Arguments are evaluated left to right, so id is read first, and the flag int
                // decides whether a second int follows. For example, a false isLinkable was
                // written as 1 then 0; it is read here as non-zero then 0, which gives false.
                return Item(source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
