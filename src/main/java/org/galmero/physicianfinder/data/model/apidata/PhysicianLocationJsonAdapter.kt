/*
 * Converts between JSON objects and PhysicianLocation values for Moshi. fromJson reads each
 * recognized key through one of six delegate adapters built from the Moshi instance and keeps the
 * values in locals. It also records in a bitmask which of the 19 keys appeared, and that mask
 * decides between the plain constructor and a defaults constructor found by reflection and cached
 * for later calls. toJson writes all 19 keys in a fixed order through the same delegates. The key
 * list, the when branches, the bit positions and the constructor argument order must stay aligned.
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
 * Every delegate adapter is resolved once, in the field initializers, when this adapter is
 * constructed with the Moshi instance.
 */
class PhysicianLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhysicianLocation>() {
    /**
     * Position in this list is the index selectName returns, and that index picks both the when
     * branch and the mask bit. Matching is exact and case-sensitive, so the two lower-case
     * wayfinding keys must stay spelled as they are.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AllowVirtualVisits",
            "Address", "Address2", "Directions", "Distance", "FeaturedChips",
            "FeaturedImage", "Hours", "ItemID", "KeyDetail", "Latitude", "Longitude",
            "Name", "Open24Hours", "OpenSchedulingDepartmentID", "Phone", "Url",
            "wayfindingUrl", "wayfindingId")

    /**
     * The third argument only names the property in Moshi error messages; this one Boolean adapter
     * also serves Open24Hours.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "allowVirtualVisits")

    /**
     * Shared by all eleven String properties; the name given here appears only in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address")

    /**
     * Also used for Latitude and Longitude, so all three coordinate-like values go through one
     * Double adapter.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "distance")

    /**
     * Built for the parameterized type List<FeaturedChip>, so each element is converted by Moshi's
     * FeaturedChip adapter.
     */
    private val featuredChipsAdapter: JsonAdapter<List<FeaturedChip>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedChip::class.java),
                    emptySet(), "featuredChips")

    private val hoursAdapter: JsonAdapter<Hours?> = moshi.adapter(Hours::class.java,
            emptySet(), "hours")

    private val keyDetailAdapter: JsonAdapter<KeyDetail?> = moshi.adapter(KeyDetail::class.java,
            emptySet(), "keyDetail")

    @Volatile
    private var constructorCache: Constructor<PhysicianLocation>? = null

    /**
     * Locals start null so that an absent key still supplies an argument. It is the mask, not the
     * null, that tells the constructor to use its default, and a key that is present overwrites
     * its local and clears its bit.
     */
    override fun fromJson(reader: JsonReader): PhysicianLocation {
        var allowVirtualVisits: Boolean? = null
        var address: String? = null
        var address2: String? = null
        var directions: String? = null
        var distance: Double? = null
        var featuredChips: List<FeaturedChip>? = null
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
        // Each cleared bit marks a property present in the JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so the reader ends up on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    allowVirtualVisits = this.booleanAdapter.fromJson(reader)
                    // Bit n matches option index n, so 0xfffffffe clears bit 0. A repeated key
                    // overwrites the earlier value and clears the same bit again, so the last
                    // occurrence wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    address = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    address2 = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    directions = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    distance = this.doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    featuredChips = this.featuredChipsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    featuredImage = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    hours = this.hoursAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    itemID = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    keyDetail = this.keyDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    latitude = this.doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    longitude = this.doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    open24Hours = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    openSchedulingDepartmentID = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    phone = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    url = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    wayfindingUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    wayfindingId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        reader.endObject()
        // -524288 is -1 with the low 19 bits cleared, meaning every one of the 19 keys was seen,
        // so no defaults are needed and the ordinary constructor is called.
        return if (mask0 == -524288) {
            PhysicianLocation(allowVirtualVisits, address, address2, directions, distance, featuredChips, featuredImage, hours, itemID, keyDetail, latitude, longitude, name, open24Hours, openSchedulingDepartmentID, phone, url, wayfindingUrl, wayfindingId)
        } else {
            // Example: JSON with only Name and Phone clears bits 12 and 15, so mask0 is not
            // -524288. The defaults constructor then receives all 19 locals plus the mask, applies
            // the declared default for the 17 absent properties and keeps the two values that were
            // read.
            @Suppress("UNCHECKED_CAST")
            (this.constructorCache ?: run {
                // Looks up the Kotlin defaults constructor: the 19 property types in declaration
                // order, then the Int mask, then the marker type, for which null is passed.
                // Reordering the data class parameters breaks this lookup at run time.
                val constructor = PhysicianLocation::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, List::class.java, String::class.java, Hours::class.java, String::class.java, KeyDetail::class.java, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = constructor
                constructor
            }).newInstance(allowVirtualVisits, address, address2, directions, distance, featuredChips, featuredImage, hours, itemID, keyDetail, latitude, longitude, name, open24Hours, openSchedulingDepartmentID, phone, url, wayfindingUrl, wayfindingId, mask0, null)
        }
    }

    /**
     * Writes every property, including null ones, by handing each value to its delegate. A null
     * PhysicianLocation is rejected with NullPointerException, so callers that need null output
     * must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PhysicianLocation?) {
        @Suppress("NAME_SHADOWING") var value_ = value_
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names mirror the options list, so output read back by fromJson clears all 19 bits
        // and takes the plain-constructor branch.
        writer.name("AllowVirtualVisits")
        this.booleanAdapter.toJson(writer, value_.allowVirtualVisits)
        writer.name("Address")
        this.stringAdapter.toJson(writer, value_.address)
        writer.name("Address2")
        this.stringAdapter.toJson(writer, value_.address2)
        writer.name("Directions")
        this.stringAdapter.toJson(writer, value_.directions)
        writer.name("Distance")
        this.doubleAdapter.toJson(writer, value_.distance)
        writer.name("FeaturedChips")
        this.featuredChipsAdapter.toJson(writer, value_.featuredChips)
        writer.name("FeaturedImage")
        this.stringAdapter.toJson(writer, value_.featuredImage)
        writer.name("Hours")
        this.hoursAdapter.toJson(writer, value_.hours)
        writer.name("ItemID")
        this.stringAdapter.toJson(writer, value_.itemID)
        writer.name("KeyDetail")
        this.keyDetailAdapter.toJson(writer, value_.keyDetail)
        writer.name("Latitude")
        this.doubleAdapter.toJson(writer, value_.latitude)
        writer.name("Longitude")
        this.doubleAdapter.toJson(writer, value_.longitude)
        writer.name("Name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("Open24Hours")
        this.booleanAdapter.toJson(writer, value_.open24Hours)
        writer.name("OpenSchedulingDepartmentID")
        this.stringAdapter.toJson(writer, value_.openSchedulingDepartmentID)
        writer.name("Phone")
        this.stringAdapter.toJson(writer, value_.phone)
        writer.name("Url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("wayfindingUrl")
        this.stringAdapter.toJson(writer, value_.wayfindingUrl)
        writer.name("wayfindingId")
        this.stringAdapter.toJson(writer, value_.wayfindingId)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact length of the result: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString (39) {
        append("GeneratedJsonAdapter(")
        append("PhysicianLocation")
        append(')')
    }
}
