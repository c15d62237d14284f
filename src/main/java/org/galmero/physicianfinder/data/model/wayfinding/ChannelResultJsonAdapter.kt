package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [ChannelResult].
 * This adapter is used to convert between JSON and [ChannelResult] objects.
 * It maps the JSON keys "channels" and "network" to the properties of [ChannelResult].
 */
class ChannelResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelResult>() {
    /**
     * Index positions must match the when branches in fromJson: 0 for channels, 1 for network.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channels", "network")

    private val listOfChannelResultAdapter: JsonAdapter<List<Channel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Channel::class.java), emptySet(),
        "channels"
    )

    private val channelNetworkAdapter: JsonAdapter<ChannelNetwork> =
        moshi.adapter(ChannelNetwork::class.java, emptySet(), "network")

    /**
     * Converts JSON to a [ChannelResult] object.
     * Unknown keys are skipped; missing keys stay null.
     */
    override fun fromJson(reader: JsonReader): ChannelResult? {
        var listOfChannel: List<Channel>? = null
        var channelNetwork: ChannelNetwork? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the object overwrites the earlier value; the last one wins.
            when (reader.selectName(options)) {
                0 -> listOfChannel = listOfChannelResultAdapter.fromJson(reader)
                1 -> channelNetwork = channelNetworkAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChannelResult(listOfChannel, channelNetwork)
    }

    /**
     * Converts a [ChannelResult] object to JSON.
     * A null value is rejected; wrap the adapter in nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: ChannelResult?) {
        // Thrown instead of writing JSON null for the whole object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, even when a property is null.
        writer.beginObject()
        writer.name("channels")
        listOfChannelResultAdapter.toJson(writer, value.channels)
        writer.name("network")
        channelNetworkAdapter.toJson(writer, value.network)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChannelResult)"
}
