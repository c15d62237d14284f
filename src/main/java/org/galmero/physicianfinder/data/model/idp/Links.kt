/*
 * Holds a JSON object of optional links, each a Link or null, and lets it travel between Android
 * components as a Parcelable. On the JSON side, dotted keys such as password.reset map onto
 * camelCase properties. On the parcel side, the thirteen properties are written and read in one
 * fixed order, and both directions must keep that order.
 */
package org.galmero.physicianfinder.data.model.idp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
    val self: Link? = null,
    val environment: Link? = null,
    val population: Link? = null,
    val devices: Link? = null,
    val roleAssignments: Link? = null,
    @Json(name = "password")val password: Link? = null,
    @Json(name= "password.reset")val passwordReset: Link? = null,
    @Json(name = "password.set")val passwordSet: Link? = null,
    @Json(name = "password.check")val passwordCheck: Link? = null,
    @Json(name = "password.recover")val passwordRecover: Link? = null,
    val linkedAccounts: Link? = null,
    @Json(name = "account.sendVerificationCode")val accountSendVerificationCode: Link? = null,
    val memberOfGroups: Link? = null
) : Parcelable {
    companion object {
        /**
         * Static CREATOR field that Android's parcel machinery looks up to rebuild Links from a
         * parcel.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<Links> {
            // Each argument reads a presence flag, where 0 means null, and otherwise lets Link's
            // creator consume that link's fields. Arguments are positional, so they must follow
            // both the constructor's declaration order and the write order in writeToParcel.
            // Example: a parcel starting 0 then 1 gives self = null and reads environment from the
            // bytes after the 1.
            override fun createFromParcel(parcel: Parcel) = Links(
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Links?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For each property in declaration order, writes an int 0 for null, or 1 followed by that
     * Link's own fields. Adding, removing or reordering a property needs the same change in
     * createFromParcel, or later reads shift onto the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (self == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Passes the caller's flags through so the nested link is written under the same
            // parcel context.
            self.writeToParcel(parcel, flags)
        }
        if (environment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            environment.writeToParcel(parcel, flags)
        }
        if (population == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            population.writeToParcel(parcel, flags)
        }
        if (devices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            devices.writeToParcel(parcel, flags)
        }
        if (roleAssignments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roleAssignments.writeToParcel(parcel, flags)
        }
        if (password == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            password.writeToParcel(parcel, flags)
        }
        if (passwordReset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passwordReset.writeToParcel(parcel, flags)
        }
        if (passwordSet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passwordSet.writeToParcel(parcel, flags)
        }
        if (passwordCheck == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passwordCheck.writeToParcel(parcel, flags)
        }
        if (passwordRecover == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passwordRecover.writeToParcel(parcel, flags)
        }
        if (linkedAccounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            linkedAccounts.writeToParcel(parcel, flags)
        }
        if (accountSendVerificationCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountSendVerificationCode.writeToParcel(parcel, flags)
        }
        if (memberOfGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            memberOfGroups.writeToParcel(parcel, flags)
        }
    }
}
