/*
 * Converts PrenatalLocation to and from a JSON object. The options table fixes one index per JSON
 * key; fromJson uses it to pick a branch, read the value with a per-type adapter shared across
 * keys, and clear one bit in two Int masks, mask0 for indices 0–31 and mask1 for 32–38. After the
 * object ends, fully cleared masks lead to the primary constructor; otherwise the masks go to
 * Kotlin's synthetic default-argument constructor, looked up by reflection and cached in
 * constructorRef. toJson writes every property back under the same keys in the same order, so key
 * order, branch indices, mask bits and argument order must stay aligned.
 */
package org.galmero.physicianfinder.data.model.prenatal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.galmero.physicianfinder.data.model.apidata.ApiCallToAction
import org.galmero.physicianfinder.data.model.apidata.AssociatedPhysician
import org.galmero.physicianfinder.data.model.apidata.AssociatedServices
import org.galmero.physicianfinder.data.model.apidata.FeaturedChip
import org.galmero.physicianfinder.data.model.apidata.Hours
import org.galmero.physicianfinder.data.model.apidata.Image
import org.galmero.physicianfinder.data.model.apidata.KeyDetail

/**
 * Holds one adapter per distinct property type, created from the given Moshi instance as fields,
 * so each lookup happens once per adapter instance.
 */
class PrenatalLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrenatalLocation>() {

