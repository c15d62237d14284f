/*
 * Holds an access token, its type and an optional expiry in milliseconds, and lets Android pass it
 * through a Parcel. writeToParcel and TokenCreator must keep the same field order, since a Parcel
 * stores values, not names.
 */
package org.galmero.physicianfinder.ui.domainmodels

import android.os.Parcel
import android.os.Parcelable

// #------------------------------------------------------------------------------
// #---------------- ++++++ TOKEN AND USER DATA MODELS ++++++ --------------------
// #------------------------------------------------------------------------------

/**
 *
 * @param accessToken String
 * @param tokenType String
 * @param expirationInMillis Long?
 * @see Parcelable
 */
data class IDPToken(
    val accessToken: String,
    val tokenType: String,
    val expirationInMillis: Long?,
) : Parcelable {

    class TokenCreator : Parcelable.Creator<IDPToken> {
        override fun createFromParcel(parcel: Parcel): IDPToken {
            // Reads the fields back in the order they were written. Both strings use !!, so a null
            // string in the parcel throws. A flag of 0 gives a null expiry and no long is read.
            return  IDPToken(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<IDPToken?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IDPToken> = TokenCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(tokenType)
        // A Parcel has no nullable long, so a 0 or 1 flag goes first. The long follows only when
        // the flag is 1.
        if (expirationInMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expirationInMillis)
        }
    }
}
