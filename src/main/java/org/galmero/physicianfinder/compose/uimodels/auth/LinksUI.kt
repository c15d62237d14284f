/*
 * Holds thirteen link strings as a Parcelable value, written and read by hand. writeToParcel
 * writes every field in declaration order, and LinksUICreator, published as the static CREATOR
 * field, reads them back in that same order.
 */
package org.galmero.physicianfinder.compose.uimodels.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LinksUI(
    val self: String,
    val environment: String,
    val population: String,
    val devices: String,
    val roleAssignments: String,
    val password: String,
    val passwordReset: String,
    val passwordSet: String,
    val passwordCheck: String,
    val passwordRecover: String,
    val linkedAccounts: String,
    val accountSendVerificationCode: String,
    val memberOfGroups: String,
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(self)
        parcel.writeString(environment)
        parcel.writeString(population)
        parcel.writeString(devices)
        parcel.writeString(roleAssignments)
        parcel.writeString(password)
        parcel.writeString(passwordReset)
        parcel.writeString(passwordSet)
        parcel.writeString(passwordCheck)
        parcel.writeString(passwordRecover)
        parcel.writeString(linkedAccounts)
        parcel.writeString(accountSendVerificationCode)
        parcel.writeString(memberOfGroups)
    }

    class LinksUICreator : Parcelable.Creator<LinksUI> {
        /**
         * Each readString matches one writeString above; adding, removing or reordering a field in
         * only one place shifts every later value into the wrong property.
         */
        override fun createFromParcel(parcel: Parcel): LinksUI {
            return LinksUI(
                self = parcel.readString()!!,
                environment = parcel.readString()!!,
                population = parcel.readString()!!,
                devices = parcel.readString()!!,
                roleAssignments = parcel.readString()!!,
                password = parcel.readString()!!,
                passwordReset = parcel.readString()!!,
                passwordSet = parcel.readString()!!,
                passwordCheck = parcel.readString()!!,
                passwordRecover = parcel.readString()!!,
                linkedAccounts = parcel.readString()!!,
                accountSendVerificationCode = parcel.readString()!!,
                memberOfGroups = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LinksUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinksUI> = LinksUICreator()
    }
}
