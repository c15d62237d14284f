/*
 * Holds the display data for one location and sends it through an Android Parcel with hand-written
 * code. writeToParcel writes the fields in constructor order, and LocationDataUICreator reads them
 * back in exactly that order. Each nullable field except latLng and the plain strings is preceded
 * by a presence int: 0 means null and nothing follows, 1 means a value follows. Lists and the map
 * add a size int, then their elements. Nested types are written and read in place through their
 * own writeToParcel and CREATOR.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.locations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI

/**
 * Parcel order follows this constructor order, so a new field must be written and read at matching
 * positions. Otherwise every later read is shifted.
 */
@Keep
data class LocationDataUI(
    val title: String?,
    val name: String?,
    val description: String?,
    val locationName: String?,
    val contactNumbers: ContactNumbersUI? = null,
    val address: String? = null,
    val address2: String? = null,
    val information: List<InformationDataUI>? = null,
    val imageUrl: String?,
    val isGalmeRoLocation: Boolean? = false,
    val departments: List<LocationDepartmentUI>? = null,
    val listOfPhysicians: List<PhysicianUI>? = null,
    val services: List<ServiceUI>? = null,
    val latLng: LatLng?,
    val hours: HoursUI?,
    val phone: String?,
    val directions: String?,
    val distance: Double? = null,
    val open24Hours: Boolean? = null,
    val locationType: String?,
    val wayfindingId: String? = null,
    val temporaryClosingUntil: String? = null,
    val holidayHours: Map<String, String>? = null
): Parcelable {
    /**
     * Rebuilds an instance by reading the values in the same sequence that writeToParcel produced
     * them. There are no tags, so the order alone decides which value goes into which field.
     */
    class LocationDataUICreator : Parcelable.Creator<LocationDataUI> {
        override fun createFromParcel(source: Parcel): LocationDataUI {
            val title = source?.readString()
            val name = source?.readString()
            val description = source?.readString()
            val locationName = source?.readString()
            // A flag of 0 gives null. Otherwise ContactNumbersUI reads its own fields directly
            // from this parcel, continuing at the current position.
            val contactNumbers = if(source?.readInt() == 0) null else ContactNumbersUI.CREATOR.createFromParcel(source)
            val address = source?.readString()
            val address2 = source?.readString()
            // List layout is flag, size, then the elements. For example, two information items are
            // written as 1, 2, item, item. An empty list is written as 1, 0 and comes back as an
            // empty list, not null.
            val information = if(source?.readInt() == 0) {
                null
            } else {
                val size = source?.readInt() ?: 0
                ArrayList<InformationDataUI>(size).apply {
                    for (x in 0 until size) {
                        add(InformationDataUI.CREATOR.createFromParcel(source))
                    }
                }
            }
            val imageUrl = source?.readString()
            // The Boolean takes two ints: presence, then 1 or 0. A false value is written as 1, 0
            // and read back as false. A null value is written as a single 0.
            val isGalmeRoLocation = if(source?.readInt() == 0) null else source?.readInt() != 0
            val departments = if(source?.readInt() == 0) {
                null
            } else {
                val size = source?.readInt() ?: 0
                ArrayList<LocationDepartmentUI>(size).apply {
                    for (x in 0 until size) {
                        add(LocationDepartmentUI.CREATOR.createFromParcel(source))
                    }
                }
            }
            val listOfPhysicians = if(source?.readInt() == 0) {
                null
            } else {
                val size = source?.readInt() ?: 0
                ArrayList<PhysicianUI>(size).apply {
                    for (x in 0 until size) {
                        add(PhysicianUI.CREATOR.createFromParcel(source))
                    }
                }
            }
            val services = if(source?.readInt() == 0) {
                null
            } else {
                val size = source?.readInt() ?: 0
                ArrayList<ServiceUI>(size).apply {
                    for (x in 0 until size) {
                        add(ServiceUI.CREATOR.createFromParcel(source))
                    }
                }
            }
            // No presence flag is used here because writeParcelable records null itself. The class
            // loader lets readParcelable resolve the LatLng class.
            val latLng = source?.readParcelable<LatLng>(LocationDataUI::class.java.classLoader)
            // HoursUI uses the same flag-then-object pattern as contactNumbers.
            val hours = if(source?.readInt() == 0) null else HoursUI.CREATOR.createFromParcel(source)
            val phone = source?.readString()
            val directions = source?.readString()
            // The flag is followed by one double. For example, 2.5 is written as 1, 2.5.
            val distance = if(source?.readInt() == 0) null else source?.readDouble()
            val open24Hours = if(source?.readInt() == 0) null else source?.readInt() != 0
            val locationType = source?.readString()
            val wayfindingId = source?.readString()
            val temporaryClosingUntil = source?.readString()
            // Keys and values are stored as read, without null checks
            val holidayHours = if(source?.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                LinkedHashMap<String?, String?>(size).apply {
                    repeat(size) {
                        put(key = source.readString(), value = source.readString())
                    }
                }
            }

            // The map was built with nullable key and value types, so it is cast to the declared
            // non-null type when passed to the constructor.
            @Suppress("UNCHECKED_CAST")
            return LocationDataUI(title, name, description, locationName, contactNumbers, address, address2, information, imageUrl, isGalmeRoLocation,
                departments, listOfPhysicians, services, latLng, hours, phone, directions, distance, open24Hours, locationType,
                wayfindingId, temporaryClosingUntil, holidayHours as Map<String, String>?)
        }

        /**
         * Called by Parcel when an array of this type is unparcelled. Only the slots are allocated
         * here.
         */
        override fun newArray(size: Int): Array<LocationDataUI?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * 0 indicates that no file descriptors are placed in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every field in the exact order that createFromParcel reads them. Any branch that adds
     * or skips an int here must be matched on the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this?.writeString(title)
            this?.writeString(name)
            this?.writeString(description)
            this?.writeString(locationName)
            if(contactNumbers == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                // The nested object writes its fields inline right after the presence flag, and
                // ContactNumbersUI.CREATOR consumes them.
                contactNumbers.writeToParcel(this, flags)
            }
            this?.writeString(address)
            this?.writeString(address2)
            if(information == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                // The size is written before the elements so the reader knows how many times to
                // call InformationDataUI.CREATOR.
                this?.writeInt(information.size)
                for (item in information) {
                    item.writeToParcel(this, flags)
                }
            }
            this?.writeString(imageUrl)
            if(isGalmeRoLocation == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                // true is written as 1 and false as 0, after the presence flag of 1.
                this?.writeInt(isGalmeRoLocation.let { if(it) 1 else 0 })
            }
            if(departments == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(departments.size)
                for (item in departments) {
                    item.writeToParcel(this, flags)
                }
            }
            if(listOfPhysicians == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(listOfPhysicians.size)
                for (item in listOfPhysicians) {
                    item.writeToParcel(this, flags)
                }
            }
            if(services == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(services.size)
                for (item in services) {
                    item.writeToParcel(this, flags)
                }
            }
            // writeParcelable writes a null marker when latLng is null, which readParcelable turns
            // back into null.
            this?.writeParcelable(latLng, flags)
            if(hours == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                hours.writeToParcel(this, flags)
            }
            this?.writeString(phone)
            this?.writeString(directions)
            if(distance == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                // The double follows the flag only when distance is present.
                this?.writeDouble(distance)
            }
            if(open24Hours == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                // Encoded the same way as isGalmeRoLocation: presence flag, then 1 or 0.
                this?.writeInt(open24Hours.let { if(it) 1 else 0 })
            }
            this?.writeString(locationType)
            this?.writeString(wayfindingId)
            this?.writeString(temporaryClosingUntil)
            if(holidayHours == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                // The entry count comes first, and then each key is written directly before its
                // value. An empty map is written as 1, 0 and comes back as an empty map.
                this?.writeInt(holidayHours.size)
                holidayHours.forEach { (key, value) ->
                    this?.writeString(key)
                    this?.writeString(value)
                }
            }

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDataUI> = LocationDataUICreator()
    }
}
