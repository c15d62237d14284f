/*
 * Converts Phone, a pair of required number and type strings, to and from a JSON object with
 * Moshi. A single String adapter, fetched once at construction, reads and writes both fields.
 * fromJson accepts the keys in any order, skips unknown ones, and throws if either value is null
 * or missing. toJson writes number and then type.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneJsonAdapter(moshi: Moshi) : JsonAdapter<Phone>() {
    private val options: JsonReader.Options = JsonReader.Options.of("number", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

    override fun fromJson(reader: JsonReader): Phone {
        var number: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                // A repeated "type" key simply replaces the earlier value, and the last one wins.
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are absent, number is checked first and is the one reported.
        return Phone(
                number = number ?: throw Util.missingProperty("number", "number", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Phone?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 27 is the exact length: 21 for the prefix, 5 for "Phone" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Phone").append(')')
    }
}
