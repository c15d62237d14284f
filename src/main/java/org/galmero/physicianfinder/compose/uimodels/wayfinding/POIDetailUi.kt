/*
 * Holds one point of interest's detail data for the wayfinding UI as an immutable value, with
 * hand-written value equality, a copy function and Android Parcel serialization. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: each field is written and read in the same
 * order. Nullable nested objects, dailyHours and priority are each preceded by an int flag, 0 for
 * null and 1 for present. Nullable strings and string lists use the Parcel methods' own null
 * handling and get no flag. equals, hashCode, copy and toString each list all seventeen
 * constructor fields, so a new field must be added to each of them and to both parcel methods.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

import android.os.Parcel
import android.os.Parcelable
import org.galmero.physicianfinder.compose.uimodels.common.DayHoursUi
import org.galmero.physicianfinder.compose.uimodels.common.GeofenceUi
import org.galmero.physicianfinder.compose.uimodels.common.TravelInfoUi

class POIDetailUi(
    private val poiId: Int,
    override val title: String,
    override val subTitle: String?,
    override val address: String?,
    override val address2: String?,
    override val suite: String?,
    override val phoneNumber: String?,
    override val travelInfo: TravelInfoUi?,
    override val imageUrl: String?,
    private val categories: List<String>?,
    override val location: WayfindingMapLocationUi?,
    override val itemType: DetailItemType,
    override val dailyHours: List<DayHoursUi>?,
    override val geofence: GeofenceUi?,
    private val priority: Double?,
    private val tags: List<String>?,
    override val fsTag: String?

) : WayfindingDetailItemUi() {

    /**
     * Exposes the private poiId through the base type's id contract.
     */
    override val id: Int get() = poiId

    /**
     * Compares every field, including the private categories, priority and tags, so two items with
     * the same poiId but different tags are not equal; lists compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is POIDetailUi) return false

        if (poiId != other.poiId) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (address != other.address) return false
        if (address2 != other.address2) return false
        if (suite != other.suite) return false
        if (phoneNumber != other.phoneNumber) return false
        if (travelInfo != other.travelInfo) return false
        if (imageUrl != other.imageUrl) return false
        if (categories != other.categories) return false
        if (location != other.location) return false
        if (itemType != other.itemType) return false
        if (dailyHours != other.dailyHours) return false
        if (geofence != other.geofence) return false
        if (priority != other.priority) return false
        if (tags != other.tags) return false
        if (fsTag != other.fsTag) return false

        return true
    }

    /**
     * Folds each field in with the usual multiplier of 31, starting from poiId, and null fields
     * add 0; it uses exactly the fields of equals so equal objects hash alike, and Int overflow
     * simply wraps.
     */
    override fun hashCode(): Int {
        var result = poiId
        result = 31 * result + title.hashCode()
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (address2?.hashCode() ?: 0)
        result = 31 * result + (suite?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (travelInfo?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + itemType.hashCode()
        result = 31 * result + (dailyHours?.hashCode() ?: 0)
        result = 31 * result + (geofence?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (fsTag?.hashCode() ?: 0)
        return result
    }

    /**
     * The parameter is named id but fills poiId; every other parameter defaults to the current
     * value, so copy(title = "X") changes only the title.
     */
    fun copy(
        id: Int = poiId,
        title: String = this.title,
        subTitle: String? = this.subTitle,
        address: String? = this.address,
        address2: String? = this.address2,
        suite: String? = this.suite,
        phoneNumber: String? = this.phoneNumber,
        travelInfo: TravelInfoUi? = this.travelInfo,
        imageUrl: String? = this.imageUrl,
        categories: List<String>? = this.categories,
        location: WayfindingMapLocationUi? = this.location,
        itemType: DetailItemType = this.itemType,
        dailyHours: List<DayHoursUi>? = this.dailyHours,
        geofence: GeofenceUi? = this.geofence,
        priority: Double? = this.priority,
        tags: List<String>? = this.tags,
        fsTag: String? = this.fsTag
    ) = POIDetailUi(
        poiId = id,
        title = title,
        subTitle = subTitle,
        address = address,
        address2 = address2,
        suite = suite,
        phoneNumber = phoneNumber,
        travelInfo = travelInfo,
        imageUrl = imageUrl,
        categories = categories,
        location = location,
        itemType = itemType,
        dailyHours = dailyHours,
        geofence = geofence,
        priority = priority,
        tags = tags,
        fsTag = fsTag
    )

    /**
     * Explicit getters are needed because categories, priority and tags are private constructor
     * properties, unlike the overridden ones.
     */
    fun getCategories(): List<String>?     { return categories }

    fun getPriority(): Double?             { return priority }

    fun getTags(): List<String>?           { return tags }

    override fun toString(): String {
        return "POIDetailUi(id=$poiId, title=$title, subTitle=$subTitle, " +
                "address=$address, address2=$address2, suite=$suite, " +
                "phoneNumber=$phoneNumber, travelInfo=$travelInfo, imageUrl=$imageUrl, " +
                "categories=$categories, location=$location, itemType=$itemType, " +
                "dailyHours=$dailyHours, geofence=$geofence, priority=$priority, tags=$tags, fsTag=$fsTag)"
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here defines the wire layout that createFromParcel reads back; reordering or inserting
     * a field on only one side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(poiId)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(address)
        dest.writeString(address2)
        dest.writeString(suite)
        dest.writeString(phoneNumber)
        // TravelInfoUi
        if (travelInfo == null) { dest.writeInt(0) } else { dest.writeInt(1); travelInfo.writeToParcel(dest, flags) }
        dest.writeString(imageUrl)
        // List<String>? categories
        dest.writeStringList(categories)
        // Location
        if (location == null) { dest.writeInt(0) } else { dest.writeInt(1); location.writeToParcel(dest, flags) }
        // The enum is stored by name, and the read side uses valueOf, which throws
        // IllegalArgumentException for a name that no DetailItemType constant has.
        dest.writeString(itemType.name)
        // List<DayHoursUi>? dailyHours
        if (dailyHours == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            dest.writeInt(dailyHours.size)
            dailyHours.forEach { it.writeToParcel(dest, flags) }
        }
        // Geofence
        if (geofence == null) { dest.writeInt(0) } else { dest.writeInt(1); geofence.writeToParcel(dest, flags) }
        // Double? priority
        if (priority == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeDouble(priority) }
        // List<String>? tags
        dest.writeStringList(tags)
        dest.writeString(fsTag)
    }

    /**
     * Android looks up a Parcelable's creator through the static field named CREATOR, which this
     * named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<POIDetailUi> {
        override fun createFromParcel(parcel: Parcel): POIDetailUi {
            val id = parcel.readInt()
            // title is non-null, so a null read at this position throws NullPointerException.
            val title = parcel.readString()!!
            val subTitle = parcel.readString()
            val address = parcel.readString()
            val address2 = parcel.readString()
            val suite = parcel.readString()
            val phone = parcel.readString()
            // Reads the presence flag first, and only on a nonzero flag hands the parcel to
            // TravelInfoUi's creator to consume its fields.
            val travel = if (parcel.readInt() == 0) null else TravelInfoUi.CREATOR.createFromParcel(parcel)
            val imageUrl = parcel.readString()
            val categories = parcel.createStringArrayList()
            val location = if (parcel.readInt() == 0) null else WayfindingMapLocationUi.CREATOR.createFromParcel(parcel)
            // Throws if the stored name is null or matches no DetailItemType constant.
            val itemType = DetailItemType.valueOf(parcel.readString()!!)
            val dailyHours = if (parcel.readInt() == 0) null else {
                // The count written before the elements decides how many DayHoursUi entries are
                // read in sequence; it yields a MutableList.
                val sz = parcel.readInt()
                MutableList(sz) { DayHoursUi.CREATOR.createFromParcel(parcel) }
            }
            val geofence = if (parcel.readInt() == 0) null else GeofenceUi.CREATOR.createFromParcel(parcel)
            // A flag of 0 gives null; any other value reads the double that follows.
            val priority = if (parcel.readInt() == 0) null else parcel.readDouble()
            val tags = parcel.createStringArrayList()
            val fsTag = parcel.readString()

            return POIDetailUi(
                poiId = id,
                title = title,
                subTitle = subTitle,
                address = address,
                address2 = address2,
                suite = suite,
                phoneNumber = phone,
                travelInfo = travel,
                imageUrl = imageUrl,
                categories = categories,
                location = location,
                itemType = itemType,
                dailyHours = dailyHours,
                geofence = geofence,
                priority = priority,
                tags = tags,
                fsTag = fsTag
            )
        }

        /**
         * Returns an array of the given size with all slots null.
         */
        override fun newArray(size: Int): Array<POIDetailUi?> = arrayOfNulls(size)
    }
}
