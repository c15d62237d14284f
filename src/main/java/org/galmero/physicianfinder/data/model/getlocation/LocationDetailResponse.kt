/*
 * Holds the detail record for one location, decoded from JSON by Moshi and passed between Android
 * components as a Parcelable. Moshi's generated adapter fills each property from the JSON key
 * named in its @Json annotation, and any missing key stays at its null default. writeToParcel
 * writes every property in a fixed order, and CREATOR.createFromParcel reads them back in exactly
 * that order to rebuild the object. Nullable lists, nested objects, booleans, doubles and the
 * holiday map each carry a leading 0/1 presence flag, while plain strings rely on the parcel's own
 * null handling.
 */
package org.galmero.physicianfinder.data.model.getlocation

import org.galmero.physicianfinder.data.model.getphysician.Article
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds the adapter at compile time, so each constructor parameter needs a
 * default value for JSON objects that omit keys. The Kotlin property name can differ from the JSON
 * key: locationImages, for example, is read from the key "locationImage".
 */
@JsonClass(generateAdapter = true)
data class LocationDetailResponse(
    @Json(name = "address") val address: String? = null,
    @Json(name = "address2") val address2: String? = null,
    @Json(name = "addressLabel") val addressLabel: String? = null,
    @Json(name = "articlePublishText") val articlePublishText: String? = null,
    @Json(name = "articlemoreText") val articlemoreText: String? = null,
    @Json(name = "articles") val articles: List<Article>? = null,
    @Json(name = "awards") val awards: List<Award>? = null,
    @Json(name = "bookNow") val bookNow: String? = null,
    @Json(name = "closeLabel") val closeLabel: String? = null,
    @Json(name = "contactLabel") val contactLabel: String? = null,
    @Json(name = "contactNumbers") val contactNumbers: ContactNumbers? = null,
    @Json(name = "departmentDirectory") val departmentDirectory: List<DepartmentDirectory>? = null,
    @Json(name = "departmentName") val departmentName: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "educationLabel") val educationLabel: String? = null,
    @Json(name = "getDirections") val getDirections: String? = null,
    @Json(name = "getDirectionsText") val getDirectionsText: String? = null,
    @Json(name = "heroImage") val heroImage: String? = null,
    @Json(name = "hospitalPhoneNumberText") val hospitalPhoneNumberText: String? = null,
    @Json(name = "information") val information: List<Information>? = null,
    @Json(name = "isPracticeType") val isPracticeType: Boolean? = null,
    @Json(name = "isGalmeRoLocation") val isGalmeRoLocation: Boolean? = null,
    @Json(name = "learnmore") val learnmore: String? = null,
    @Json(name = "listOfPhysician") val listOfPhysician: List<OfPhysician>? = null,
    @Json(name = "locationArticleHeader") val locationArticleHeader: String? = null,
    @Json(name = "locationAwardsHeader") val locationAwardsHeader: String? = null,
    @Json(name = "locationAwardsText") val locationAwardsText: String? = null,
    @Json(name = "locationEventsHeader") val locationEventsHeader: String? = null,
    @Json(name = "locationHospitalHeader") val locationHospitalHeader: String? = null,
    @Json(name = "locationID") val locationID: String? = null,
    @Json(name = "locationImage") val locationImages: List<LocationImage>? = null,
    @Json(name = "locationLatitude") val locationLatitude: Double? = null,
    @Json(name = "locationLongitude") val locationLongitude: Double? = null,
    @Json(name = "locationName") val locationName: String? = null,
    @Json(name = "locationNewsHeader") val locationNewsHeader: String? = null,
    @Json(name = "locationServiceHeader") val locationServiceHeader: String? = null,
    @Json(name = "locationTypes") val locationTypes: List<LocationType>? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "noUpcomingLocationEventsText") val noUpcomingLocationEventsText: String? = null,
    @Json(name = "officelocationLabel") val officelocationLabel: String? = null,
    @Json(name = "pageURL") val pageURL: String? = null,
    @Json(name = "physicianHeader") val physicianHeader: String? = null,
    @Json(name = "practiceInfoHeader") val practiceInfoHeader: String? = null,
    @Json(name = "ratingImage") val ratingImage: String? = null,
    @Json(name = "ratingLabel") val ratingLabel: String? = null,
    @Json(name = "seemoreResults") val seemoreResults: String? = null,
    @Json(name = "services") val services: List<Service>? = null,
    @Json(name = "specialitiesLabel") val specialitiesLabel: String? = null,
    @Json(name = "specialties") val specialties: List<String>? = null,
    @Json(name = "tabAbout") val tabAbout: String? = null,
    @Json(name = "tabAwards") val tabAwards: String? = null,
    @Json(name = "tabEmergencyRoom") val tabEmergencyRoom: String? = null,
    @Json(name = "tabEmergencyRoomText") val tabEmergencyRoomText: String? = null,
    @Json(name = "tabEventsText") val tabEventsText: String? = null,
    @Json(name = "tabInfoText") val tabInfoText: String? = null,
    @Json(name = "tabNewsText") val tabNewsText: String? = null,
    @Json(name = "tabPhysician") val tabPhysician: String? = null,
    @Json(name = "tabPublication") val tabPublication: String? = null,
    @Json(name = "tabServiceText") val tabServiceText: String? = null,
    @Json(name = "tabUrgentCare") val tabUrgentCare: String? = null,
    @Json(name = "tabUrgentCareText") val tabUrgentCareText: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "togglePatientScheduling") val togglePatientScheduling: Boolean? = null,
    @Json(name = "viewAllTime") val viewAllTime: String? = null,
    @Json(name = "viewMoreText") val viewMoreText: String? = null,
    @Json(name = "workingHours") val workingHours: WorkingHours? = null,
    @Json(name = "workingHoursLabel") val workingHoursLabel: String? = null,

    // Wayfinding fields
    @Json(name = "wayfindingUrl") val wayfindingUrl: String? = null,
    @Json(name = "wayfindingId") val wayfindingId: String? = null,

    // ✅ Holiday Hours fields
    @Json(name = "temporaryClosingUntil") val temporaryClosingUntil: String? = null,
    @Json(name = "holidayHours") val holidayHours: Map<String, String>? = null
) : Parcelable, WorkingHoursMarker {

    // Returns 0 because nothing written below is a file descriptor or another object that needs
    // special marshalling flags.
    override fun describeContents(): Int = 0

    // The write order here is a contract with createFromParcel: every write must have a matching
    // read at the same position, or later fields are decoded from the wrong bytes. Inserting a
    // field means adding it at the same spot in both methods.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and marks it in the parcel, so nullable strings need no
        // separate presence flag; readString returns null for them again.
        parcel.writeString(address)
        parcel.writeString(address2)
        parcel.writeString(addressLabel)
        parcel.writeString(articlePublishText)
        parcel.writeString(articlemoreText)

        // Lists: presence flag, size, then each item
        parcel.writeInt(if (articles == null) 0 else 1)
        // For example, two articles write 1, then 2, then the two Article records in list order. A
        // null list writes only 0. An empty list writes 1 then 0, so it is read back as an empty
        // list rather than null.
        articles?.let { list ->
            parcel.writeInt(list.size)
            // Each element writes its own fields inline with no length prefix, so the reader must
            // use the matching CREATOR for that element type to consume exactly the same bytes.
            for (article in list) article.writeToParcel(parcel, flags)
        }
        // Awards follow the same flag, size and items layout as articles, directly after the last
        // article record.
        parcel.writeInt(if (awards == null) 0 else 1)
        awards?.let { list ->
            parcel.writeInt(list.size)
            for (award in list) award.writeToParcel(parcel, flags)
        }

        parcel.writeString(bookNow)
        parcel.writeString(closeLabel)
        parcel.writeString(contactLabel)

        // A single nested object gets only the presence flag and no size. The reader checks the
        // flag before calling ContactNumbers.CREATOR, so a null value takes up just one int.
        parcel.writeInt(if (contactNumbers == null) 0 else 1)
        // The safe call skips the write when the value is null, which matches the 0 flag written
        // just above.
        contactNumbers?.writeToParcel(parcel, flags)

        // The department list uses the same flag, size and items layout, with the elements written
        // by DepartmentDirectory.
        parcel.writeInt(if (departmentDirectory == null) 0 else 1)
        departmentDirectory?.let { list ->
            parcel.writeInt(list.size)
            for (directory in list) directory.writeToParcel(parcel, flags)
        }

        parcel.writeString(departmentName)
        parcel.writeString(description)
        parcel.writeString(educationLabel)
        parcel.writeString(getDirections)
        parcel.writeString(getDirectionsText)
        parcel.writeString(heroImage)
        parcel.writeString(hospitalPhoneNumberText)

        parcel.writeInt(if (information == null) 0 else 1)
        information?.let { list ->
            parcel.writeInt(list.size)
            for (item in list) item.writeToParcel(parcel, flags)
        }

        // Parcel has no nullable boolean, so a Boolean? takes two ints. null writes 0; true writes
        // 1, 1; false writes 1, 0. That keeps false apart from null when the value is read back.
        parcel.writeInt(if (isPracticeType == null) 0 else 1)
        // The second int is 1 for true and 0 for false. createFromParcel turns it back with
        // readInt() != 0.
        isPracticeType?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isGalmeRoLocation == null) 0 else 1)
        isGalmeRoLocation?.let { parcel.writeInt(if (it) 1 else 0) }

        parcel.writeString(learnmore)

        parcel.writeInt(if (listOfPhysician == null) 0 else 1)
        listOfPhysician?.let { list ->
            parcel.writeInt(list.size)
            for (physician in list) physician.writeToParcel(parcel, flags)
        }

        parcel.writeString(locationArticleHeader)
        parcel.writeString(locationAwardsHeader)
        parcel.writeString(locationAwardsText)
        parcel.writeString(locationEventsHeader)
        parcel.writeString(locationHospitalHeader)
        parcel.writeString(locationID)

        parcel.writeInt(if (locationImages == null) 0 else 1)
        locationImages?.let { list ->
            parcel.writeInt(list.size)
            for (image in list) image.writeToParcel(parcel, flags)
        }

        // A null coordinate writes only the 0 flag. A present one writes 1 and then the double, so
        // a latitude of 0.0 still comes back as 0.0 rather than null.
        parcel.writeInt(if (locationLatitude == null) 0 else 1)
        locationLatitude?.let { parcel.writeDouble(it) }
        parcel.writeInt(if (locationLongitude == null) 0 else 1)
        locationLongitude?.let { parcel.writeDouble(it) }

        parcel.writeString(locationName)
        parcel.writeString(locationNewsHeader)
        parcel.writeString(locationServiceHeader)

        parcel.writeInt(if (locationTypes == null) 0 else 1)
        locationTypes?.let { list ->
            parcel.writeInt(list.size)
            for (type in list) type.writeToParcel(parcel, flags)
        }

        parcel.writeString(name)
        parcel.writeString(noUpcomingLocationEventsText)
        parcel.writeString(officelocationLabel)
        parcel.writeString(pageURL)
        parcel.writeString(physicianHeader)
        parcel.writeString(practiceInfoHeader)
        parcel.writeString(ratingImage)
        parcel.writeString(ratingLabel)
        parcel.writeString(seemoreResults)

        parcel.writeInt(if (services == null) 0 else 1)
        services?.let { list ->
            parcel.writeInt(list.size)
            for (service in list) service.writeToParcel(parcel, flags)
        }

        parcel.writeString(specialitiesLabel)
        // writeStringList stores its own size, or -1 for null, so this list needs no extra
        // presence flag. createStringArrayList on the read side returns null for -1.
        parcel.writeStringList(specialties)
        parcel.writeString(tabAbout)
        parcel.writeString(tabAwards)
        parcel.writeString(tabEmergencyRoom)
        parcel.writeString(tabEmergencyRoomText)
        parcel.writeString(tabEventsText)
        parcel.writeString(tabInfoText)
        parcel.writeString(tabNewsText)
        parcel.writeString(tabPhysician)
        parcel.writeString(tabPublication)
        parcel.writeString(tabServiceText)
        parcel.writeString(tabUrgentCare)
        parcel.writeString(tabUrgentCareText)
        parcel.writeString(title)

        // The same two-int encoding as the other nullable booleans: one presence flag, then 1 for
        // true or 0 for false.
        parcel.writeInt(if (togglePatientScheduling == null) 0 else 1)
        togglePatientScheduling?.let { parcel.writeInt(if (it) 1 else 0) }

        parcel.writeString(viewAllTime)
        parcel.writeString(viewMoreText)

        // workingHours is one nested object handled like contactNumbers: a flag, then its fields
        // only when it is present.
        parcel.writeInt(if (workingHours == null) 0 else 1)
        workingHours?.writeToParcel(parcel, flags)

        parcel.writeString(workingHoursLabel)

        // The two wayfinding strings and temporaryClosingUntil come after workingHoursLabel. Their
        // read side must keep this same position near the end of the sequence.
        parcel.writeString(wayfindingUrl)
        parcel.writeString(wayfindingId)

        // ✅ Holiday Hours
        parcel.writeString(temporaryClosingUntil)

        // Parcel map
        parcel.writeInt(if (holidayHours == null) 0 else 1)
        // The map is written as a flag, an entry count, then a key and a value for each entry in
        // the map's own iteration order. For example, {"a"="x"} writes 1, 1, "a", "x", and a null
        // map writes only 0.
        holidayHours?.let { map ->
            parcel.writeInt(map.size)
            // Entries go out in whatever order the map iterates. The reader's LinkedHashMap keeps
            // that order when it is rebuilt.
            for ((k, v) in map) {
                parcel.writeString(k)
                parcel.writeString(v)
            }
        }
    }

    // Android's parcel machinery finds the Parcelable.Creator through a static field named CREATOR
    // on the class.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDetailResponse> =
            object : Parcelable.Creator<LocationDetailResponse> {
                // Every local below is read in the same order that writeToParcel wrote it. The
                // object is built only after all reads are done, so each constructor argument
                // comes from its own position in the parcel.
                override fun createFromParcel(parcel: Parcel): LocationDetailResponse {
                    // The first five strings need no flags, since readString brings back a null
                    // that writeString stored.
                    val address = parcel.readString()
                    val address2 = parcel.readString()
                    val addressLabel = parcel.readString()
                    val articlePublishText = parcel.readString()
                    val articlemoreText = parcel.readString()
                    // A 0 flag means the list was null, and the size int is not read. Any other
                    // value means a size and that many Article records follow.
                    val articles = if (parcel.readInt() == 0) null
                    else {
                        // The size sets the ArrayList's starting capacity. repeat then reads
                        // exactly that many elements, so the parcel position ends right after the
                        // last one.
                        val size = parcel.readInt()
                        val list = ArrayList<Article>(size)
                        // Article.CREATOR reads one element's fields and leaves the parcel
                        // positioned at the next element or field.
                        repeat(size) { list.add(Article.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                    val awards = if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val list = ArrayList<Award>(size)
                        repeat(size) { list.add(Award.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                    val bookNow = parcel.readString()
                    val closeLabel = parcel.readString()
                    val contactLabel = parcel.readString()
                    // This read consumes the flag int. Only when the flag is non-zero does
                    // ContactNumbers.CREATOR read the nested fields.
                    val contactNumbers = if (parcel.readInt() == 0) null
                    else ContactNumbers.CREATOR.createFromParcel(parcel)
                    val departmentDirectory = if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val list = ArrayList<DepartmentDirectory>(size)
                        repeat(size) { list.add(DepartmentDirectory.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                    val departmentName = parcel.readString()
                    val description = parcel.readString()
                    val educationLabel = parcel.readString()
                    val getDirections = parcel.readString()
                    val getDirectionsText = parcel.readString()
                    val heroImage = parcel.readString()
                    val hospitalPhoneNumberText = parcel.readString()
                    val information = if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val list = ArrayList<Information>(size)
                        repeat(size) { list.add(Information.CREATOR.createFromParcel(parcel)) }
                        list
                    }

                    // The first readInt is the presence flag. For a present value, the second
                    // readInt is compared with 0, so 1 becomes true and 0 becomes false.
                    val isPracticeType = if (parcel.readInt() == 0) null
                    else parcel.readInt() != 0

                    val isGalmeRoLocation = if (parcel.readInt() == 0) null
                    else parcel.readInt() != 0

                    val learnmore = parcel.readString()
                    val listOfPhysician = if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val list = ArrayList<OfPhysician>(size)
                        repeat(size) { list.add(OfPhysician.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                    val locationArticleHeader = parcel.readString()
                    val locationAwardsHeader = parcel.readString()
                    val locationAwardsText = parcel.readString()
                    val locationEventsHeader = parcel.readString()
                    val locationHospitalHeader = parcel.readString()
                    val locationID = parcel.readString()
                    val locationImages = if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val list = ArrayList<LocationImage>(size)
                        // Location images are built through parcelableCreator, which looks up the
                        // CREATOR of LocationImage by its reified type, instead of naming a
                        // CREATOR field directly.
                        repeat(size) { list.add(parcelableCreator<LocationImage>().createFromParcel(parcel)) }
                        list
                    }

                    // A flag of 0 gives null and no double is read. Otherwise readDouble returns
                    // the stored coordinate.
                    val locationLatitude = if (parcel.readInt() == 0) null
                    else parcel.readDouble()

                    val locationLongitude = if (parcel.readInt() == 0) null
                    else parcel.readDouble()

                    val locationName = parcel.readString()
                    val locationNewsHeader = parcel.readString()
                    val locationServiceHeader = parcel.readString()
                    val locationTypes = if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val list = ArrayList<LocationType>(size)
                        repeat(size) { list.add(parcelableCreator<LocationType>().createFromParcel(parcel)) }
                        list
                    }
                    val name = parcel.readString()
                    val noUpcomingLocationEventsText = parcel.readString()
                    val officelocationLabel = parcel.readString()
                    val pageURL = parcel.readString()
                    val physicianHeader = parcel.readString()
                    val practiceInfoHeader = parcel.readString()
                    val ratingImage = parcel.readString()
                    val ratingLabel = parcel.readString()
                    val seemoreResults = parcel.readString()
                    val services = if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val list = ArrayList<Service>(size)
                        repeat(size) { list.add(Service.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                    val specialitiesLabel = parcel.readString()
                    // createStringArrayList reads the size written by writeStringList and returns
                    // null when that size is -1.
                    val specialties = parcel.createStringArrayList()
                    val tabAbout = parcel.readString()
                    val tabAwards = parcel.readString()
                    val tabEmergencyRoom = parcel.readString()
                    val tabEmergencyRoomText = parcel.readString()
                    val tabEventsText = parcel.readString()
                    val tabInfoText = parcel.readString()
                    val tabNewsText = parcel.readString()
                    val tabPhysician = parcel.readString()
                    val tabPublication = parcel.readString()
                    val tabServiceText = parcel.readString()
                    val tabUrgentCare = parcel.readString()
                    val tabUrgentCareText = parcel.readString()
                    val title = parcel.readString()

                    val togglePatientScheduling = if (parcel.readInt() == 0) null
                    else parcel.readInt() != 0

                    val viewAllTime = parcel.readString()
                    val viewMoreText = parcel.readString()
                    // workingHours is read only when its flag is non-zero. The label string that
                    // follows is always read.
                    val workingHours = if (parcel.readInt() == 0) null
                    else WorkingHours.CREATOR.createFromParcel(parcel)
                    val workingHoursLabel = parcel.readString()

                    // These two strings sit at the same position as in writeToParcel, after
                    // workingHoursLabel and before the holiday fields.
                    val wayfindingUrl = parcel.readString()
                    val wayfindingId = parcel.readString()

                    // ✅ Holiday Hours
                    val temporaryClosingUntil = parcel.readString()
                    // The unchecked cast below is what this suppression covers. The map is filled
                    // with nullable types and then exposed as Map<String, String>.
                    @Suppress("UNCHECKED_CAST")
                    val holidayHours: Map<String, String>? = if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        // LinkedHashMap keeps entries in the order they were read, which is the
                        // iteration order the writer used.
                        val map = LinkedHashMap<String?, String?>(size)
                        repeat(size) {
                            // The key is read before the value, since Kotlin evaluates the index
                            // of an indexed assignment before its right-hand side. This matches
                            // the key-then-value order that writeToParcel uses.
                            map[parcel.readString()] = parcel.readString()
                        }
                        // The cast only changes the static type. Nothing checks the entries at
                        // runtime.
                        map as Map<String, String>
                    }

                    // Named arguments tie each decoded local to its property, so the constructor's
                    // parameter order does not need to match the parcel order.
                    return LocationDetailResponse(
                        address = address,
                        address2 = address2,
                        addressLabel = addressLabel,
                        articlePublishText = articlePublishText,
                        articlemoreText = articlemoreText,
                        articles = articles,
                        awards = awards,
                        bookNow = bookNow,
                        closeLabel = closeLabel,
                        contactLabel = contactLabel,
                        contactNumbers = contactNumbers,
                        departmentDirectory = departmentDirectory,
                        departmentName = departmentName,
                        description = description,
                        educationLabel = educationLabel,
                        getDirections = getDirections,
                        getDirectionsText = getDirectionsText,
                        heroImage = heroImage,
                        hospitalPhoneNumberText = hospitalPhoneNumberText,
                        information = information,
                        isPracticeType = isPracticeType,
                        isGalmeRoLocation = isGalmeRoLocation,
                        learnmore = learnmore,
                        listOfPhysician = listOfPhysician,
                        locationArticleHeader = locationArticleHeader,
                        locationAwardsHeader = locationAwardsHeader,
                        locationAwardsText = locationAwardsText,
                        locationEventsHeader = locationEventsHeader,
                        locationHospitalHeader = locationHospitalHeader,
                        locationID = locationID,
                        locationImages = locationImages,
                        locationLatitude = locationLatitude,
                        locationLongitude = locationLongitude,
                        locationName = locationName,
                        locationNewsHeader = locationNewsHeader,
                        locationServiceHeader = locationServiceHeader,
                        locationTypes = locationTypes,
                        name = name,
                        noUpcomingLocationEventsText = noUpcomingLocationEventsText,
                        officelocationLabel = officelocationLabel,
                        pageURL = pageURL,
                        physicianHeader = physicianHeader,
                        practiceInfoHeader = practiceInfoHeader,
                        ratingImage = ratingImage,
                        ratingLabel = ratingLabel,
                        seemoreResults = seemoreResults,
                        services = services,
                        specialitiesLabel = specialitiesLabel,
                        specialties = specialties,
                        tabAbout = tabAbout,
                        tabAwards = tabAwards,
                        tabEmergencyRoom = tabEmergencyRoom,
                        tabEmergencyRoomText = tabEmergencyRoomText,
                        tabEventsText = tabEventsText,
                        tabInfoText = tabInfoText,
                        tabNewsText = tabNewsText,
                        tabPhysician = tabPhysician,
                        tabPublication = tabPublication,
                        tabServiceText = tabServiceText,
                        tabUrgentCare = tabUrgentCare,
                        tabUrgentCareText = tabUrgentCareText,
                        title = title,
                        togglePatientScheduling = togglePatientScheduling,
                        viewAllTime = viewAllTime,
                        viewMoreText = viewMoreText,
                        workingHours = workingHours,
                        workingHoursLabel = workingHoursLabel,
                        wayfindingUrl = wayfindingUrl,
                        wayfindingId = wayfindingId,
                        temporaryClosingUntil = temporaryClosingUntil,
                        holidayHours = holidayHours
                    )
                }

                // Parcel calls newArray when it needs a typed array of this class, and every slot
                // starts as null until it is filled.
                override fun newArray(size: Int): Array<LocationDetailResponse?> = arrayOfNulls(size)
            }
    }
}
