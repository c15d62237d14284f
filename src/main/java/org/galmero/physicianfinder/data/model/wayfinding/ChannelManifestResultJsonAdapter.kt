/*
 * Converts ChannelManifestResult to and from JSON objects, field by field, using Moshi's streaming
 * API. Five child adapters are resolved once, when the adapter is built, and shared across all ten
 * keys. The string-list adapter covers channel_id, channel_label and supported_languages. The
 * String adapter covers environment_label, network_name and zip_url, and the Int adapter covers
 * both version numbers. fromJson fills a local variable per key as names match the options table
 * and builds the result only after the object closes. toJson writes the keys back in the table's
 * order.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChannelManifestResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelManifestResult>() {
    /**
     * The position of each name in this list is what selectName returns, so, for example, "maps"
     * at 4 must stay paired with branch 4 in fromJson; inserting a name means renumbering every
     * later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "channel_id",
            "channel_label",
            "environment_label",
            "languages",
            "maps",
            "network_name",
            "schema_version",
            "supported_languages",
            "version",
            "zip_url",
        )

    /**
     * Three list-valued keys share this adapter, and the name "channelId" passed here labels only
     * the lookup.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "channelId",
        )

    /**
     * This single String adapter reads environment_label, network_name and zip_url.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "environmentLabel",
        )

    /**
     * Each element of the languages array is decoded by whatever adapter Moshi holds for
     * ManifestLanguage.
     */
    private val manifestLanguageListAdapter: JsonAdapter<List<ManifestLanguage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ManifestLanguage::class.java),
            emptySet(),
            "languages",
        )

    /**
     * Map entries decode element by element through Moshi's adapter for ManifestMap.
     */
    private val manifestMapListAdapter: JsonAdapter<List<ManifestMap>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ManifestMap::class.java),
            emptySet(),
            "maps",
        )

    /**
     * The boxed Integer type is used so that schema_version and version can stay null rather than
     * defaulting to 0.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "schemaVersion",
        )

    /**
     * Nothing is validated: the result may have null lists, a null zipUrl or null version numbers,
     * so callers must handle each of these before using them.
     */
    override fun fromJson(reader: JsonReader): ChannelManifestResult {
        reader.beginObject()
        var channelId: List<String>? = null
        var channelLabel: List<String>? = null
        var environmentLabel: String? = null
        var languages: List<ManifestLanguage>? = null
        var maps: List<ManifestMap>? = null
        var networkName: String? = null
        var schemaVersion: Int? = null
        var supportedLanguages: List<String>? = null
        var version: Int? = null
        var zipUrl: String? = null
        // hasNext turns false at the object's closing brace, which is what allows the endObject
        // call after the loop to succeed.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channelId = stringListAdapter.fromJson(reader)
                }
                1 -> {
                    channelLabel = stringListAdapter.fromJson(reader)
                }
                2 -> {
                    environmentLabel = stringAdapter.fromJson(reader)
                }
                3 -> {
                    languages = manifestLanguageListAdapter.fromJson(reader)
                }
                4 -> {
                    maps = manifestMapListAdapter.fromJson(reader)
                }
                5 -> {
                    networkName = stringAdapter.fromJson(reader)
                }
                6 -> {
                    // Version numbers are read as JSON numbers by the Int adapter; a fractional
                    // value such as 2.5 makes Moshi throw rather than round it.
                    schemaVersion = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    supportedLanguages = stringListAdapter.fromJson(reader)
                }
                8 -> {
                    version = nullableIntAdapter.fromJson(reader)
                }
                9 -> {
                    zipUrl = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped, together with any nested object or array under
                    // it, so newer server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep each local tied to the right constructor parameter even if the data
        // class's parameter order changes.
        return ChannelManifestResult(
            channelId = channelId,
            channelLabel = channelLabel,
            environmentLabel = environmentLabel,
            languages = languages,
            maps = maps,
            networkName = networkName,
            schemaVersion = schemaVersion,
            supportedLanguages = supportedLanguages,
            version = version,
            zipUrl = zipUrl,
        )
    }

    /**
     * Each key is written with its snake_case JSON name, not the Kotlin property name, so the
     * output matches what fromJson reads.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ChannelManifestResult?,
    ) {
        // A null root value throws, while null fields inside a non-null value are passed on to
        // each child adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_id")
        stringListAdapter.toJson(writer, value.channelId)
        writer.name("channel_label")
        stringListAdapter.toJson(writer, value.channelLabel)
        writer.name("environment_label")
        stringAdapter.toJson(writer, value.environmentLabel)
        writer.name("languages")
        manifestLanguageListAdapter.toJson(writer, value.languages)
        writer.name("maps")
        manifestMapListAdapter.toJson(writer, value.maps)
        writer.name("network_name")
        stringAdapter.toJson(writer, value.networkName)
        writer.name("schema_version")
        nullableIntAdapter.toJson(writer, value.schemaVersion)
        writer.name("supported_languages")
        stringListAdapter.toJson(writer, value.supportedLanguages)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.name("zip_url")
        stringAdapter.toJson(writer, value.zipUrl)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length of GeneratedJsonAdapter(ChannelManifestResult): 21 +
     * 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChannelManifestResult").append(')')
    }
}
