/*
 * Converts Address to and from a JSON object with Moshi, reading keys in any order and writing
 * them in a fixed order. fromJson stores each known key in a local nullable variable and skips
 * unknown keys. Only after the closing brace does it check that every required field was seen. The
 * field adapters are fetched from the Moshi instance once, when this adapter is built, and are
 * reused for every call.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * The index order here is what the when branches below rely on: "city" is 0 and
     * "streetAddress" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "houseNumber", "postalCode",
      "state", "streetAddress")

    /**
     * This adapter is shared by city and postalCode. The "city" argument is only the field name
     * passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

    private val houseNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "houseNumber")

    private val stateAdapter: JsonAdapter<State> = moshi.adapter(State::class.java, emptySet(), "state")

    private val streetAddressAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "streetAddress")

    /**
     * A key that appears twice overwrites its earlier value. An explicit JSON null for a required
     * field fails at once with unexpectedNull. An absent key only fails after endObject, with
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): Address {
        var city: String? = null
        var houseNumber: String? = null
        var postalCode: String? = null
        var state: State? = null
        var streetAddress: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                // houseNumber accepts null, so an explicit null and a missing key both leave it
                // null.
                1 -> houseNumber = houseNumberAdapter.fromJson(reader)
                2 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode", "postalCode", reader)
                3 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                4 -> streetAddress = streetAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress", "streetAddress", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in the order the arguments are written, so an object lacking both city
        // and state reports city.
        return Address(
                city = city ?: throw Util.missingProperty("city", "city", reader),
                postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                streetAddress = streetAddress ?: throw Util.missingProperty("streetAddress", "streetAddress", reader),
                houseNumber = houseNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        // A null Address is rejected outright, so callers that need nullable output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("houseNumber")
        houseNumberAdapter.toJson(writer, value_.houseNumber)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("streetAddress")
        streetAddressAdapter.toJson(writer, value_.streetAddress)
        writer.endObject()
    }

    /**
     * The capacity of 29 matches the result exactly: 21 characters of prefix, 7 for "Address" and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')')
    }
}
