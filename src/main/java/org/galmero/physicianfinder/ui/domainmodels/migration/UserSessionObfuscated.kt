/*
 * Parcels an optional user and an optional string. The user goes behind an int presence flag: 0
 * for null, or 1 followed by the user's own fields. createFromParcel reads that flag first, then
 * reads b last, matching the write order.
 */
package org.galmero.physicianfinder.ui.domainmodels.migration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Compose migration ONLY.
 */
@Keep
data class UserSessionObfuscated(
    val a: UserUIObfuscated? = null,
    val b: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (a == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            a.writeToParcel(parcel, flags)
        }
        parcel.writeString(b)
    }

    class UserSessionCreator : Parcelable.Creator<UserSessionObfuscated> {
        override fun createFromParcel(parcel: Parcel) =
            UserSessionObfuscated(
                a = if (parcel.readInt() == 0) {
                    null
                } else {
                    UserUIObfuscated.CREATOR.createFromParcel(parcel)
                },
                b = parcel.readString()
            )

        override fun newArray(size: Int): Array<UserSessionObfuscated?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSessionObfuscated> = UserSessionCreator()
    }
}
