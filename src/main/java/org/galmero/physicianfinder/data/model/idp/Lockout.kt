/*
 * Carries an optional duration in seconds and an optional failure count for JSON via Moshi and for
 * Android parcels. Each value is parcelled as a presence flag followed, when present, by the int
 * itself, and createFromParcel reads them back in the same order. Example: durationSeconds = 30
 * with failureCount = null writes 1, 30, 0.
 */
package org.galmero.physicianfinder.data.model.idp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lockout(val durationSeconds: Int? = null, val failureCount: Int? = null) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Lockout> {
            override fun createFromParcel(parcel: Parcel): Lockout = Lockout(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()

            )

            override fun newArray(size: Int): Array<Lockout?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (durationSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durationSeconds)
        }
        if (failureCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(failureCount)
        }
    }
}
