package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [ManifestData].
 * This adapter is used to convert between JSON and [ManifestData] objects.
 * It negotiates the difference between the JSON property name like "eTag" and "etag".
 */
class ManifestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManifestData>() {
    /**
     * Keys are matched exactly, so "eTag" in the input would be skipped as unknown. Index order
     * must match fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("etag", "name", "type", "url")

    /**
     * One String adapter is shared by all four fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eTag")

    /**
     * Converts JSON to a [ManifestData] object.
     * Unknown keys are skipped; missing keys stay null.
     */
    override fun fromJson(reader: JsonReader): ManifestData? {
        var eTag: String? = null
        var name: String? = null
        var type: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Fields may arrive in any order. Each index maps to its own variable, and a repeated
            // key keeps the last value.
            when (reader.selectName(options)) {
                0 -> eTag = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                3 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManifestData(
            eTag,
            name,
            type,
            url
        )
    }

    /**
     * Converts a [ManifestData] object to JSON.
     * A null value is rejected; wrap the adapter in nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: ManifestData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written as lowercase "etag" so the output reads back through the options above.
        writer.name("etag")
        stringAdapter.toJson(writer, value.eTag)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ManifestData)"
}
