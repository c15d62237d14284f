/*
 * Reads and writes AuthAddress using the same key layout as the Address adapter, except that the
 * postal code key is postal_code. No bit mask is kept here. Each of the five fields starts as
 * null, which matches the constructor defaults in AuthAddress, so the regular constructor is
 * always used.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthAddressJsonAdapter(moshi: Moshi) : JsonAdapter<AuthAddress>() {
    /**
     * The order of these names fixes the index that selectName returns for each key, and the
     * branches below depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("streetAddress", "locality", "region", "postal_code", "countryCode")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "streetAddress")

    override fun fromJson(reader: JsonReader): AuthAddress {
        var streetAddress: String? = null
        var city: String? = null
        var stateAbbreviation: String? = null
        var zipCode: String? = null
        var countryCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A name that is
            // not in options gives -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> streetAddress = stringAdapter.fromJson(reader)
                1 -> city = stringAdapter.fromJson(reader)
                2 -> stateAbbreviation = stringAdapter.fromJson(reader)
                3 -> zipCode = stringAdapter.fromJson(reader)
                4 -> countryCode = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key missing from the JSON leaves its field null here, which is the same value the
        // AuthAddress default would give.
        return AuthAddress(streetAddress, city, stateAbbreviation, zipCode, countryCode)
    }

    override fun toJson(writer: JsonWriter, value: AuthAddress?) {
        // A null Address is rejected rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streetAddress"); stringAdapter.toJson(writer, value.streetAddress)
        writer.name("locality"); stringAdapter.toJson(writer, value.city)
        writer.name("region"); stringAdapter.toJson(writer, value.stateAbbreviation)
        writer.name("postal_code"); stringAdapter.toJson(writer, value.zipCode)
        writer.name("countryCode"); stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthAddress)"
}
