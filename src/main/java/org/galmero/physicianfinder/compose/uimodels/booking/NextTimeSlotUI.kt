/*
 * Wraps an optional TimeSlotUI together with a callback, and sends only the slot through an
 * Android Parcel. A 1 or 0 presence marker is written before the slot, and createFromParcel reads
 * that marker to decide whether to rebuild the slot.
 */
package org.galmero.physicianfinder.compose.uimodels.booking

import android.os.Parcel
import android.os.Parcelable

class NextTimeSlotUI(val timeSlot: TimeSlotUI? = null): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextTimeSlotUI> = NextTimeSlotUICreator()
    }
    /**
     * listener is not parcelled and not compared in equals, so an unparcelled copy starts with it
     * unset, and reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: (TimeSlotUI) -> Unit

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (timeSlot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The slot's fields are written inline rather than through writeParcelable, so no
            // class name comes before them and the reader must call TimeSlotUI.CREATOR directly.
            timeSlot.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextTimeSlotUI) return false

        if (timeSlot != other.timeSlot) return false

        return true
    }

    override fun hashCode(): Int {
        return timeSlot?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NextTimeSlotUI(timeSlot=$timeSlot)"
    }

    class NextTimeSlotUICreator : Parcelable.Creator<NextTimeSlotUI> {
        override fun createFromParcel(parcel: Parcel): NextTimeSlotUI {
            return NextTimeSlotUI(
                    if (parcel.readInt() == 0) null else TimeSlotUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NextTimeSlotUI?> {
            return arrayOfNulls(size)
        }
    }
}
