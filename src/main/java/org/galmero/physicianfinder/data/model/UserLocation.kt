/*
 * Holds a user's position as an optional address, an optional android.location.Location and an
 * optional latitude and longitude, and carries it in a Parcel. writeToParcel and
 * UserLocationCreator must keep the same field order. Equality and hashing cover all four fields.
 */
package org.galmero.physicianfinder.data.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

class UserLocation(
    val address: String? = null,
    val location: Location? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLocation) return false

        if (address != other.address) return false
        if (location != other.location) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        // address.hashCode() uses Kotlin's nullable extension, which gives 0 for a null address
        // instead of throwing.
        var result = address.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "UserLocation(address=$address, location=$location, latitude=$latitude, longitude=$longitude)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        // writeParcelable records the Location's class along with its data, and readParcelable
        // needs a class loader to rebuild it.
        dest.writeParcelable(location, flags)
        // Each coordinate uses a presence int: 0 for null, or 1 followed by the double.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int = 0

    class UserLocationCreator : Parcelable.Creator<UserLocation> {

        override fun createFromParcel(`in`: Parcel): UserLocation {
            // Kotlin evaluates arguments left to right, so the four reads happen in the order the
            // fields were written.
            return UserLocation(
                `in`.readString(),
                `in`.readParcelable(UserLocation::class.java.classLoader),
                if (`in`.readInt() == 0) null else `in`.readDouble(),
                if (`in`.readInt() == 0) null else `in`.readDouble()
            )
        }

        override fun newArray(size: Int): Array<UserLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLocation> = UserLocationCreator()
    }
}
