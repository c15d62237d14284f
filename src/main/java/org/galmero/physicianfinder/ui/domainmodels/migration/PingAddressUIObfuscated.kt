/*
 * Holds five non-null strings and parcels them by hand. writeToParcel writes a through e in order,
 * and PingAddressCreator reads them back in that same order, so changing the order on one side
 * alone scrambles the fields. CREATOR exposes the creator under the static field name that
 * Android's Parcelable contract looks up.
 */
package org.galmero.physicianfinder.ui.domainmodels.migration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Compose migration ONLY.
 */
@Keep
data class PingAddressUIObfuscated(
    val a: String,
    val b: String,
    val c: String,
    val d: String,
    val e: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(a)
        parcel.writeString(b)
        parcel.writeString(c)
        parcel.writeString(d)
        parcel.writeString(e)
    }

    class PingAddressCreator : Parcelable.Creator<PingAddressUIObfuscated> {
        /**
         * Each read is asserted with !!, so a parcel holding a null string in any of the five
         * slots throws while it is being rebuilt.
         */
        override fun createFromParcel(parcel: Parcel) =
            PingAddressUIObfuscated(
                a = parcel.readString()!!,
                b = parcel.readString()!!,
                c = parcel.readString()!!,
                d = parcel.readString()!!,
                e = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PingAddressUIObfuscated?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PingAddressUIObfuscated> = PingAddressCreator()
    }
}
