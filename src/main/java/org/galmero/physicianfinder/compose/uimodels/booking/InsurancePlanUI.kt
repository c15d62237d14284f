/*
 * Represents one insurance plan as a UiModel whose label is the name and whose isEnabled is
 * showDivider, and lets it be sent through an Android Parcel. The carrier is held as an untyped
 * value next to a separate carrier id. writeToParcel and InsurancePlanUICreator.createFromParcel
 * handle the five fields in the same order.
 */
package org.galmero.physicianfinder.compose.uimodels.booking

import android.os.Parcel
import android.os.Parcelable
import org.galmero.physicianfinder.compose.uimodels.UiModel

class InsurancePlanUI(val id: Int,
                      val insuranceCarrier: Any?,
                      val insuranceCarrierId: Int,
                      val name: String,
                      val showDivider: Boolean = false) : UiModel, Parcelable {

    override val isEnabled: Boolean
        get() = showDivider

    override val label: String
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // writeValue writes a type tag before the value, including for null, so readValue can
        // restore the value without knowing its type in advance.
        parcel.writeValue(insuranceCarrier)
        parcel.writeInt(insuranceCarrierId)
        parcel.writeString(name)
        parcel.writeInt(if (showDivider) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsurancePlanUI) return false

        if (id != other.id) return false
        if (insuranceCarrier != other.insuranceCarrier) return false
        if (insuranceCarrierId != other.insuranceCarrierId) return false
        if (name != other.name) return false
        if (showDivider != other.showDivider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null carrier adds 0 to the hash, which agrees with equals treating two null carriers
        // as equal.
        result = 31 * result + (insuranceCarrier?.hashCode() ?: 0)
        result = 31 * result + insuranceCarrierId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + showDivider.hashCode()
        return result
    }

    override fun toString(): String {
        return name
    }

    class InsurancePlanUICreator : Parcelable.Creator<InsurancePlanUI> {
        override fun createFromParcel(parcel: Parcel): InsurancePlanUI {
            // readValue uses this class's class loader to rebuild the carrier when it was written
            // as a Parcelable or Serializable object.
            return InsurancePlanUI(parcel.readInt(), parcel.readValue(InsurancePlanUI::class.java.classLoader), parcel.readInt(),
                    parcel.readString()!!,parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<InsurancePlanUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsurancePlanUI> = InsurancePlanUICreator()
    }
}
