/*
 * Converts QueryTypeAheadResponse to and from JSON with Moshi. Each field goes through its own
 * adapter, and all of them are built once from the Moshi instance in the constructor. fromJson
 * matches each name against the options table by index and clears one bit of a mask for each field
 * it sees. The mask then picks either the primary constructor or the default-arguments
 * constructor.
 */
package org.galmero.physicianfinder.data.model.typeaheadsearchmode2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

class QueryTypeAheadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QueryTypeAheadResponse>() {
    /**
     * selectName returns the index of a name in this list, so the when branches 0 to 4 and the bit
     * each branch clears depend on this order.
     */
    private val options: Options = Options.of("matchingItems",
        "matchingGeo",
        "hasMore",
        "numFound",
        "serverTime")

    private val nullableListOfTypeAheadMatchingItemAdapter:
            JsonAdapter<List<TypeAheadMatchingItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TypeAheadMatchingItem::class.java), emptySet(), "matchingItems")

    private val nullableListOfMatchingGeoAdapter:
            JsonAdapter<List<MatchingGeo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatchingGeo::class.java),
            emptySet(), "matchingGeo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasMore")

    /**
     * javaObjectType asks for boxed Integer, so a JSON null becomes a null numFound instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "numFound")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "serverTime")

    @Volatile
    private var constructorRef: Constructor<QueryTypeAheadResponse>? = null

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("QueryTypeAheadResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): QueryTypeAheadResponse {
        var matchingItems: List<TypeAheadMatchingItem>? = null
        var matchingGeo: List<MatchingGeo>? = null
        var hasMore: Boolean = false
        var numFound: Int? = null
        var serverTime: Long? = null
        reader.beginObject()
        // Starts with every bit set. Bits 0 to 4 stand for the five fields in options order, and a
        // cleared bit means the name appeared, even if its value was null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    matchingItems = nullableListOfTypeAheadMatchingItemAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    matchingGeo = nullableListOfMatchingGeoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A JSON null for hasMore is rejected with an error naming the field. An
                    // absent hasMore instead keeps the default false.
                    hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
                        "hasMore", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    numFound = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    serverTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its five low bits cleared, so this branch runs only when all five names
        // were present and no default is needed.
        if (mask == -32) {
            val resultMatchingItems = matchingItems
            val resultMatchingGeo = matchingGeo
            @Suppress("UNCHECKED_CAST")
            return QueryTypeAheadResponse(
                matchingItems = resultMatchingItems,
                matchingGeo = resultMatchingGeo,
                hasMore = hasMore,
                numFound = numFound,
                serverTime = serverTime
            )
        } else {
            // The mask goes to the defaults constructor, where a bit that is still set means that
            // parameter takes its default. For JSON holding only hasMore and numFound, the mask is
            // -1 & ~4 & ~8 = -13, so matchingItems, matchingGeo and serverTime take their
            // defaults. The listed parameter types must follow the constructor's order and end
            // with the int mask and the marker.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<QueryTypeAheadResponse> =
                this.constructorRef ?:
                        QueryTypeAheadResponse::class.java.getDeclaredConstructor(List::class.java,
                            List::class.java, java.lang.Boolean.TYPE, Integer::class.java,
                            java.lang.Long::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            return localConstructor.newInstance(
                matchingItems,
                matchingGeo,
                hasMore,
                numFound,
                serverTime,
                mask,
                null
            )
        }
    }

    /**
     * Always writes all five names in a fixed order. Whether null values appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: QueryTypeAheadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchingItems")
        nullableListOfTypeAheadMatchingItemAdapter.toJson(writer, value_.matchingItems)
        writer.name("matchingGeo")
        nullableListOfMatchingGeoAdapter.toJson(writer, value_.matchingGeo)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("numFound")
        nullableIntAdapter.toJson(writer, value_.numFound)
        writer.name("serverTime")
        nullableLongAdapter.toJson(writer, value_.serverTime)
        writer.endObject()
    }
}
