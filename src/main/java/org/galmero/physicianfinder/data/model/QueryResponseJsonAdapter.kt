/*
 * Converts QueryResponse to and from a JSON object with the keys matchingItems, matchingGeo and
 * hasMore, using Moshi adapters for each value type. While reading, fromJson records which keys
 * appeared in a bit mask. When all three keys appear, it calls the primary constructor directly.
 * Otherwise it calls the Kotlin defaults constructor by reflection and passes the mask, so each
 * missing parameter takes its declared default. That reflective constructor is looked up once and
 * cached in a volatile field. toJson emits all three names in a fixed order.
 */
package org.galmero.physicianfinder.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

class QueryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QueryResponse>() {

    /**
     * The positions 0, 1 and 2 in this list are the values selectName returns, and the when
     * branches in fromJson match on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchingItems",
        "matchingGeo",
        "hasMore")

    private val nullableListOfNullableMatchingItemAdapter: JsonAdapter<List<MatchingItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatchingItem::class.java),
            emptySet(), "matchingItems")

    private val nullableListOfNullableMatchingGeoAdapter: JsonAdapter<List<MatchingGeo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatchingGeo::class.java),
            emptySet(), "matchingGeo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasMore")

    @Volatile
    private var constructor: Constructor<QueryResponse>? = null

    override fun fromJson(reader: JsonReader): QueryResponse? {
        var matchingItems: List<MatchingItem>? = null
        var matchingGeo: List<MatchingGeo>? = null
        var hasMore: Boolean? = null
        // The mask starts with every bit set. Seeing a key clears its bit: bit 0 for
        // matchingItems, bit 1 for matchingGeo, bit 2 for hasMore.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    matchingItems = nullableListOfNullableMatchingItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    matchingGeo = nullableListOfNullableMatchingGeoAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    hasMore = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is the value with only the low three bits cleared, so this test means every key was
        // present. If only hasMore appears, the mask is -1 and ~4 = -5, which sends the read to
        // the reflective path.
        if (mask0 == -8) {
            return QueryResponse(matchingItems, matchingGeo, hasMore)
        } else {
            @Suppress("LiftReturnOrAssignment")
            val localConstructor: Constructor<QueryResponse>? = this.constructor
            val constructor: Constructor<QueryResponse> = if (localConstructor == null) {
                val queryResponseClass: Class<QueryResponse> = QueryResponse::class.java
                // The defaults constructor takes the three parameters, then an Int mask, then a
                // marker parameter.
                queryResponseClass.getDeclaredConstructor(List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            } else {
                localConstructor
            }

            // A set bit in the mask tells the constructor to use the default for that parameter.
            // The trailing null fills the marker slot. A key given as JSON null still clears its
            // bit and passes null explicitly.
            return constructor.newInstance(matchingItems, matchingGeo, hasMore, mask0, null)
        }
    }

    /**
     * A null value throws here. Whether null fields appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: QueryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchingItems")
        nullableListOfNullableMatchingItemAdapter.toJson(writer, value_.matchingItems)

        writer.name("matchingGeo")
        nullableListOfNullableMatchingGeoAdapter.toJson(writer, value_.matchingGeo)

        writer.name("hasMore")
        nullableBooleanAdapter.toJson(writer, value_.hasMore)

        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 35 is exactly the length of "GeneratedJsonAdapter(QueryResponse)".
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter").append('(').append("QueryResponse").append(')')
        return sb.toString()
    }
}
