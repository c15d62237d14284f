package org.galmero.physicianfinder.ui.domainmodels.migration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Compose migration ONLY.
 */
@Keep
data class LinksUIObfuscated(
    val a: String,
    val b: String,
    val c: String,
    val d: String,
    val e: String,
    val f: String,
    val g: String,
    val h: String,
    val i: String,
    val j: String,
    val k: String,
    val l: String,
    val m: String
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order a to m; createFromParcel reads them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(a)
        parcel.writeString(b)
        parcel.writeString(c)
        parcel.writeString(d)
        parcel.writeString(e)
        parcel.writeString(f)
        parcel.writeString(g)
        parcel.writeString(h)
        parcel.writeString(i)
        parcel.writeString(j)
        parcel.writeString(k)
        parcel.writeString(l)
        parcel.writeString(m)
    }

    class Creator : Parcelable.Creator<LinksUIObfuscated> {
        /**
         * Each readString is forced non-null with !!, so a null in any slot throws a
         * NullPointerException instead of building an object.
         */
        override fun createFromParcel(parcel: Parcel) = LinksUIObfuscated(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<LinksUIObfuscated?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinksUIObfuscated> = Creator()
    }
}
