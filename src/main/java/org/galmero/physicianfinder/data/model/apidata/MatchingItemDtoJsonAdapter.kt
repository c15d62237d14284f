/*
 * Converts between JSON objects and MatchingItemDto with Moshi, mapping 45 capitalized JSON names
 * to the DTO's 45 constructor parameters. Reading walks the object once and hands each known name
 * to a delegate adapter built in the constructor. It records in two bitmasks which names appeared.
 * If every name appeared, the primary constructor is called directly. Otherwise a default-filling
 * constructor, found by reflection and cached for later calls, receives the masks so that absent
 * properties take their declared defaults. Writing emits all 45 names in the same order, each
 * through the same delegate used when reading.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Keeps no per-call state apart from the cached constructor, so one instance can serve repeated
 * reads and writes. Every delegate adapter is requested from the given Moshi once, at
 * construction.
 */
class MatchingItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MatchingItemDto>() {
    /**
     * A name's position here is its index from selectName in fromJson, its bit in mask0 (indices
     * 0–31) or mask1 (32–44), and its argument slot in both constructor calls. Inserting, removing
     * or reordering a name therefore means changing the when branches, the mask constants, both
     * argument lists and the reflected parameter types together. "IsPartOfGalmeRoGroup",
     * "IsGalmeRoLocation" and "OSVisitTypes" feed locals and properties with other names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>(
        "Address",
        "Address2",
        "AssociatedPhysicians",
        "AssociatedServices",
        "Content",
        "ContentTaxonomyTags",
        "Directions",
        "EnableOnlineScheduling",
        "EnableMyChartScheduling",
        "MyChartSchedulingURL",
        "AllowVirtualVisits",
        "FeaturedChips",
        "FirstName",
        "GlobalSearchCard",
        "Hours",
        "IsPartOfGalmeRoGroup",
        "IsGalmeRoLocation",
        "ItemID",
        "KeyDetail",
        "LastName",
        "Latitude",
        "LocationContactFax",
        "LocationContactPhone",
        "LocationID",
        "LocationTypes",
        "Longitude",
        "NPID",
        "Name",
        "Open24Hours",
        "OpenSchedulingDepartmentID",
        "PageURL",
        "PhotoImage",
        "FeaturedImage",
        "PhysicianLocations",
        "PrimaryCallToAction",
        "PrimarySpecialty",
        "Profession",
        "Ratings",
        "SecondaryCallToAction",
        "SpecialtyTitle",
        "Tags",
        "TogglePatientScheduling",
        "UrlField",
        "Distinction",
        "OSVisitTypes"
    ))

    /**
     * Shared by every String property in both directions. The last argument only labels the
     * adapter, so reusing it for address2, content, itemID and the rest does not change how values
     * are read or written.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        java.lang.String::class.java, emptySet(),
        "address"
    )

    /**
     * Lists are requested as java.util.List parameterized by the element class, the same raw type
     * the reflective constructor lookup below uses for every list parameter.
     */
    private val associatedPhysiciansAdapter: JsonAdapter<List<AssociatedPhysician>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, AssociatedPhysician::class.java
        ),
        emptySet(), "associatedPhysicians"
    )

    private val associatedServicesAdapter: JsonAdapter<List<AssociatedServices>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, AssociatedServices::class.java
        ),
        emptySet(), "associatedServices"
    )

    /**
     * One adapter serves all four List<String> properties: ContentTaxonomyTags, LocationTypes,
     * Profession and Tags.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, java.lang.String::class.java
        ),
        emptySet(), "contentTaxonomyTags"
    )

    /**
     * Uses the boxed java.lang.Boolean so the adapter's declared type matches the Boolean?
     * properties. It is shared by all seven Boolean properties, from EnableOnlineScheduling to
     * TogglePatientScheduling.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "enableOnlineScheduling"
    )

    private val featuredChipsAdapter: JsonAdapter<List<FeaturedChip>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, FeaturedChip::class.java
        ),
        emptySet(), "featuredChips"
    )

    private val globalSearchCardAdapter: JsonAdapter<GlobalSearchCard?> = moshi.adapter(
        GlobalSearchCard::class.java,
        emptySet(),
        "globalSearchCard"
    )

    private val hoursAdapter: JsonAdapter<Hours?> = moshi.adapter(
        Hours::class.java,
        emptySet(), "hours"
    )

    private val keyDetailAdapter: JsonAdapter<KeyDetail?> = moshi.adapter(
        KeyDetail::class.java,
        emptySet(), "keyDetail"
    )

    /**
     * Boxed java.lang.Double, shared by Latitude and Longitude.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        java.lang.Double::class.java,
        emptySet(), "latitude"
    )

    private val photoImageAdapter: JsonAdapter<PhotoImage?> = moshi.adapter(
        PhotoImage::class.java,
        emptySet(),
        "photoImage"
    )

    private val featuredImageAdapter: JsonAdapter<Image?> = moshi.adapter(
        Image::class.java,
        emptySet(),
        "featuredImage"
    )

    private val physicianLocationsAdapter: JsonAdapter<List<PhysicianLocation>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, PhysicianLocation::class.java
        ),
        emptySet(), "physicianLocations"
    )

    /**
     * Shared by PrimaryCallToAction and SecondaryCallToAction; the label names only the first.
     */
    private val apiCallToActionAdapter: JsonAdapter<ApiCallToAction?> = moshi.adapter(
        ApiCallToAction::class.java,
        emptySet(),
        "primaryCallToAction"
    )

    private val distinctionAdapter: JsonAdapter<Distinction?> = moshi.adapter(
        Distinction::class.java,
        emptySet(),
        "distinction"
    )

    /**
     * Reads and writes under the JSON name "OSVisitTypes"; the visitTypes label here only names
     * the adapter.
     */
    private val visitTypesAdapter: JsonAdapter<List<VisitTypeAlt>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, VisitTypeAlt::class.java
        ),
        emptySet(), "visitTypes"
    )

    @Volatile
    private var constructorRef: Constructor<MatchingItemDto>? = null

    override fun toString(): String {
        // Capacity 37 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
        // "MatchingItemDto" 15 and ")" 1.
        val stringBuilder = StringBuilder(37)
        stringBuilder.append("GeneratedJsonAdapter(").append("MatchingItemDto").append(')')
        return stringBuilder.toString()
    }

    /**
     * Builds a new MatchingItemDto from the JSON object at the reader's position; this method
     * itself never returns null. If the next token is not an object, beginObject throws, so a JSON
     * null is not turned into a null result here.
     */
    override fun fromJson(reader: JsonReader): MatchingItemDto? {
        // Bits cleared in mask0/mask1 mark properties read from the JSON; set bits get the constructor defaults
        var bitMask = -1
        // bitMask and upperBitMask only hold the constant for the property just read; mask0 is the
        // value that accumulates across the loop.
        var mask0 = -1
        // The matching endObject after the loop only succeeds because every branch, including the
        // skip branch, consumes its whole value and leaves the reader at the next name or the
        // closing brace.
        reader.beginObject()

        // mask1 is set to -1 just before the loop. Its bits 0–12 stand for the names at indices
        // 32–44, and bits 13–31 are never touched.
        var mask1: Int
        var upperBitMask = 0
        var address: String? = null
        var address2: String? = null
        var associatedPhysicians: List<AssociatedPhysician>? = null
        var associatedService: List<AssociatedServices>? = null
        var content: String? = null
        var directions: String? = null
        var contentTaxonomyTags: List<String>? = null
        var pageURL: String? = null
        var enableOnlineScheduling: Boolean? = null
        var enableMyChartScheduling: Boolean? = null
        var myChartSchedulingURL: String? = null
        var allowVirtualVisits: Boolean? = null
        var featuredChips: List<FeaturedChip>? = null
        var firstName: String? = null
        var globalSearchCard: GlobalSearchCard? = null
        var hours: Hours? = null
        var isPartOfNetworkGroup: Boolean? = null
        var isNetworkLocation: Boolean? = null
        var itemID: String? = null
        var keyDetail: KeyDetail? = null
        var lastName: String? = null
        var latitude: Double? = null
        var locationContactFax: String? = null
        var locationContactPhone: String? = null
        var locationID: String? = null
        var locationTypes: List<String>? = null
        var longitude: Double? = null
        var nPID: String? = null
        var name: String? = null
        var open24Hours: Boolean? = null
        var openSchedulingDepartmentID: String? = null
        var photoImage: PhotoImage? = null
        var featuredImage: Image? = null
        var physicianLocations: List<PhysicianLocation>? = null
        var primaryCallToAction: ApiCallToAction? = null
        var primarySpecialty: String? = null
        var profession: List<String>? = null
        var ratings: String? = null
        var secondaryCallToAction: ApiCallToAction? = null
        var specialtyTitle: String? = null
        var tags: List<String>? = null
        var togglePatientScheduling: Boolean? = null
        var urlField: String? = null
        var distinction: Distinction? = null
        var visitTypes: List<VisitTypeAlt>? = null
        mask1 = -1
        // Properties may arrive in any order. A name repeated in the object is read again: the
        // later value replaces the earlier one and its bit is simply cleared a second time.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it, so the
                    // name has to be skipped before the value. skipValue also passes over a nested
                    // object or array as a whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A property counts as present once its name is matched, whatever value the
                    // delegate returns. An explicit JSON null therefore clears the bit and reaches
                    // the constructor as null instead of the property's default.
                    address = stringAdapter.fromJson(reader)
                    // Each constant is the complement of one bit: -2 is ~1 (bit 0), -3 is ~2 (bit
                    // 1) and -5 is ~4 (bit 2), so index i clears bit i of mask0.
                    bitMask = -2
                    mask0 = (bitMask and mask0)
                }
                1 -> {
                    address2 = this.stringAdapter.fromJson(reader)
                    bitMask = -3
                    mask0 = bitMask and mask0
                }
                2 -> {
                    associatedPhysicians = this.associatedPhysiciansAdapter.fromJson(reader)
                    bitMask = -5
                    mask0 = bitMask and mask0
                }
                3 -> {
                    associatedService = this.associatedServicesAdapter.fromJson(reader)
                    bitMask = -9
                    mask0 = bitMask and mask0
                }
                4 -> {
                    content = this.stringAdapter.fromJson(reader)
                    bitMask = -17
                    mask0 = bitMask and mask0
                }
                5 -> {
                    contentTaxonomyTags = this.stringListAdapter.fromJson(reader)
                    bitMask = -33
                    mask0 = bitMask and mask0
                }
                6 -> {
                    directions = this.stringAdapter.fromJson(reader)
                    bitMask = -65
                    mask0 = bitMask and mask0
                }
                7 -> {
                    enableOnlineScheduling = this.booleanAdapter.fromJson(reader)
                    bitMask = -129
                    mask0 = bitMask and mask0
                }
                8 -> {
                    enableMyChartScheduling = this.booleanAdapter.fromJson(reader)
                    bitMask = -257
                    mask0 = bitMask and mask0
                }
                9 -> {
                    myChartSchedulingURL = this.stringAdapter.fromJson(reader)
                    bitMask = -513
                    mask0 = bitMask and mask0
                }
                10 -> {
                    allowVirtualVisits = this.booleanAdapter.fromJson(reader)
                    bitMask = -1025
                    mask0 = bitMask and mask0
                }
                11 -> {
                    featuredChips = this.featuredChipsAdapter.fromJson(reader)
                    bitMask = -2049
                    mask0 = bitMask and mask0
                }
                12 -> {
                    firstName = this.stringAdapter.fromJson(reader)
                    bitMask = -4097
                    mask0 = bitMask and mask0
                }
                13 -> {
                    globalSearchCard = this.globalSearchCardAdapter.fromJson(reader)
                    bitMask = -8193
                    mask0 = bitMask and mask0
                }
                14 -> {
                    hours = this.hoursAdapter.fromJson(reader)
                    bitMask = -16385
                    mask0 = bitMask and mask0
                }
                15 -> {
                    isPartOfNetworkGroup = this.booleanAdapter.fromJson(reader)
                    // From here the constant is kept in upperBitMask rather than bitMask, with the
                    // same effect: -32769 is ~32768, clearing bit 15.
                    upperBitMask = -32769
                    mask0 = upperBitMask and mask0
                }
                16 -> {
                    isNetworkLocation = booleanAdapter.fromJson(reader)
                    upperBitMask = -65537
                    mask0 = upperBitMask and mask0
                }
                17 -> {
                    itemID = stringAdapter.fromJson(reader)
                    upperBitMask = -131073
                    mask0 = upperBitMask and mask0
                }
                18 -> {
                    keyDetail = keyDetailAdapter.fromJson(reader)
                    upperBitMask = -262145
                    mask0 = upperBitMask and mask0
                }
                19 -> {
                    lastName = stringAdapter.fromJson(reader)
                    upperBitMask = -524289
                    mask0 = upperBitMask and mask0
                }
                20 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    upperBitMask = -1048577
                    mask0 = upperBitMask and mask0
                }
                21 -> {
                    locationContactFax = stringAdapter.fromJson(reader)
                    upperBitMask = -2097153
                    mask0 = upperBitMask and mask0
                }
                22 -> {
                    locationContactPhone = stringAdapter.fromJson(reader)
                    upperBitMask = -4194305
                    mask0 = upperBitMask and mask0
                }
                23 -> {
                    locationID = stringAdapter.fromJson(reader)
                    upperBitMask = -8388609
                    mask0 = upperBitMask and mask0
                }
                24 -> {
                    locationTypes = stringListAdapter.fromJson(reader)
                    upperBitMask = -16777217
                    mask0 = upperBitMask and mask0
                }
                25 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    upperBitMask = -33554433
                    mask0 = upperBitMask and mask0
                }
                26 -> {
                    nPID = stringAdapter.fromJson(reader)
                    upperBitMask = -67108865
                    mask0 = upperBitMask and mask0
                }
                27 -> {
                    name = stringAdapter.fromJson(reader)
                    upperBitMask = -134217729
                    mask0 = upperBitMask and mask0
                }
                28 -> {
                    open24Hours = booleanAdapter.fromJson(reader)
                    upperBitMask = -268435457
                    mask0 = upperBitMask and mask0
                }
                29 -> {
                    openSchedulingDepartmentID = stringAdapter.fromJson(reader)
                    upperBitMask = -536870913
                    mask0 = upperBitMask and mask0
                }
                30 -> {
                    pageURL = stringAdapter.fromJson(reader)
                    upperBitMask = -1073741825
                    mask0 = upperBitMask and mask0
                }
                31 -> {
                    photoImage = photoImageAdapter.fromJson(reader)
                    // Int.MAX_VALUE is ~(1 shl 31), so index 31 clears the sign bit, and mask0 can
                    // reach exactly 0 once all 32 lower properties have been read.
                    upperBitMask = Int.MAX_VALUE
                    mask0 = upperBitMask and mask0
                }
                32 -> {
                    featuredImage = featuredImageAdapter.fromJson(reader)
                    // Indices past 31 no longer fit in mask0 and instead clear bit (index − 32) of
                    // mask1. FeaturedImage clears bit 0, and OSVisitTypes at index 44 clears bit
                    // 12 with 4096.inv().
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    physicianLocations = physicianLocationsAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    primaryCallToAction = apiCallToActionAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    primarySpecialty = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    profession = stringListAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
                37 -> {
                    ratings = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }
                38 -> {
                    secondaryCallToAction = apiCallToActionAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }
                39 -> {
                    specialtyTitle = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }
                40 -> {
                    tags = stringListAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }
                41 -> {
                    togglePatientScheduling = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }
                42 -> {
                    urlField = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }
                43 -> {
                    distinction = distinctionAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }
                44 -> {
                    visitTypes = visitTypesAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }
            }
        }
        reader.endObject()
        // -8192 is 0xFFFFE000, which is mask1 with bits 0–12 cleared, so this branch runs only
        // when all 45 names were present and no default is needed. For example, an object with
        // only "Address" and "FeaturedImage" leaves mask0 = -2 and mask1 = -2 and falls through to
        // the reflective path.
        if (mask0 == 0 && mask1 == -8192) {
            // Arguments go by position in options order, not in the order the locals were
            // declared. directions is declared before contentTaxonomyTags above but is passed
            // after it here, and pageURL is declared early but passed at position 30.
            return MatchingItemDto(
                address,
                address2,
                associatedPhysicians,
                associatedService,
                content,
                contentTaxonomyTags,
                directions,
                enableOnlineScheduling,
                enableMyChartScheduling,
                myChartSchedulingURL,
                allowVirtualVisits,
                featuredChips,
                firstName,
                globalSearchCard,
                hours,
                isPartOfNetworkGroup,
                isNetworkLocation,
                itemID,
                keyDetail,
                lastName,
                latitude,
                locationContactFax,
                locationContactPhone,
                locationID,
                locationTypes,
                longitude,
                nPID,
                name,
                open24Hours,
                openSchedulingDepartmentID,
                pageURL,
                photoImage,
                featuredImage,
                physicianLocations,
                primaryCallToAction,
                primarySpecialty,
                profession,
                ratings,
                secondaryCallToAction,
                specialtyTitle,
                tags,
                togglePatientScheduling,
                urlField,
                distinction,
                visitTypes
            )
        }
        // Read once into a local so the null check and the later use see the same reference.
        var constructor = this.constructorRef

        if (constructor == null) {
            // The parameter types must match the DTO's default-filling constructor exactly and in
            // order: the 45 property types, one int mask per 32 properties (two here), then the
            // marker class. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException
            // on the first read that lacks a property.
            constructor = MatchingItemDto::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                MutableList::class.java,
                MutableList::class.java,
                java.lang.String::class.java,
                MutableList::class.java,
                java.lang.String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                java.lang.String::class.java,
                Boolean::class.javaObjectType,
                MutableList::class.java,
                java.lang.String::class.java,
                GlobalSearchCard::class.java,
                Hours::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                java.lang.String::class.java,
                KeyDetail::class.java,
                java.lang.String::class.java,
                java.lang.Double::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                MutableList::class.java,
                java.lang.Double::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                Boolean::class.javaObjectType,
                java.lang.String::class.java,
                java.lang.String::class.java,
                PhotoImage::class.java,
                Image::class.java,
                MutableList::class.java,
                ApiCallToAction::class.java,
                java.lang.String::class.java,
                MutableList::class.java,
                java.lang.String::class.java,
                ApiCallToAction::class.java,
                java.lang.String::class.java,
                MutableList::class.java,
                Boolean::class.javaObjectType,
                java.lang.String::class.java,
                Distinction::class.java,
                MutableList::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // Stored after the lookup so that later reads that also lack properties skip the
            // reflective search.
            constructorRef = constructor
        }
        val resolvedConstructor = constructor
        // 48 slots: the 45 property values at their options index, the two masks at 45 and 46, and
        // the marker argument at 47.
        val args: Array<Any?> = arrayOfNulls<Any?>(48)
        args[0] = address
        args[1] = address2
        args[2] = associatedPhysicians
        args[3] = associatedService
        args[4] = content
        args[5] = contentTaxonomyTags
        args[6] = directions
        args[7] = enableOnlineScheduling
        args[8] = enableMyChartScheduling
        args[9] = myChartSchedulingURL
        args[10] = allowVirtualVisits
        args[11] = featuredChips
        args[12] = firstName
        args[13] = globalSearchCard
        args[14] = hours
        args[15] = isPartOfNetworkGroup
        args[16] = isNetworkLocation
        args[17] = itemID
        args[18] = keyDetail
        args[19] = lastName
        args[20] = latitude
        args[21] = locationContactFax
        args[22] = locationContactPhone
        args[23] = locationID
        args[24] = locationTypes
        args[25] = longitude
        args[26] = nPID
        args[27] = name
        args[28] = open24Hours
        args[29] = openSchedulingDepartmentID
        args[30] = pageURL
        args[31] = photoImage
        args[32] = featuredImage
        args[33] = physicianLocations
        args[34] = primaryCallToAction
        args[35] = primarySpecialty
        args[36] = profession
        args[37] = ratings
        args[38] = secondaryCallToAction
        args[39] = specialtyTitle
        args[40] = tags
        args[41] = togglePatientScheduling
        args[42] = urlField
        args[43] = distinction
        args[44] = visitTypes
        // A set bit tells the constructor to ignore the value in that slot and use the property's
        // default. In the example above, mask0 = -2 keeps address and defaults the other 31
        // properties in slots 0–31. mask1 = -2 keeps only featuredImage among slots 32–44.
        args[45] = Integer.valueOf(mask0)
        args[46] = Integer.valueOf(mask1)
        // The marker parameter only distinguishes the default-filling constructor's signature, and
        // null is passed for it.
        args[47] = null
        // Any exception thrown by the constructor reaches the caller wrapped in
        // InvocationTargetException by newInstance.
        return resolvedConstructor.newInstance(*args) as MatchingItemDto
    }

    /**
     * Writes every property, null or not, under the same 45 names and in the same order as
     * options. Whether a null property produces a name followed by null in the output is left to
     * the delegate adapter and the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: MatchingItemDto?) {
        if (value_ == null) {
            // A null DTO is rejected rather than written as JSON null; callers that need null
            // output wrap this adapter with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // The output is one flat object. Nested values such as hours, keyDetail or the lists
            // are written inside it by their delegates.
            writer.beginObject()
            writer.name("Address")
            stringAdapter.toJson(writer, value_.address)
            writer.name("Address2")
            stringAdapter.toJson(writer, value_.address2)
            writer.name("AssociatedPhysicians")
            associatedPhysiciansAdapter.toJson(writer, value_.associatedPhysicians)
            writer.name("AssociatedServices")
            associatedServicesAdapter.toJson(writer, value_.associatedServices)
            writer.name("Content")
            stringAdapter.toJson(writer, value_.content)
            writer.name("ContentTaxonomyTags")
            stringListAdapter.toJson(writer, value_.contentTaxonomyTags)
            writer.name("Directions")
            stringAdapter.toJson(writer, value_.directions)
            writer.name("EnableOnlineScheduling")
            booleanAdapter.toJson(writer, value_.enableOnlineScheduling)
            writer.name("EnableMyChartScheduling")
            booleanAdapter.toJson(writer, value_.enableMyChartScheduling)
            writer.name("MyChartSchedulingURL")
            stringAdapter.toJson(writer, value_.myChartSchedulingURL)
            writer.name("AllowVirtualVisits")
            booleanAdapter.toJson(writer, value_.allowVirtualVisits)
            writer.name("FeaturedChips")
            featuredChipsAdapter.toJson(writer, value_.featuredChips)
            writer.name("FirstName")
            stringAdapter.toJson(writer, value_.firstName)
            writer.name("GlobalSearchCard")
            globalSearchCardAdapter.toJson(writer, value_.globalSearchCard)
            writer.name("Hours")
            hoursAdapter.toJson(writer, value_.hours)
            // Reads isPartOfGalmeRoGroup from the DTO, while fromJson stores the same JSON name in
            // the local isPartOfNetworkGroup and passes it at constructor position 15, so a round
            // trip still pairs them.
            writer.name("IsPartOfGalmeRoGroup")
            booleanAdapter.toJson(writer, value_.isPartOfGalmeRoGroup)
            writer.name("IsGalmeRoLocation")
            booleanAdapter.toJson(writer, value_.isGalmeRoLocation)
            writer.name("ItemID")
            stringAdapter.toJson(writer, value_.itemID)
            writer.name("KeyDetail")
            keyDetailAdapter.toJson(writer, value_.keyDetail)
            writer.name("LastName")
            stringAdapter.toJson(writer, value_.lastName)
            writer.name("Latitude")
            doubleAdapter.toJson(writer, value_.latitude)
            writer.name("LocationContactFax")
            stringAdapter.toJson(writer, value_.locationContactFax)
            writer.name("LocationContactPhone")
            stringAdapter.toJson(writer, value_.locationContactPhone)
            writer.name("LocationID")
            stringAdapter.toJson(writer, value_.locationID)
            writer.name("LocationTypes")
            stringListAdapter.toJson(writer, value_.locationTypes)
            writer.name("Longitude")
            doubleAdapter.toJson(writer, value_.longitude)
            writer.name("NPID")
            stringAdapter.toJson(writer, value_.nPID)
            writer.name("Name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("Open24Hours")
            booleanAdapter.toJson(writer, value_.open24Hours)
            writer.name("OpenSchedulingDepartmentID")
            stringAdapter.toJson(writer, value_.openSchedulingDepartmentID)
            writer.name("PageURL")
            stringAdapter.toJson(writer, value_.pageURL)
            writer.name("PhotoImage")
            photoImageAdapter.toJson(writer, value_.photoImage)
            writer.name("FeaturedImage")
            featuredImageAdapter.toJson(writer, value_.featuredImage)
            writer.name("PhysicianLocations")
            physicianLocationsAdapter.toJson(writer, value_.physicianLocations)
            writer.name("PrimaryCallToAction")
            apiCallToActionAdapter.toJson(writer, value_.primaryCallToAction)
            writer.name("PrimarySpecialty")
            stringAdapter.toJson(writer, value_.primarySpecialty)
            writer.name("Profession")
            stringListAdapter.toJson(writer, value_.profession)
            writer.name("Ratings")
            stringAdapter.toJson(writer, value_.ratings)
            writer.name("SecondaryCallToAction")
            apiCallToActionAdapter.toJson(writer, value_.secondaryCallToAction)
            writer.name("SpecialtyTitle")
            stringAdapter.toJson(writer, value_.specialtyTitle)
            writer.name("Tags")
            stringListAdapter.toJson(writer, value_.tags)
            writer.name("TogglePatientScheduling")
            booleanAdapter.toJson(writer, value_.togglePatientScheduling)
            writer.name("UrlField")
            stringAdapter.toJson(writer, value_.urlField)
            writer.name("Distinction")
            distinctionAdapter.toJson(writer, value_.distinction)
            // "OSVisitTypes" pairs with the visitTypes property, matching index 44 in fromJson.
            writer.name("OSVisitTypes")
            visitTypesAdapter.toJson(writer, value_.visitTypes)
            writer.endObject()
            return
        }
    }
}
