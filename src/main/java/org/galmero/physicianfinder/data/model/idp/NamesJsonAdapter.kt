/*
 * Converts Names to and from a JSON object whose keys are "given", "middle" and "family". Reading
 * fills three locals and tracks the keys it saw in a bitmask. When all three keys were seen, it
 * calls the primary constructor. Otherwise it calls the Kotlin default-argument constructor
 * through reflection, and the mask tells that constructor which parameters take their defaults.
 * One string adapter serves all three fields, and writing always emits all three keys.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NamesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Names>() {
    /**
     * The index returned by selectName follows this order: 0 is given, 1 is middle and 2 is
     * family.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("given", "middle", "family")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "first")

    @Volatile
    private var constructorRef: Constructor<Names>? = null

    override fun fromJson(reader: JsonReader): Names {
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        // All bits start set, and each key that is found clears its bit. A bit still set later
        // means that parameter uses its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so a null read from JSON
                    // is passed on rather than defaulted. If a key repeats, the later value
                    // overwrites the earlier one.
                    mask = mask and 1.inv()
                }
                1 -> {
                    middleName = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are consumed along with their values so that the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0, 1 and 2 cleared, which happens only when all three keys
        // appeared. For example, if only "given" was present, the mask is 0xfffffffa and the
        // reflective path runs.
        return if (mask == 0xfffffff8.toInt()) {
            Names(
                first = firstName,
                middle = middleName,
                last = lastName
            )
        } else {
            // The reflective constructor lookup is cached in the volatile field, so later calls
            // skip getDeclaredConstructor.
            val localConstructor: Constructor<Names> = this.constructorRef ?:
            Names::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter, and mask selects
            // which of the three names fall back to their defaults.
            localConstructor.newInstance(
                firstName,
                middleName,
                lastName,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Names?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("given")
        stringAdapter.toJson(writer, value.first)
        writer.name("middle")
        stringAdapter.toJson(writer, value.middle)
        writer.name("family")
        stringAdapter.toJson(writer, value.last)
        writer.endObject()
    }

    /**
     * The capacity of 27 matches the length of "GeneratedJsonAdapter(Names)": 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Names")
        append(')')
    }
}
