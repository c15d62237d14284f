/*
 * Reads and writes Channel JSON objects through Moshi. The adapter resolves one nested list
 * adapter for Published entries and reuses one String adapter for both id and label. fromJson
 * fills local variables key by key and builds the Channel only after endObject. toJson emits id,
 * internal, label and published in that order, using the same adapters, so a value written by it
 * can be read back by fromJson.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChannelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Channel>() {
    /**
     * The index of each name must match the when branches in fromJson; for example, "label" sits
     * at 2 and so is routed to branch 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "internal", "label", "published")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isInternal",
        )

    /**
     * The parameterized List<Published> type makes Moshi return an adapter that reads a JSON array
     * element by element through the adapter for Published.
     */
    private val publishedListAdapter: JsonAdapter<List<Published>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Published::class.java),
            emptySet(),
            "published",
        )

    /**
     * Keys may arrive in any order because each one is dispatched by name; a missing key leaves
     * its field null and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): Channel {
        reader.beginObject()
        var id: String? = null
        var isInternal: Boolean? = null
        var label: String? = null
        var published: List<Published>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    isInternal = booleanAdapter.fromJson(reader)
                }
                2 -> {
                    label = stringAdapter.fromJson(reader)
                }
                3 -> {
                    // The whole array, including every nested Published object, is consumed here
                    // before the loop moves to the next key.
                    published = publishedListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned when the
                    // server adds keys that this model does not know.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Channel(
            id = id,
            isInternal = isInternal,
            label = label,
            published = published,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Channel?,
    ) {
        // Null is rejected here; any caller that may pass null must use nullSafe() on this
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The JSON key "internal" is written for the isInternal property, so it mirrors the name
        // that fromJson expects.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("internal")
        booleanAdapter.toJson(writer, value.isInternal)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("published")
        publishedListAdapter.toJson(writer, value.published)
        writer.endObject()
    }

    /**
     * The capacity of 29 equals the length of GeneratedJsonAdapter(Channel): 21 characters of
     * prefix, 7 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Channel").append(')')
    }
}
