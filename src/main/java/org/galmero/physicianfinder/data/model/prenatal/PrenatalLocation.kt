/*
 * Holds one location's details as decoded from an API response, and passes them between Android
 * components as a Parcel. Moshi maps each capitalized JSON key to a nullable property whose
 * default is null, so a key missing from the JSON leaves that field null. writeToParcel flattens
 * the fields in one fixed sequence, and CREATOR.createFromParcel reads them back in exactly that
 * sequence. A Parcel carries no field names, so the two methods must always change together; a
 * single mismatch shifts every read that follows it.
 */
package org.galmero.physicianfinder.data.model.prenatal

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.ApiCallToAction
import org.galmero.physicianfinder.data.model.apidata.AssociatedPhysician
import org.galmero.physicianfinder.data.model.apidata.AssociatedServices
import org.galmero.physicianfinder.data.model.apidata.FeaturedChip
import org.galmero.physicianfinder.data.model.apidata.Hours
import org.galmero.physicianfinder.data.model.apidata.Image
import org.galmero.physicianfinder.data.model.apidata.KeyDetail

@JsonClass(generateAdapter = true)
data class PrenatalLocation(
    @Json(name = "Address")
    val address: String? = null,
    @Json(name = "Address2")
    val address2: String? = null,
    @Json(name = "AllowVirtualVisits")
    val allowVirtualVisits: Boolean? = null,
    @Json(name = "AssociatedPhysicians")
    val associatedPhysicians: List<AssociatedPhysician>? = null,
    @Json(name = "AssociatedServices")
    val associatedServices: List<AssociatedServices>? = null,
    @Json(name = "ContactPhoneNumber")
    val phoneNumber: String? = null,
    @Json(name = "ContactStatement")
    val statement: String? = null,
    @Json(name = "Directions")
    val directions: String? = null,
    @Json(name = "ERExpUCAdultGetNextTimeURLField")
    val eRExpUCAdultGetNextTimeURLField: String? = null,
    @Json(name = "ERExpUCAdultRegisterIframeURLField")
    val eRExpUCAdultRegisterIframeURLField: String? = null,
    @Json(name = "EnableOnlineScheduling")
    val enableOnlineScheduling: Boolean? = null,
    @Json(name = "EnableMyChartScheduling")
    val enableMyChartScheduling: Boolean? = null,
    @Json(name = "EpicProviderID")
    val epicProviderID: String? = null,
    @Json(name = "FeaturedChips")
    val featuredChips: List<FeaturedChip>? = null,
    @Json(name = "FeaturedImage")
    val featuredImage: Image? = null,
    @Json(name = "Geomodifier")
    val geoModifier: String? = null,
    @Json(name = "Hours")
    val hours: Hours? = null,
    @Json(name = "IsNeuro")
    val isNeuro: Boolean? = null,
    @Json(name = "IsGalmeRoLocation")
    val isGalmeRoLocation: Boolean? = null,
    @Json(name = "ItemID")
    val itemID: String? = null,
    @Json(name = "KeyDetail")
    val keyDetail: KeyDetail? = null,
    @Json(name = "Latitude")
    val latitude: Double? = null,
    @Json(name = "LocationContactFax")
    val locationContactFax: String? = null,
    @Json(name = "LocationContactPhone")
    val locationContactPhone: String? = null,
    @Json(name = "LocationID")
    val locationID: String? = null,
    @Json(name = "LocationTypes")
    val locationTypes: List<String>? = null,
    @Json(name = "Longitude")
    val longitude: Double? = null,
    @Json(name = "Name")
    val name: String? = null,
    @Json(name = "OSVisitTypes")
    val osVisitTypes: List<String>? = null,
    @Json(name = "Open24Hours")
    val open24Hours: Boolean? = null,
    @Json(name = "OpenSchedulingDepartmentID")
    val openSchedulingDepartmentID: String? = null,
    @Json(name = "OverrideLocationName")
    val overrideLocationName: String? = null,
    @Json(name = "PageURL")
    val pageURL: String? = null,
    @Json(name = "PrimaryCallToAction")
    val primaryCallToAction: ApiCallToAction? = null,
    @Json(name = "Schedule")
    val schedule: String? = null,
    @Json(name = "SecondaryCallToAction")
    val secondaryCallToAction: ApiCallToAction? = null,
    @Json(name = "Tags")
    val tags: List<String>? = null,
    @Json(name = "WayfindingId")
    val wayfindingId: String? = null,
    @Json(name = "WayfindingUrl")
    val wayfindingUrl: String? = null,
) : Parcelable {
    // Zero means the parcel output holds no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    // The write order here is the wire format, so createFromParcel must mirror it field for field.
    // Nullable booleans, doubles, nested objects and lists get a leading presence int. Strings and
    // string lists rely on the Parcel's own null encoding and get no flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(address)
            writeString(address2)
            // A nullable Boolean becomes one or two ints. Null writes just 0, true writes 1 then
            // 1, and false writes 1 then 0. The reader checks the first int before reading a
            // second, which is how it tells null apart from false.
            if (allowVirtualVisits == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (allowVirtualVisits) 1 else 0)
            }
            // The list layout is a presence flag, then the size, then each element in turn. For
            // example, two physicians write 1, 2, and then the bytes of each one. An empty list
            // writes 1, 0 and reads back as an empty list, not null.
            if (associatedPhysicians == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(associatedPhysicians.size)
                // Each element writes itself, so its creator must consume exactly those bytes, or
                // the fields that follow this list will be misread.
                associatedPhysicians.forEach { member ->
                    member.writeToParcel(out, flags)
                }
            }
            if (associatedServices == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(associatedServices.size)
                associatedServices.forEach { member ->
                    member.writeToParcel(out, flags)
                }
            }
            writeString(phoneNumber)
            writeString(statement)
            writeString(directions)
            writeString(eRExpUCAdultGetNextTimeURLField)
            writeString(eRExpUCAdultRegisterIframeURLField)
            if (enableOnlineScheduling == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (enableOnlineScheduling) 1 else 0)
            }
            if (enableMyChartScheduling == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (enableMyChartScheduling) 1 else 0)
            }
            writeString(epicProviderID)
            if (featuredChips == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(featuredChips.size)
                featuredChips.forEach { member ->
                    member.writeToParcel(out, flags)
                }
            }
            // Single nested objects use the same flag scheme but have no size. The flag alone
            // tells the reader whether to call the Image creator.
            if (featuredImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                featuredImage.writeToParcel(out, flags)
            }
            writeString(geoModifier)
            if (hours == null) {
                writeInt(0)
            } else {
                writeInt(1)
                hours.writeToParcel(out, flags)
            }
            if (isNeuro == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isNeuro) 1 else 0)
            }
            if (isGalmeRoLocation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isGalmeRoLocation) 1 else 0)
            }
            writeString(itemID)
            if (keyDetail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                keyDetail.writeToParcel(out, flags)
            }
            // The flag is needed because a Double primitive cannot hold null. A present latitude
            // costs one int plus one double, and a null costs only the int.
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude)
            }
            writeString(locationContactFax)
            writeString(locationContactPhone)
            writeString(locationID)
            // There is no presence flag here. The Parcel's string-list encoding marks null on its
            // own, and createStringArrayList on the read side turns that mark back into null.
            writeStringList(locationTypes)
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
            writeString(name)
            writeStringList(osVisitTypes)
            if (open24Hours == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (open24Hours) 1 else 0)
            }
            writeString(openSchedulingDepartmentID)
            writeString(overrideLocationName)
            writeString(pageURL)
            if (primaryCallToAction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                primaryCallToAction.writeToParcel(out, flags)
            }
            writeString(schedule)
            if (secondaryCallToAction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                secondaryCallToAction.writeToParcel(out, flags)
            }
            // Like locationTypes and osVisitTypes, tags is read back with createStringArrayList,
            // so it arrives as a new ArrayList rather than the original list instance.
            writeStringList(tags)
            writeString(wayfindingId)
            writeString(wayfindingUrl)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PrenatalLocation> = object : Parcelable.Creator<PrenatalLocation> {
            // Kotlin evaluates named arguments in the order they are written here, not in
            // constructor parameter order. That textual order is what makes the reads follow
            // writeToParcel. Reordering these lines would break decoding even though the code
            // would still compile.
            override fun createFromParcel(source: Parcel): PrenatalLocation = PrenatalLocation(
                address = source.readString(),
                address2 = source.readString(),
                allowVirtualVisits = if (source.readInt() == 0) null else source.readInt() != 0,
                associatedPhysicians = if (source.readInt() == 0) null else {
                    // A mutable list is built here, so a decoded instance holds a new list rather
                    // than the one that was written.
                    val result = mutableListOf<AssociatedPhysician>()
                    // The limit is the size that writeToParcel wrote right after the presence
                    // flag. The loop runs that many times and then stops, leaving the Parcel
                    // positioned at the next field.
                    val limit = source.readInt()
                    for (index in 0 until limit) {
                        // parcelableCreator looks up the element type's Parcelable creator, which
                        // then consumes exactly one physician's worth of data on each pass.
                        result.add(parcelableCreator<AssociatedPhysician>().createFromParcel(source))
                    }
                    result
                },
                associatedServices = if (source.readInt() == 0) null else {
                    // This is the same flag, size and elements pattern, applied to the services
                    // list.
                    val result = mutableListOf<AssociatedServices>()
                    val limit = source.readInt()
                    for (index in 0 until limit) {
                        // The order of services in the decoded list matches the order in which
                        // writeToParcel's forEach wrote them.
                        result.add(parcelableCreator<AssociatedServices>().createFromParcel(source))
                    }
                    result
                },
                phoneNumber = source.readString(),
                statement = source.readString(),
                directions = source.readString(),
                eRExpUCAdultGetNextTimeURLField = source.readString(),
                eRExpUCAdultRegisterIframeURLField = source.readString(),
                enableOnlineScheduling = if (source.readInt() == 0) null else source.readInt() != 0,
                enableMyChartScheduling = if (source.readInt() == 0) null else source.readInt() != 0,
                epicProviderID = source.readString(),
                featuredChips = if (source.readInt() == 0) null else {
                    // The chips list is rebuilt the same way, but it calls FeaturedChip's CREATOR
                    // directly instead of looking it up.
                    val result = mutableListOf<FeaturedChip>()
                    val limit = source.readInt()
                    for (index in 0 until limit) {
                        // Each call reads one chip that was written by FeaturedChip.writeToParcel.
                        result.add(FeaturedChip.CREATOR.createFromParcel(source))
                    }
                    result
                },
                featuredImage = if (source.readInt() == 0) null else org.galmero.physicianfinder.data.model.apidata.Image.CREATOR.createFromParcel(source),
                geoModifier = source.readString(),
                hours = if (source.readInt() == 0) null else org.galmero.physicianfinder.data.model.apidata.Hours.CREATOR.createFromParcel(source),
                isNeuro = if (source.readInt() == 0) null else source.readInt() != 0,
                isGalmeRoLocation = if (source.readInt() == 0) null else source.readInt() != 0,
                itemID = source.readString(),
                keyDetail = if (source.readInt() == 0) null else org.galmero.physicianfinder.data.model.apidata.KeyDetail.CREATOR.createFromParcel(source),
                latitude = if (source.readInt() == 0) null else source.readDouble(),
                locationContactFax = source.readString(),
                locationContactPhone = source.readString(),
                locationID = source.readString(),
                locationTypes = source.createStringArrayList(),
                longitude = if (source.readInt() == 0) null else source.readDouble(),
                name = source.readString(),
                osVisitTypes = source.createStringArrayList(),
                open24Hours = if (source.readInt() == 0) null else source.readInt() != 0,
                openSchedulingDepartmentID = source.readString(),
                overrideLocationName = source.readString(),
                pageURL = source.readString(),
                primaryCallToAction = if (source.readInt() == 0) null else ApiCallToAction.CREATOR.createFromParcel(source),
                schedule = source.readString(),
                secondaryCallToAction = if (source.readInt() == 0) null else ApiCallToAction.CREATOR.createFromParcel(source),
                tags = source.createStringArrayList(),
                wayfindingId = source.readString(),
                wayfindingUrl = source.readString(),
            )

            // The framework uses newArray when unparcelling typed arrays. Its slots start as null
            // and are then filled with createFromParcel results.
            override fun newArray(size: Int): Array<PrenatalLocation?> = arrayOfNulls(size)
        }
    }
}
