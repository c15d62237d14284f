/*
 * Holds the current user's access, ID and refresh tokens, the token type and an optional expiry,
 * and lets Android pass them through a Parcel. writeToParcel and TokensCreator share one fixed
 * order: four strings, then the expiry.
 */
package org.galmero.physicianfinder.ui.domainmodels

import android.os.Parcel
import android.os.Parcelable

/**
 * This has the domain-level information that holds the current user login credentials
 * @param accessToken String
 * @param idToken String
 * @param refreshToken String
 * @param tokenType String
 * @param expirationInMillis Long?
 * @see Parcelable
 */
data class IDPTokens(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expirationInMillis: Long?,
) : Parcelable {

    class TokensCreator : Parcelable.Creator<IDPTokens> {
        override fun createFromParcel(parcel: Parcel): IDPTokens {
            // All four values are plain strings, so swapping two reads or two writes would
            // silently swap those tokens. A null string in the parcel makes !! throw.
            return  IDPTokens(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<IDPTokens?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IDPTokens> = TokensCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(idToken)
        parcel.writeString(refreshToken)
        parcel.writeString(tokenType)
        // An expiry of 3600000 is written as 1 then 3600000. A null expiry is written as 0 alone.
        if (expirationInMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expirationInMillis)
        }
    }
}
