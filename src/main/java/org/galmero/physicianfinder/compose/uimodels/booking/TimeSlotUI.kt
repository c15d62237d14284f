/*
 * Represents one bookable start time with its department and optional block type, parceling the
 * time as a Serializable followed by the two strings in order.
 */
package org.galmero.physicianfinder.compose.uimodels.booking

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class TimeSlotUI(val dateTime: LocalDateTime,
                      val departmentId: String,
                      val slotBlockType: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = TimeSlotCreator()
    }

    /**
     * Uses a 12-hour pattern, so 14:05 becomes "2:05 PM"; the AM/PM text follows the default
     * locale.
     */
    fun getFormattedTime(): String {
        return dateTime.format(DateTimeFormatter.ofPattern("h:mm a"))
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(dateTime)
        parcel.writeString(departmentId)
        parcel.writeString(slotBlockType)
    }

    class TimeSlotCreator : Parcelable.Creator<TimeSlotUI> {
        /**
         * slotBlockType is read without !! because writeString accepted a null for it;
         * departmentId must be non-null.
         */
        override fun createFromParcel(parcel: Parcel): TimeSlotUI =
            TimeSlotUI(parcel.readSerializable() as LocalDateTime,
                       parcel.readString()!!,
                       parcel.readString())

        override fun newArray(size: Int): Array<TimeSlotUI?> {
            return arrayOfNulls(size)
        }
    }
}
