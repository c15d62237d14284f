/*
 * Converts a JSON address object to an Address and back. The wire keys locality, region and
 * postalCode map to city, stateAbbreviation and zipCode. fromJson keeps a bit mask of the keys it
 * has seen. It then builds the result with either the regular constructor or the defaults
 * constructor, which is looked up by reflection once and cached.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("streetAddress", "locality", "region", "postalCode", "countryCode")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "streetAddress")

    /**
     * This is filled by the first read that lacks a key. If two threads race here, each repeats
     * the same lookup and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun fromJson(reader: JsonReader): Address {
        var streetAddress: String? = null
        var city: String? = null
        var stateAbbreviation: String? = null
        var zipCode: String? = null
        var countryCode: String? = null
        // All bits start set, and each key that is read clears its own bit. The bits left set mark
        // the parameters that should take their default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { streetAddress = stringAdapter.fromJson(reader); mask = mask and 0x1.inv() }
                1 -> { city = stringAdapter.fromJson(reader); mask = mask and 0x2.inv() }
                2 -> { stateAbbreviation = stringAdapter.fromJson(reader); mask = mask and 0x4.inv() }
                3 -> { zipCode = stringAdapter.fromJson(reader); mask = mask and 0x8.inv() }
                4 -> { countryCode = stringAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // If all five keys were read, the low five bits of -1 are cleared, which gives -32. If
        // only streetAddress and locality were read, the mask is -4: bits 0x4, 0x8 and 0x10 stay
        // set, so region, postalCode and countryCode get defaults.
        if (mask == -32) {
            return Address(streetAddress, city, stateAbbreviation, zipCode, countryCode)
        }
        // Fields missing from the JSON take the constructor's default values via the synthetic defaults constructor
        val localConstructor = constructorRef ?: Address::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter that the defaults constructor's signature
        // requires.
        return localConstructor.newInstance(streetAddress, city, stateAbbreviation, zipCode, countryCode, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streetAddress"); stringAdapter.toJson(writer, value.streetAddress)
        writer.name("locality"); stringAdapter.toJson(writer, value.city)
        writer.name("region"); stringAdapter.toJson(writer, value.stateAbbreviation)
        writer.name("postalCode"); stringAdapter.toJson(writer, value.zipCode)
        writer.name("countryCode"); stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Address)"
}
