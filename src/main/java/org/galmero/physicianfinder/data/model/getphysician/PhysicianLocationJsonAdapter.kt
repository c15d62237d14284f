/*
 * Converts PhysicianLocation objects to and from JSON objects for Moshi, using one delegate
 * adapter per property type that is shared by every property of that type. fromJson matches each
 * key against a fixed name table, decodes the value through the matching delegate, and clears one
 * bit in a mask for each recognised key. If all seventeen keys were seen, it calls the primary
 * constructor directly. Otherwise it calls a reflectively found constructor that takes the mask,
 * and caches that constructor in a volatile field. toJson always writes all seventeen names in one
 * fixed order.
 */
package org.galmero.physicianfinder.data.model.getphysician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhysicianLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhysicianLocation>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson, and index k
     * clears bit k of the mask, so reordering names means changing both the when branches and
     * their mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "address2", "directions", "distance", "featuredImage",
        "hours", "itemID", "keyDetail", "latitude", "longitude", "name",
        "open24Hours", "openSchedulingDepartmentID", "phone", "url",
        "wayfindingUrl", "wayfindingId"
    )
    /**
     * A single String adapter serves all eleven string properties, not only address.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "address"
    )
    /**
     * javaObjectType asks for boxed Double rather than primitive double, so the property types can
     * hold null; distance, latitude and longitude all share this adapter.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "distance"
    )
    private val hoursAdapter: JsonAdapter<Hours?> = moshi.adapter(
        Hours::class.java, emptySet(), "hours"
    )
    private val keyDetailAdapter: JsonAdapter<KeyDetail?> = moshi.adapter(
        KeyDetail::class.java, emptySet(), "keyDetail"
    )
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "open24Hours"
    )

    /**
     * The constructor is looked up on the first partial object, then reused; if two threads race,
     * each may do the lookup, but both store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PhysicianLocation>? = null

    override fun fromJson(reader: JsonReader): PhysicianLocation {
        reader.beginObject()
        // Each bit cleared marks a property present in the JSON; the synthetic
        // constructor applies defaults for the bits still set.
        var mask = -1
        var address: String? = null
        var address2: String? = null
        var directions: String? = null
        var distance: Double? = null
        var featuredImage: String? = null
        var hours: Hours? = null
        var itemID: String? = null
        var keyDetail: KeyDetail? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var name: String? = null
        var open24Hours: Boolean? = null
        var openSchedulingDepartmentID: String? = null
        var phone: String? = null
        var url: String? = null
        var wayfindingUrl: String? = null
        var wayfindingId: String? = null

        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 for an unknown key, whose
            // name and value are both skipped so the loop stays aligned.
            when (reader.selectName(options)) {
                // Reading address clears bit 0, so a fresh mask of -1 becomes -2; a key present
                // with a JSON null still clears its bit.
                0 -> { address = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { address2 = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { directions = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { distance = doubleAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { featuredImage = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                5 -> { hours = hoursAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                6 -> { itemID = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFBF.toInt() }
                7 -> { keyDetail = keyDetailAdapter.fromJson(reader); mask = mask and 0xFFFFFF7F.toInt() }
                8 -> { latitude = doubleAdapter.fromJson(reader); mask = mask and 0xFFFFFEFF.toInt() }
                9 -> { longitude = doubleAdapter.fromJson(reader); mask = mask and 0xFFFFFDFF.toInt() }
                10 -> { name = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFBFF.toInt() }
                11 -> { open24Hours = booleanAdapter.fromJson(reader); mask = mask and 0xFFFFF7FF.toInt() }
                12 -> { openSchedulingDepartmentID = stringAdapter.fromJson(reader); mask = mask and 0xFFFFEFFF.toInt() }
                13 -> { phone = stringAdapter.fromJson(reader); mask = mask and 0xFFFFDFFF.toInt() }
                14 -> { url = stringAdapter.fromJson(reader); mask = mask and 0xFFFFBFFF.toInt() }
                15 -> { wayfindingUrl = stringAdapter.fromJson(reader); mask = mask and 0xFFFF7FFF.toInt() }
                // wayfindingId is index 16, the highest bit used, so bits 17 and above stay set in
                // every case.
                16 -> { wayfindingId = stringAdapter.fromJson(reader); mask = mask and 0xFFFEFFFF.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -131072 is 0xFFFE0000, meaning bits 0 to 16 are all cleared and every key was present.
        // If only phone is missing, bit 13 stays set, the mask is -122880, and the reflective path
        // below is taken.
        if (mask == -131072) {
            return PhysicianLocation(
                address, address2, directions, distance, featuredImage,
                hours, itemID, keyDetail, latitude, longitude, name,
                open24Hours, openSchedulingDepartmentID, phone,
                url, wayfindingUrl, wayfindingId
            )
        }

        // The parameter list is the seventeen property types, then an int mask, then Moshi's
        // default-constructor marker type; it must match PhysicianLocation's declared constructor
        // or getDeclaredConstructor throws.
        val localConstructor = this.constructorRef ?: PhysicianLocation::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
            String::class.java, Hours::class.java, String::class.java, KeyDetail::class.java,
            Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
            Boolean::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // Properties whose mask bit is still set receive their declared default values, while the
        // nulls passed for them here are ignored; the final null fills the marker slot.
        return localConstructor.newInstance(
            address, address2, directions, distance, featuredImage,
            hours, itemID, keyDetail, latitude, longitude, name,
            open24Hours, openSchedulingDepartmentID, phone,
            url, wayfindingUrl, wayfindingId, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: PhysicianLocation?) {
        // A null value is rejected instead of being written as JSON null; nullSafe() wraps the
        // adapter when null output is wanted.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written even when its value is null, and the delegate adapter decides
        // how that null appears in the output.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("address2")
        stringAdapter.toJson(writer, value.address2)
        writer.name("directions")
        stringAdapter.toJson(writer, value.directions)
        writer.name("distance")
        doubleAdapter.toJson(writer, value.distance)
        writer.name("featuredImage")
        stringAdapter.toJson(writer, value.featuredImage)
        writer.name("hours")
        hoursAdapter.toJson(writer, value.hours)
        writer.name("itemID")
        stringAdapter.toJson(writer, value.itemID)
        writer.name("keyDetail")
        keyDetailAdapter.toJson(writer, value.keyDetail)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("open24Hours")
        booleanAdapter.toJson(writer, value.open24Hours)
        writer.name("openSchedulingDepartmentID")
        stringAdapter.toJson(writer, value.openSchedulingDepartmentID)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("wayfindingUrl")
        stringAdapter.toJson(writer, value.wayfindingUrl)
        writer.name("wayfindingId")
        stringAdapter.toJson(writer, value.wayfindingId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity hint of 39 is the exact length of the resulting label, so the builder never
        // has to grow.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("PhysicianLocation").append(')')
        }
    }
}
