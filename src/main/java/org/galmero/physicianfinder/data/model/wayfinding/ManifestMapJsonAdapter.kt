package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [ManifestMap].
 * This adapter is used to convert between JSON and [ManifestMap] objects.
 * It negotiates the difference between the JSON property name like "eTag" and "etag".
 */
class ManifestMapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManifestMap>() {
    /**
     * Three keys only; a "type" key, as ManifestData carries, is skipped here as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("etag", "name", "url")

    /**
     * Shared by eTag, name and url.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eTag")

    /**
     * Converts JSON to a [ManifestMap] object.
     * Unknown keys are skipped; missing keys stay null.
     */
    override fun fromJson(reader: JsonReader): ManifestMap? {
        var eTag: String? = null
        var name: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 is etag, 1 is name, 2 is url.
            when (reader.selectName(options)) {
                0 -> eTag = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps the value read last.
        return ManifestMap(eTag, name, url)
    }

    /**
     * Converts a [ManifestMap] object to JSON.
     * A null value is rejected; wrap the adapter in nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: ManifestMap?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Lowercase "etag" matches options, so written output parses back into the same fields.
        writer.name("etag")
        stringAdapter.toJson(writer, value.eTag)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ManifestMap)"
}
