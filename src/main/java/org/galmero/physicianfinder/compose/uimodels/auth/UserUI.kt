/*
 * UserUI holds a user's account, profile and contact fields, all nullable and defaulting to null,
 * and can be passed between Android components through a hand-written Parcel format. writeToParcel
 * writes the fields in constructor order, and CREATOR.createFromParcel reads them back by position
 * in that same order. Together the two methods define one byte layout. Nested LinksUI and
 * AddressUI values are written and read by their own writeToParcel and CREATOR. Strings go through
 * writeString and readString, which carry null themselves.
 */
package org.galmero.physicianfinder.compose.uimodels.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserUI(
    val links: LinksUI? = null,
    val id: String? = null,
    val environmentId: String? = null,
    val orgId: String? = null,
    val region: String? = null,
    val accountCanAuthenticate: Boolean? = null,
    val accountStatus: String? = null,
    val email: String? = null,
    val galmeroEmail: String? = null,
    val persistentId: String? = null,
    val myChartID: String? = null,
    val username: String? = null,
    val password: String? = null,
    val populationId: String? = null,
    val identityProviderType: String? = null,
    val lifecycleStatus: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val address: AddressUI? = null,
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val primaryPhone: String? = null,
    val mobilePhone: String? = null,
    val carrier: String? = null,
    val plan: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val enabled: Boolean? = null,
    val mfaEnabled: Boolean? = null,
    val verifyStatus: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserUI> = object : Parcelable.Creator<UserUI> {
            // Nullable objects and booleans are preceded by an int presence flag.
            override fun createFromParcel(parcel: Parcel) = UserUI(
                if (parcel.readInt() == 0) null else LinksUI.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AddressUI.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )

            // Returns an all-null array of the requested length, so size 3 gives three null slots
            // for the framework to fill.
            override fun newArray(size: Int): Array<UserUI?> = arrayOfNulls(size)
        }
    }

    /**
     * The order here must match createFromParcel argument by argument. A field added on one side
     * only, or at a different position, shifts every later read and corrupts the rest of the
     * object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null links writes a single 0. Otherwise a 1 is followed by links' own fields, which
        // createFromParcel hands to LinksUI.CREATOR.
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            links.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeString(environmentId)
        parcel.writeString(orgId)
        parcel.writeString(region)
        // A Boolean? takes one int when null and two otherwise: true writes 1 then 1, false writes
        // 1 then 0, and null writes 0 alone. The reader treats a first int of 0 as null and
        // otherwise reads any nonzero second int as true.
        if (accountCanAuthenticate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (accountCanAuthenticate) 1 else 0)
        }
        parcel.writeString(accountStatus)
        parcel.writeString(email)
        parcel.writeString(galmeroEmail)
        parcel.writeString(persistentId)
        parcel.writeString(myChartID)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(populationId)
        parcel.writeString(identityProviderType)
        parcel.writeString(lifecycleStatus)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        // Address follows the same presence-flag pattern as links, just after lastName, matching
        // the AddressUI.CREATOR read in the same slot.
        if (address == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(dateOfBirth)
        parcel.writeString(gender)
        parcel.writeString(primaryPhone)
        parcel.writeString(mobilePhone)
        parcel.writeString(carrier)
        parcel.writeString(plan)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // enabled and then mfaEnabled each get their own flag, in this order, matching the two
        // consecutive Boolean reads near the end of createFromParcel.
        if (enabled == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        if (mfaEnabled == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (mfaEnabled) 1 else 0)
        }
        // verifyStatus is written last and read last, so any new field belongs either before it on
        // both sides or after it on both sides.
        parcel.writeString(verifyStatus)
    }

    /**
     * Zero leaves the file-descriptor bit unset, since no field here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

}
