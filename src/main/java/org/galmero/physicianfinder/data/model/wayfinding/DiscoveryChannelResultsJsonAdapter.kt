package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [DiscoveryChannelResults].
 * This adapter is used to convert between JSON and [DiscoveryChannelResults] objects.
 * It maps the JSON keys "availableChannels" and "network" to the properties of [DiscoveryChannelResults].
 */
class DiscoveryChannelResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoveryChannelResults>() {
    /**
     * Order fixes the indexes returned by selectName: availableChannels is 0 and network is 1.
     * Keep this in step with fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "availableChannels", "network"
    )

    /**
     * Adapters are resolved once per instance rather than on every read.
     */
    private val listOfAvailableChannelAdapter: JsonAdapter<List<AvailableChannel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AvailableChannel::class.java), emptySet(),
        "availableChannels"
    )

    private val networkAdapter: JsonAdapter<Network> = moshi.adapter(
        Network::class.java, emptySet(),
        "network"
    )

    /**
     * Converts JSON to a [DiscoveryChannelResults] object.
     * Unknown keys are skipped; missing keys stay null.
     */
    override fun fromJson(reader: JsonReader): DiscoveryChannelResults? {
        var availableChannels: List<AvailableChannel>? = null
        var network: Network? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected; a later occurrence replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> availableChannels = listOfAvailableChannelAdapter.fromJson(reader)
                1 -> network = networkAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key such as "meta" is skipped together with its whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields both fields null.
        return DiscoveryChannelResults(
            availableChannels, network
        )
    }

    /**
     * Converts a [DiscoveryChannelResults] object to JSON.
     * A null value is rejected; wrap the adapter in nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: DiscoveryChannelResults?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order regardless of the order they were read in.
        writer.name("availableChannels")
        listOfAvailableChannelAdapter.toJson(writer, value.availableChannels)
        writer.name("network")
        networkAdapter.toJson(writer, value.network)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscoveryChannelResults)"
}
