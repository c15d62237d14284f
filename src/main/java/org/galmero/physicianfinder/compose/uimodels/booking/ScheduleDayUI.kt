/*
 * Holds one day's bookable time slots and parcels them as date, arrival time, department, slot
 * count and then each slot; the creator reads them back in that order.
 */
package org.galmero.physicianfinder.compose.uimodels.booking

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class ScheduleDayUI(val date: LocalDate,
                         val arrivalTime: Int,
                         val departmentId: String,
                         val timeSlots: List<TimeSlotUI>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ScheduleDayCreator()
    }

    /**
     * The click callback is neither parceled nor a constructor property, so equals ignores it and
     * an unparceled copy lacks it until assigned again.
     */
    lateinit var listener: (TimeSlotUI) -> Unit

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeInt(arrivalTime)
        parcel.writeString(departmentId)
        parcel.writeInt(timeSlots.size)

        timeSlots.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    class ScheduleDayCreator : Parcelable.Creator<ScheduleDayUI> {
        override fun createFromParcel(parcel: Parcel): ScheduleDayUI {

            val date = parcel.readSerializable() as LocalDate
            val arrivalTime = parcel.readInt()
            val departmentId = parcel.readString()!!
            // The slot count tells the loop how many nested slots to read; zero leaves the list
            // empty.
            val timeSlotCount = parcel.readInt()
            val timeSlots = ArrayList<TimeSlotUI>(timeSlotCount)

            for (i in 0 until timeSlotCount) {
                timeSlots.add(TimeSlotUI.CREATOR.createFromParcel(parcel))
            }

            return ScheduleDayUI(date, arrivalTime, departmentId, timeSlots)
        }

        override fun newArray(size: Int): Array<ScheduleDayUI?> {
            return arrayOfNulls(size)
        }
    }
}
