package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [ManifestLanguage].
 * This adapter is used to convert between JSON and [ManifestLanguage] objects.
 * It maps the JSON keys "data" and "language" to the properties of [ManifestLanguage].
 */
class ManifestLanguageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManifestLanguage>() {
    /**
     * Index 0 is data and 1 is language; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data", "language"
    )

    /**
     * Each list element is read through the ManifestData adapter that the Moshi instance resolves.
     */
    private val listOfManifestDataAdapter: JsonAdapter<List<ManifestData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ManifestData::class.java),
            emptySet(),
            "data"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "language")

    /**
     * Converts JSON to a [ManifestLanguage] object.
     * Unknown keys are skipped; missing keys stay null.
     */
    override fun fromJson(reader: JsonReader): ManifestLanguage? {
        var manifestDataList: List<ManifestData>? = null
        var manifestLanguage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> manifestDataList = listOfManifestDataAdapter.fromJson(reader)
                1 -> manifestLanguage = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Both the name and the value of an unmatched key must be skipped, or the next
                    // selectName would read the value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManifestLanguage(
            manifestDataList,
            manifestLanguage
        )
    }

    /**
     * Converts a [ManifestLanguage] object to JSON.
     * A null value is rejected; wrap the adapter in nullSafe() to write nulls.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ManifestLanguage?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null list is handed to the list adapter as is; no empty list is substituted.
        writer.beginObject()
        writer.name("data")
        listOfManifestDataAdapter.toJson(writer, value.data)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ManifestLanguage)"
}
