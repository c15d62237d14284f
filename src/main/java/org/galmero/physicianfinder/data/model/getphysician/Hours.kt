/*
 * Holds one string per weekday for opening hours. It is read from JSON through its adapter and
 * passed between Android components as a Parcelable. Every field defaults to null, so any day can
 * be missing.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.OpeningHours

@JsonClass(generateAdapter=true)
public data class Hours(
    @Json(name = "friday")override val friday:String? = null,
    @Json(name = "monday")override val monday:String? = null,
    @Json(name = "saturday")override val saturday:String? = null,
    @Json(name = "sunday")override val sunday:String? = null,
    @Json(name = "thursday")override val thursday:String? = null,
    @Json(name = "tuesday")override val tuesday:String? = null,
    @Json(name = "wednesday")override val wednesday: String? = null,
    
) : Parcelable, OpeningHours{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in parameter order, friday first, which is the order createFromParcel
     * reads them back. Changing only one side shifts every day into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(friday)
        parcel.writeString(monday)
        parcel.writeString(saturday)
        parcel.writeString(sunday)
        parcel.writeString(thursday)
        parcel.writeString(tuesday)
        parcel.writeString(wednesday)
    }

    companion object{
        class HoursCreator : Parcelable.Creator<Hours> {
            override fun createFromParcel(parcel: Parcel): Hours {
                return Hours(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Hours?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<Hours> = HoursCreator()

    }
}