    /**
     * Index i of this list is the branch number in fromJson, so inserting or reordering a key
     * shifts every later branch and mask bit. Three keys differ from their property names:
     * ContactPhoneNumber fills phoneNumber, ContactStatement fills statement and Geomodifier fills
     * geoModifier.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Address",
            "Address2",
            "AllowVirtualVisits",
            "AssociatedPhysicians",
            "AssociatedServices",
            "ContactPhoneNumber",
            "ContactStatement",
            "Directions",
            "ERExpUCAdultGetNextTimeURLField",
            "ERExpUCAdultRegisterIframeURLField",
            "EnableOnlineScheduling",
            "EnableMyChartScheduling",
            "EpicProviderID",
            "FeaturedChips",
            "FeaturedImage",
            "Geomodifier",
            "Hours",
            "IsNeuro",
            "IsGalmeRoLocation",
            "ItemID",
            "KeyDetail",
            "Latitude",
            "LocationContactFax",
            "LocationContactPhone",
            "LocationID",
            "LocationTypes",
            "Longitude",
            "Name",
            "OSVisitTypes",
            "Open24Hours",
            "OpenSchedulingDepartmentID",
            "OverrideLocationName",
            "PageURL",
            "PrimaryCallToAction",
            "Schedule",
            "SecondaryCallToAction",
            "Tags",
            "WayfindingId",
            "WayfindingUrl")

    /**
     * One string adapter is shared by every String key, not only address, which the third argument
     * names.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "address")

    /**
     * Boolean::class.javaObjectType gives java.lang.Boolean, matching the nullable properties; the
     * adapter is shared by all six boolean keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "allowVirtualVisits")

    /**
     * Types.newParameterizedType builds List<AssociatedPhysician> at runtime so Moshi can resolve
     * an adapter for the element type too.
     */
    private val associatedPhysiciansAdapter: JsonAdapter<List<AssociatedPhysician>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AssociatedPhysician::class.java),
            emptySet(), "associatedPhysicians")

    private val associatedServicesAdapter: JsonAdapter<List<AssociatedServices>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AssociatedServices::class.java),
            emptySet(), "associatedServices")

    /**
     * Chips are read as FeaturedChip elements; an empty JSON array yields an empty list, which is
     * stored and clears bit 13 like any other value.
     */
    private val featuredChipsAdapter: JsonAdapter<List<FeaturedChip>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedChip::class.java), emptySet(),
            "featuredChips")

    /**
     * Image, Hours and KeyDetail values come from whatever adapters Moshi resolves for those
     * types; this class only routes them to the right property.
     */
    private val featuredImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
            emptySet(), "featuredImage")

    private val hoursAdapter: JsonAdapter<Hours?> = moshi.adapter(Hours::class.java, emptySet(),
            "hours")

    private val keyDetailAdapter: JsonAdapter<KeyDetail?> = moshi.adapter(KeyDetail::class.java,
            emptySet(), "keyDetail")

    /**
     * Shared by Latitude and Longitude, both held as boxed Double values.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    /**
     * One List<String> adapter serves LocationTypes, OSVisitTypes and Tags.
     */
    private val listStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "locationTypes")

    /**
     * Serves both PrimaryCallToAction and SecondaryCallToAction.
     */
    private val apiCallToActionAdapter: JsonAdapter<ApiCallToAction?> =
            moshi.adapter(ApiCallToAction::class.java, emptySet(), "primaryCallToAction")

    @Volatile
    private var constructorRef: Constructor<PrenatalLocation>? = null

    /**
     * Reads one JSON object in a single pass; keys may come in any order, unknown keys are
     * skipped, and a repeated key overwrites the earlier value. The object is built only after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): PrenatalLocation {
        // Bits 0–31 of mask0 track keys 0–31; all start set, meaning not supplied.
        var mask0 = -1
        // Only bits 0–6 of mask1 are used, for keys 32 to 38 (PageURL to WayfindingUrl); bits 7–31
        // stay set throughout.
        var mask1 = -1
        // Each local stays null until its key is read; a missing key is then marked by its
        // still-set mask bit rather than by the null.
        var address: String? = null
        var address2: String? = null
        var allowVirtualVisits: Boolean? = null
        var associatedPhysicians: List<AssociatedPhysician>? = null
        var associatedServices: List<AssociatedServices>? = null
        // Filled from ContactPhoneNumber; local names follow the constructor parameters, not the
        // JSON keys.
        var phoneNumber: String? = null
        var statement: String? = null
        var directions: String? = null
        var eRExpUCAdultGetNextTimeURLField: String? = null
        var eRExpUCAdultRegisterIframeURLField: String? = null
        var enableOnlineScheduling: Boolean? = null
        var enableMyChartScheduling: Boolean? = null
        var epicProviderID: String? = null
        var featuredChips: List<FeaturedChip>? = null
        var featuredImage: Image? = null
        var geoModifier: String? = null
        var hours: Hours? = null
        var isNeuro: Boolean? = null
        var isGalmeRoLocation: Boolean? = null
        var itemID: String? = null
        var keyDetail: KeyDetail? = null
        var latitude: Double? = null
        var locationContactFax: String? = null
        var locationContactPhone: String? = null
        var locationID: String? = null
        var locationTypes: List<String>? = null
        var longitude: Double? = null
        var name: String? = null
        var osVisitTypes: List<String>? = null
        var open24Hours: Boolean? = null
        var openSchedulingDepartmentID: String? = null
        var overrideLocationName: String? = null
        var pageURL: String? = null
        var primaryCallToAction: ApiCallToAction? = null
        var schedule: String? = null
        var secondaryCallToAction: ApiCallToAction? = null
        var tags: List<String>? = null
        var wayfindingId: String? = null
        var wayfindingUrl: String? = null
        // Fails unless the next token starts an object, so a JSON array or null at this position
        // raises an error instead of producing a result.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key not listed.
            when (reader.selectName(options)) {
                0 -> {
                    address = stringAdapter.fromJson(reader)
                    // 0xfffffffe exceeds Int.MAX_VALUE, so Kotlin types it as Long and toInt() is
                    // needed; each branch's constant is all ones except bit i.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    address2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    allowVirtualVisits = booleanAdapter.fromJson(reader)
                    // Bit 2 is cleared for any value the adapter returns, null included, so a key
                    // present with a null value keeps that null rather than the property's
                    // default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    associatedPhysicians = associatedPhysiciansAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    associatedServices = associatedServicesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    // Index 5 clears bit 5: 0xffffffdf is all ones except 0x20.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    statement = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    directions = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    eRExpUCAdultGetNextTimeURLField = stringAdapter.fromJson(reader)
                    // Index 8 starts the second byte of mask0: 0xfffffeff clears bit 8.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    eRExpUCAdultRegisterIframeURLField = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    enableOnlineScheduling = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    enableMyChartScheduling = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    epicProviderID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    featuredChips = featuredChipsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    featuredImage = featuredImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    geoModifier = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    hours = hoursAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    isNeuro = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    isGalmeRoLocation = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    itemID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    keyDetail = keyDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    // Index 21 clears bit 21 of mask0; if Latitude never arrives that bit stays
                    // set and the constructor default is used instead.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    locationContactFax = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    locationContactPhone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    locationID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    locationTypes = listStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    // Longitude is bit 26, tracked apart from latitude, so one can arrive without
                    // the other.
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    osVisitTypes = listStringAdapter.fromJson(reader)
                    // OSVisitTypes shares listStringAdapter with LocationTypes and Tags; the
                    // branch index alone decides which local receives the list.
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    open24Hours = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    openSchedulingDepartmentID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    overrideLocationName = stringAdapter.fromJson(reader)
                    // 0x7fffffff clears bit 31, the sign bit; it already fits in Int so needs no
                    // toInt(), and only with this bit cleared can mask0 reach 0.
                    mask0 = mask0 and 0x7fffffff
                }
                // From index 32 on, key i clears bit i − 32 of mask1.
                32 -> {
                    pageURL = stringAdapter.fromJson(reader)
                    // PageURL is index 32 but bit 0 of mask1, hence the same constant 0xfffffffe
                    // seen for Address.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    primaryCallToAction = apiCallToActionAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    schedule = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    secondaryCallToAction = apiCallToActionAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    tags = listStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    wayfindingId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    wayfindingUrl = stringAdapter.fromJson(reader)
                    // Last key, index 38, clears bit 6 of mask1 (0xffffffbf), the highest bit the
                    // completeness check expects cleared.
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so the loop resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both masks must match exactly: mask0 of 0 means keys 0–31 all arrived, and 0xffffff80
        // means bits 0–6 of mask1 are cleared while its unused upper bits stay set. A payload
        // lacking only Tags, for example, leaves mask1 at 0xffffff90 with bit 4 (0x10) set, so it
        // takes the reflective branch.
        if (mask0 == 0x0.toInt() && mask1 == 0xffffff80.toInt()) {
            // All parameters were read, so the primary constructor can be called directly
            @Suppress("UNCHECKED_CAST")
            return PrenatalLocation(
                    address = address,
                    address2 = address2,
                    allowVirtualVisits = allowVirtualVisits,
                    associatedPhysicians = associatedPhysicians,
                    associatedServices = associatedServices,
                    phoneNumber = phoneNumber,
                    statement = statement,
                    directions = directions,
                    eRExpUCAdultGetNextTimeURLField = eRExpUCAdultGetNextTimeURLField,
                    eRExpUCAdultRegisterIframeURLField = eRExpUCAdultRegisterIframeURLField,
                    enableOnlineScheduling = enableOnlineScheduling,
                    enableMyChartScheduling = enableMyChartScheduling,
                    epicProviderID = epicProviderID,
                    featuredChips = featuredChips,
                    featuredImage = featuredImage,
                    geoModifier = geoModifier,
                    hours = hours,
                    isNeuro = isNeuro,
                    isGalmeRoLocation = isGalmeRoLocation,
                    itemID = itemID,
                    keyDetail = keyDetail,
                    latitude = latitude,
                    locationContactFax = locationContactFax,
                    locationContactPhone = locationContactPhone,
                    locationID = locationID,
                    locationTypes = locationTypes,
                    longitude = longitude,
                    name = name,
                    osVisitTypes = osVisitTypes,
                    open24Hours = open24Hours,
                    openSchedulingDepartmentID = openSchedulingDepartmentID,
                    overrideLocationName = overrideLocationName,
                    pageURL = pageURL,
                    primaryCallToAction = primaryCallToAction,
                    schedule = schedule,
                    secondaryCallToAction = secondaryCallToAction,
                    tags = tags,
                    wayfindingId = wayfindingId,
                    wayfindingUrl = wayfindingUrl
            )
        } else {
            // Parameter types list the 39 properties in constructor order, then two Int masks and
            // the marker class; MutableList::class.java is java.util.List, and nullable Boolean
            // and Double use boxed types. Any mismatch with PrenatalLocation's declared
            // constructor makes getDeclaredConstructor throw NoSuchMethodException. The
            // newInstance call must pass values in the same order, with null for the marker.
            val localConstructor: Constructor<PrenatalLocation> = this.constructorRef ?:
            PrenatalLocation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaObjectType, MutableList::class.java, MutableList::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, MutableList::class.java,Image::class.java, String::class.java,
                    Hours::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, KeyDetail::class.java, Double::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, MutableList::class.java, Double::class.javaObjectType,
                    String::class.java, MutableList::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, ApiCallToAction::class.java,
                    String::class.java, ApiCallToAction::class.java, MutableList::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Some parameters were absent: the synthetic default constructor gets both masks and a null marker
            return localConstructor.newInstance(address, address2, allowVirtualVisits, associatedPhysicians, associatedServices, phoneNumber, statement, directions, eRExpUCAdultGetNextTimeURLField, eRExpUCAdultRegisterIframeURLField, enableOnlineScheduling, enableMyChartScheduling, epicProviderID, featuredChips, featuredImage, geoModifier, hours, isNeuro, isGalmeRoLocation, itemID, keyDetail, latitude, locationContactFax, locationContactPhone, locationID, locationTypes, longitude, name, osVisitTypes, open24Hours, openSchedulingDepartmentID, overrideLocationName, pageURL, primaryCallToAction, schedule, secondaryCallToAction, tags, wayfindingId, wayfindingUrl, mask0, mask1, null)
		}
	}

    /**
     * Writes all 39 keys in options order; each null property value goes to its adapter rather
     * than being skipped here.
     */
    override fun toJson(writer: JsonWriter, value: PrenatalLocation?) {
        // Only the whole value is checked here; null properties inside it are handed to their
        // adapters below.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Opens the object; the field order below matches options, though fromJson matches keys by
        // name, not position.
        writer.beginObject()
        writer.name("Address")
        stringAdapter.toJson(writer, value.address)
        writer.name("Address2")
        stringAdapter.toJson(writer, value.address2)
        writer.name("AllowVirtualVisits")
        booleanAdapter.toJson(writer, value.allowVirtualVisits)
        writer.name("AssociatedPhysicians")
        associatedPhysiciansAdapter.toJson(writer, value.associatedPhysicians)
        writer.name("AssociatedServices")
        associatedServicesAdapter.toJson(writer, value.associatedServices)
        // Property phoneNumber is written under ContactPhoneNumber, the key fromJson reads at
        // index 5, so a round trip keeps it.
        writer.name("ContactPhoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("ContactStatement")
        stringAdapter.toJson(writer, value.statement)
        writer.name("Directions")
        stringAdapter.toJson(writer, value.directions)
        writer.name("ERExpUCAdultGetNextTimeURLField")
        stringAdapter.toJson(writer, value.eRExpUCAdultGetNextTimeURLField)
        writer.name("ERExpUCAdultRegisterIframeURLField")
        stringAdapter.toJson(writer, value.eRExpUCAdultRegisterIframeURLField)
        writer.name("EnableOnlineScheduling")
        booleanAdapter.toJson(writer, value.enableOnlineScheduling)
        writer.name("EnableMyChartScheduling")
        booleanAdapter.toJson(writer, value.enableMyChartScheduling)
        writer.name("EpicProviderID")
        stringAdapter.toJson(writer, value.epicProviderID)
        writer.name("FeaturedChips")
        featuredChipsAdapter.toJson(writer, value.featuredChips)
        writer.name("FeaturedImage")
        featuredImageAdapter.toJson(writer, value.featuredImage)
        // Key spelled Geomodifier with a lower-case m, matching options index 15.
        writer.name("Geomodifier")
        stringAdapter.toJson(writer, value.geoModifier)
        writer.name("Hours")
        hoursAdapter.toJson(writer, value.hours)
        writer.name("IsNeuro")
        booleanAdapter.toJson(writer, value.isNeuro)
        writer.name("IsGalmeRoLocation")
        booleanAdapter.toJson(writer, value.isGalmeRoLocation)
        writer.name("ItemID")
        stringAdapter.toJson(writer, value.itemID)
        writer.name("KeyDetail")
        keyDetailAdapter.toJson(writer, value.keyDetail)
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("LocationContactFax")
        stringAdapter.toJson(writer, value.locationContactFax)
        writer.name("LocationContactPhone")
        stringAdapter.toJson(writer, value.locationContactPhone)
        writer.name("LocationID")
        stringAdapter.toJson(writer, value.locationID)
        writer.name("LocationTypes")
        listStringAdapter.toJson(writer, value.locationTypes)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("OSVisitTypes")
        listStringAdapter.toJson(writer, value.osVisitTypes)
        writer.name("Open24Hours")
        booleanAdapter.toJson(writer, value.open24Hours)
        writer.name("OpenSchedulingDepartmentID")
        stringAdapter.toJson(writer, value.openSchedulingDepartmentID)
        writer.name("OverrideLocationName")
        stringAdapter.toJson(writer, value.overrideLocationName)
        writer.name("PageURL")
        // PageURL onward are the seven properties fromJson tracks in mask1.
        stringAdapter.toJson(writer, value.pageURL)
        writer.name("PrimaryCallToAction")
        apiCallToActionAdapter.toJson(writer, value.primaryCallToAction)
        writer.name("Schedule")
        stringAdapter.toJson(writer, value.schedule)
        writer.name("SecondaryCallToAction")
        apiCallToActionAdapter.toJson(writer, value.secondaryCallToAction)
        writer.name("Tags")
        listStringAdapter.toJson(writer, value.tags)
        writer.name("WayfindingId")
        stringAdapter.toJson(writer, value.wayfindingId)
        writer.name("WayfindingUrl")
        stringAdapter.toJson(writer, value.wayfindingUrl)
        // The object is closed only after all 39 names, so an exception from a nested adapter
        // leaves the writer mid-object.
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length: 21 prefix characters, 16 for the name and 1 parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("PrenatalLocation").append(')')
        }
    }
}
