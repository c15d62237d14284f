/*
 * Represents one insurance carrier as a UiModel whose label is the name and whose isEnabled is
 * showDivider, and lets it be sent through an Android Parcel. writeToParcel and
 * InsuranceCarrierUICreator.createFromParcel mirror each other field by field, and toString
 * returns only the name.
 */
package org.galmero.physicianfinder.compose.uimodels.booking

import android.os.Parcel
import android.os.Parcelable
import org.galmero.physicianfinder.compose.uimodels.UiModel

class InsuranceCarrierUI(val id: Int,
                         val isCommercial: Boolean,
                         val name: String,
                         val type: Int,
                         val group: InsuranceCarrierGroup,
                         var showDivider: Boolean = false
) :
        UiModel,
        Parcelable {

    override val isEnabled: Boolean
        get() = showDivider

    override val label: String
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (isCommercial) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(type)
        // The group is written under its enum constant name, not its label, because that name is
        // what valueOf needs on the read side. For example, SelfPay is written as "SelfPay", not
        // "Self Pay".
        parcel.writeString(group.name)
        parcel.writeInt(if (showDivider) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsuranceCarrierUI) return false

        if (id != other.id) return false
        if (isCommercial != other.isCommercial) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (group != other.group) return false
        if (showDivider != other.showDivider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isCommercial.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + showDivider.hashCode()
        return result
    }

    override fun toString(): String {
        return name
    }

    class InsuranceCarrierUICreator : Parcelable.Creator<InsuranceCarrierUI> {
        override fun createFromParcel(parcel: Parcel): InsuranceCarrierUI {
            // Arguments are read left to right in write order. InsuranceCarrierGroup.valueOf
            // throws IllegalArgumentException if the stored name matches no constant, for example
            // after a constant is renamed between the write and the read.
            return InsuranceCarrierUI(parcel.readInt(), parcel.readInt() != 0, parcel.readString()!!, parcel.readInt(),
                    InsuranceCarrierGroup.valueOf(parcel.readString()!!), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<InsuranceCarrierUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceCarrierUI> = InsuranceCarrierUICreator()
    }
}
