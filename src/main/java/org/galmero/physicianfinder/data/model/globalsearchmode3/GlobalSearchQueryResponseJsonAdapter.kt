/*
 * Converts between JSON objects and GlobalSearchQueryResponse values using Moshi. fromJson reads
 * the five known keys with per-property adapters, records in a bit mask which keys appeared, and
 * skips any other key. When every key is present it calls the primary constructor. Otherwise it
 * hands the mask to the Kotlin defaults constructor, which it looks up by reflection on first use
 * and caches in a volatile field. The list properties use list adapters that Moshi builds from the
 * element types, so each element goes through the adapter Moshi supplies for that type.
 */
package org.galmero.physicianfinder.data.model.globalsearchmode3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

/**
 [JsonAdapter] implementation for [GlobalSearchQueryResponse].
 */
class GlobalSearchQueryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GlobalSearchQueryResponse>() {
    /**
     [Options] for [JsonReader.selectName].
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hasMore", "matchingGeo", "matchingItems", "numFound", "serverTime")

    /**
     Adapter for [hasMore].
     */
    private val hasMoreAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMore")

    /**
     Adapter for [matchingGeo].
     */
    private val matchingGeoAdapter: JsonAdapter<List<MatchingGeo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MatchingGeo::class.java),
            emptySet(),
            "matchingGeo"
        )

    /**
     Adapter for [globalSearchMatchingItems].
     */
    private val matchingItemsAdapter: JsonAdapter<List<GlobalSearchMatchingItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GlobalSearchMatchingItem::class.java),
            emptySet(),
            "globalSearchMatchingItems"
        )

    /**
     Adapter for [numFound].
     */
    private val numFoundAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numFound")

    /**
     Adapter for [serverTime].
     */
    private val serverTimeAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "serverTime")

    /**
     Cached synthetic defaults constructor, looked up on first use.
     */
    @Volatile
    private var constructor: Constructor<GlobalSearchQueryResponse>? = null

    /**
     * Bit n of mask0 is cleared when options key n is read, starting from -1 with all bits set; an
     * explicit JSON null still clears the bit. The JSON key matchingItems fills the
     * globalSearchMatchingItems property.
     */
    override fun fromJson(reader: JsonReader): GlobalSearchQueryResponse {
        var hasMore: Boolean? = null
        var matchingGeo: List<MatchingGeo>? = null
        var matchingItems: List<GlobalSearchMatchingItem>? = null
        var numFound: Int? = null
        var serverTime: Double? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasMore = hasMoreAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    matchingGeo = matchingGeoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    matchingItems = matchingItemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    numFound = numFoundAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    serverTime = serverTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, which is reached only when all five
        // keys were read.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters present - invoke the constructor...
            return GlobalSearchQueryResponse(
                hasMore,
                matchingGeo,
                matchingItems,
                numFound,
                serverTime
            )
        }
        // Reflectively invoke the synthetic defaults constructor...
        val localConstructor: Constructor<GlobalSearchQueryResponse> = this.constructor
            ?: GlobalSearchQueryResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                MutableList::class.java,
                MutableList::class.java,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { this@GlobalSearchQueryResponseJsonAdapter.constructor = this }
        // Set bits choose which arguments take their declared defaults, which are all null in this
        // class, and the final null fills the marker slot. The MutableList class used in the
        // lookup is java.util.List on the JVM, matching the List parameters. Example: the JSON
        // {"numFound":3} leaves mask 0xfffffff7, so every property except numFound takes its
        // default.
        return localConstructor.newInstance(
            hasMore,
            matchingGeo,
            matchingItems,
            numFound,
            serverTime,
            mask0,
            null
        )
    }

    /**
     * A null value throws instead of being written as JSON null; nullSafe() covers that case. The
     * property globalSearchMatchingItems is written under the key matchingItems, mirroring
     * fromJson, so a round trip keeps the same key.
     */
    override fun toJson(writer: JsonWriter, value: GlobalSearchQueryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        hasMoreAdapter.toJson(writer, value.hasMore)
        writer.name("matchingGeo")
        matchingGeoAdapter.toJson(writer, value.matchingGeo)
        writer.name("matchingItems")
        matchingItemsAdapter.toJson(writer, value.globalSearchMatchingItems)
        writer.name("numFound")
        numFoundAdapter.toJson(writer, value.numFound)
        writer.name("serverTime")
        serverTimeAdapter.toJson(writer, value.serverTime)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length of the result: 21 for the prefix, 25 for the class name and 1 for
        // the closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("GlobalSearchQueryResponse")
            append(')')
        }
    }
}
