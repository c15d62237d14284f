/*
 * Converts QueryResponseDto to and from JSON for Moshi using five keys. fromJson reads the
 * object's keys, decodes each known one with a type-specific adapter and clears that key's bit in
 * a mask; unknown keys are skipped. If all five keys appeared, the primary constructor is called.
 * Otherwise the cached default-argument constructor receives the mask, and because every
 * QueryResponseDto parameter defaults to null, a missing key ends up as null just as an explicit
 * JSON null does. toJson writes all five keys in the same order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueryResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<QueryResponseDto>() {
    /**
     * A key's position in this list is the selectName result handled in fromJson and also its mask
     * bit: matchingItems is bit 0 and hasMore is bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "matchingItems",
        "matchingGeo",
        "serverTime",
        "numFound",
        "hasMore"
    )

    private val nullableListOfMatchingItemDtoAdapter: JsonAdapter<List<MatchingItemDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MatchingItemDto::class.java),
        emptySet(),
        "matchingItems")

    private val nullableListOfQueryGeoAdapter: JsonAdapter<List<MatchingGeo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MatchingGeo::class.java),
        emptySet(),
        "matchingGeo")

    /**
     * Boxed types via javaObjectType let a JSON null decode to null for serverTime, numFound and
     * hasMore.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(),
        "serverTime")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(),
        "numFound")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(),
        "hasMore")

    /**
     * Holds the synthetic default-argument constructor, found by reflection the first time a
     * response lacks a key and reused afterwards; Volatile makes the stored reference visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<QueryResponseDto>? = null

    override fun fromJson(reader: JsonReader): QueryResponseDto {
        reader.beginObject()

        // All bits are set at the start, and each key read clears its bit, so bits still set mark
        // keys that were absent from the JSON.
        var mask0 = -1
        var localList: List<MatchingItemDto>? = null
        var matchingGeo: List<MatchingGeo>? = null
        var serverTime: Double? = null
        var numFound: Int? = null
        var hasMore: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    localList = nullableListOfMatchingItemDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    matchingGeo = nullableListOfQueryGeoAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    serverTime = doubleAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    numFound = integerAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    hasMore = booleanAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 16.inv()
                }
            }
        }

        reader.endObject()
        // -1 with bits 0 to 4 cleared is -32, meaning all five keys were present. For example, a
        // response missing only hasMore ends with a mask of -16 and takes the reflective path.
        if (mask0 == -32) {
            // All properties were read, so the primary constructor can be used.
            return QueryResponseDto(
                localList,
                matchingGeo,
                serverTime,
                numFound,
                hasMore
            )
        }
        // Some properties are missing: use the synthetic constructor that applies defaults by mask.
        var ctor: Constructor<QueryResponseDto>? = constructorRef
        if (ctor == null) {
            // Lists the five property types in declaration order, then the Int mask and the
            // DefaultConstructorMarker parameter of Kotlin's default-argument constructor.
            ctor = QueryResponseDto::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                java.lang.Double::class.java,
                java.lang.Integer::class.java,
                java.lang.Boolean::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = ctor
        }

        // Seven slots: the five values, the mask, and a null marker.
        val localObjectsForCtor = arrayOfNulls<Any>(7)

        localObjectsForCtor[0] = localList
        localObjectsForCtor[1] = matchingGeo
        localObjectsForCtor[2] = serverTime
        localObjectsForCtor[3] = numFound
        localObjectsForCtor[4] = hasMore
        // Bits still set tell the constructor to use that parameter's default, null, instead of
        // the slot's value.
        localObjectsForCtor[5] = mask0
        localObjectsForCtor[6] = null
        return ctor.newInstance(*localObjectsForCtor)
    }

    /**
     * Every key is written even when its value is null; whether the null appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: QueryResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val localvalue_ = value

        writer.beginObject()
        writer.name("matchingItems")
        this.nullableListOfMatchingItemDtoAdapter.toJson(writer,
            localvalue_.matchingItems)
        writer.name("matchingGeo")
        this.nullableListOfQueryGeoAdapter.toJson(writer,
            localvalue_.matchingGeo)
        writer.name("serverTime")
        this.doubleAdapter.toJson(writer,
            localvalue_.serverTime)
        writer.name("numFound")
        this.integerAdapter.toJson(writer,
            localvalue_.numFound)
        writer.name("hasMore")
        this.booleanAdapter.toJson(writer,
            localvalue_.hasMore)
        writer.endObject()
    }

    /**
     * Returns the fixed label, using a builder presized to its length.
     */
    override fun toString(): String {
        val localResult = "GeneratedJsonAdapter(QueryResponseDto)".length
        val localStringBuilder = StringBuilder(localResult)
        val str = "GeneratedJsonAdapter(QueryResponseDto)"
        localStringBuilder.append(str)
        return localStringBuilder.toString()
    }
}
