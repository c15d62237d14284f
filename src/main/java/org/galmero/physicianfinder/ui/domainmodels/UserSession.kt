/*
 * Bundles the signed-in user's UI model and an auth-state string into one Parcelable session. Both
 * default to null, so UserSession() is an empty session.
 */
package org.galmero.physicianfinder.ui.domainmodels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import org.galmero.physicianfinder.compose.uimodels.auth.UserUI

/**
 *
 * @param userUI UserUI?
 * @param appAuthState String?
 */
@Keep
data class UserSession(
    val userUI: UserUI? = null,
    val appAuthState: String? = null
) : Parcelable {

    class SessionCreator : Parcelable.Creator<UserSession> {
        override fun createFromParcel(parcel: Parcel): UserSession {
            // readParcelable uses this class's loader to rebuild userUI. Both values may come back
            // null, matching the nullable properties.
            return  UserSession(
                parcel.readParcelable(UserSession::class.java.classLoader),
                parcel.readString(),
            )
        }
        override fun newArray(size: Int): Array<UserSession?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSession> = SessionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * userUI is written before appAuthState, the same order in which SessionCreator reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userUI, flags)
        parcel.writeString(appAuthState)
    }
}
