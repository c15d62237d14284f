/*
 * Holds a session ticket in plain form and also, when the method is AES128_ENCRYPTION, in
 * encrypted form, and carries it through Android parcels.
 */
package com.brivitra.patientengagement.authentication.models

import android.os.Parcel
import android.os.Parcelable
import com.brivitra.patientengagement.authentication.login.models.MyChartUser
import com.brivitra.patientengagement.core.utilities.EncryptionUtil
import com.brivitra.patientengagement.core.utilities.StringUtils

/**
 * Only the plain ticket and the encryption method are parceled; the possibly encrypted value is
 * derived again when the ticket is restored.
 */
class SessionTicket : Parcelable {
    var unencryptedValue: String? = null
        private set
    var value: String? = null
        private set
    var encryptionMethod: MyChartUser.TicketEncryptionMethod? = null
        private set

    /**
     * A null method defaults to NO_ENCRYPTION, so encryptionMethod is never null after
     * construction; the !! in writeToParcel relies on this. A null or whitespace-only ticket skips
     * updateTicket, which leaves both values null.
     */
    constructor(unencryptedValue: String?, encryptionMethod: MyChartUser.TicketEncryptionMethod?) {
        this.encryptionMethod = encryptionMethod ?: MyChartUser.TicketEncryptionMethod.NO_ENCRYPTION
        if (!StringUtils.isNullOrWhiteSpace(unencryptedValue)) {
            updateTicket(unencryptedValue)
        }
    }

    /**
     * With any method other than AES128_ENCRYPTION, value stays equal to the plain ticket.
     */
    fun updateTicket(ticket: String?) {
        unencryptedValue = ticket
        value = if (encryptionMethod == MyChartUser.TicketEncryptionMethod.AES128_ENCRYPTION) EncryptionUtil.encrypt(ticket, EncryptionUtil.WP_SCRAMBLE_KEY) else ticket
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unencryptedValue)
        parcel.writeInt(encryptionMethod!!.value)
    }

    /**
     * Reads the string before the int, matching the order in which writeToParcel writes them;
     * changing the order on either side breaks restoring.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), MyChartUser.TicketEncryptionMethod.getEnum(parcel.readInt()))

    companion object CREATOR : Parcelable.Creator<SessionTicket> {
        override fun createFromParcel(parcel: Parcel): SessionTicket {
            return SessionTicket(parcel)
        }

        override fun newArray(size: Int): Array<SessionTicket?> {
            return arrayOfNulls(size)
        }
    }
}
