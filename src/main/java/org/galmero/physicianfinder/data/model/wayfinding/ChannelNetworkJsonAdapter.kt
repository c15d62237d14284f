/*
 * Reads and writes ChannelNetwork JSON objects with Moshi's streaming reader and writer. Both
 * fields go through one shared String adapter. fromJson collects them in any key order and ignores
 * extra keys, and toJson writes id and then name.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChannelNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelNetwork>() {
    /**
     * Index 0 must stay "id" and index 1 must stay "name" to line up with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name")

    /**
     * id and name share this adapter, and the name "id" passed to it only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * An object such as {"id":"n1","extra":5} yields id "n1" and name null, because the extra key
     * is skipped and name never appears.
     */
    override fun fromJson(reader: JsonReader): ChannelNetwork {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChannelNetwork(
            id = id,
            name = name,
        )
    }

    /**
     * Both keys are always written, in the order id then name.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ChannelNetwork?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * The capacity of 36 equals the length of GeneratedJsonAdapter(ChannelNetwork): 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ChannelNetwork").append(')')
    }
}
