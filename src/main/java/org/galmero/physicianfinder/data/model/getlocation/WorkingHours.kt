/*
 * Carries one text value per weekday. The values are read from JSON keys that use capitalised day
 * names, exposed through the OpeningHours members it overrides, and passed between Android
 * components as a Parcelable. The parcel stores the seven values in constructor parameter order,
 * which runs alphabetically from Friday to Wednesday, and CREATOR reads them back in that same
 * order.
 */
package org.galmero.physicianfinder.data.model.getlocation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.OpeningHours

@JsonClass(generateAdapter = true)
data class WorkingHours(
@Json(name = "Friday")
override val friday: String? = null,
@Json(name = "Monday")
override val monday: String? = null,
@Json(name = "Saturday")
override val saturday: String? = null,
@Json(name = "Sunday")
override val sunday: String? = null,
@Json(name = "Thursday")
override val thursday: String? = null,
@Json(name = "Tuesday")
override val tuesday: String? = null,
@Json(name = "Wednesday")
override val wednesday: String? = null
) : Parcelable, OpeningHours {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel; swapping two writes would silently
     * swap those days on the receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(friday)
            writeString(monday)
            writeString(saturday)
            writeString(sunday)
            writeString(thursday)
            writeString(tuesday)
            writeString(wednesday)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkingHours> {
            // Each readString fills the next positional parameter, so a day written as null stays
            // null.
            override fun createFromParcel(parcel: Parcel): WorkingHours {
                return WorkingHours(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Every slot starts as null, ready for the framework to fill.
            override fun newArray(size: Int): Array<WorkingHours?> {
                return arrayOfNulls(size)
            }
        }
    }

}
