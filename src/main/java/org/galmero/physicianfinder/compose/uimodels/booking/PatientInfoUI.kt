/*
 * Holds a patient's booking form entries and parcels them by hand: writeToParcel writes fields in
 * a fixed order, putting an int flag before each nullable value, and PatientInfoCreator reads them
 * back in that same order. Changing either order without the other misaligns every later read.
 */
package org.galmero.physicianfinder.compose.uimodels.booking

import android.os.Parcel
import android.os.Parcelable

data class PatientInfoUI(val birthDateInstantMs: Long?,
                         val email: String,
                         val firstName: String,
                         val genderIndex: Int,
                         val insuranceCarrierIndex: Int,
                         val insuranceCarrier: InsuranceCarrierUI?,
                         val insurancePlanIndex: Int,
                         val insurancePlan: InsurancePlanUI?,
                         val lastName: String,
                         val middleName: String,
                         val phoneNumber: String,
                         val reason: String,
                         val zipCode: String) : Parcelable {

    /**
     * Joins only first and last names with one space; middleName is left out, and an empty
     * firstName gives a leading space.
     */
    val fullName
        get() = "$firstName $lastName"

    companion object {
        @JvmField
        val CREATOR = PatientInfoCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Flag 0 means null and nothing follows; flag 1 means a long follows, matching the first
        // read in createFromParcel.
        if (birthDateInstantMs == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(birthDateInstantMs)
        }

        with(parcel) {

            writeString(email)
            writeString(firstName)
            writeInt(genderIndex)
            writeInt(insuranceCarrierIndex)

            if (insuranceCarrier == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                // The carrier writes its own fields right after the flag, with no length prefix,
                // so its creator must read back exactly those fields.
                insuranceCarrier.writeToParcel(this, flags)
            }

            writeInt(insurancePlanIndex)

            if (insurancePlan == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                insurancePlan.writeToParcel(this, flags)
            }

            writeString(lastName)
            writeString(middleName)
            writeString(phoneNumber)
            writeString(reason)
            writeString(zipCode)
        }
    }

    class PatientInfoCreator : Parcelable.Creator<PatientInfoUI> {
        /**
         * Arguments are evaluated left to right, which keeps these reads in step with
         * writeToParcel; each !! throws if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel): PatientInfoUI =
            PatientInfoUI(
                if (parcel.readInt() == 0) {
                    null
                }
                else {
                    parcel.readLong()
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                }
                else {
                    InsuranceCarrierUI.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    InsurancePlanUI.CREATOR.createFromParcel(parcel)
                }
                else {
                    null
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<PatientInfoUI?> {
            return arrayOfNulls(size)
        }
    }
}
