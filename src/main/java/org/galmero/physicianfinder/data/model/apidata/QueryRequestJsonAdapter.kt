/*
 * Converts QueryRequest objects to and from JSON objects for Moshi, with one JSON key per
 * constructor parameter. Reading walks the object's keys and decodes each known value with one of
 * eight shared type adapters. For every property it sees, it clears a bit in an int mask, and it
 * skips unknown keys. When every bit is cleared, the normal constructor is called. Otherwise the
 * Kotlin default-argument constructor is found by reflection, cached, and passed the mask so that
 * missing properties take their declared defaults. Writing emits all 26 properties in a fixed
 * order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, it holds no state that changes between calls; all the
 * adapters below are resolved once from the given Moshi instance when this adapter is created.
 */
class QueryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<QueryRequest>() {
    /**
     * The index of each name here is the value selectName returns and the case number in fromJson,
     * and bit i of the mask belongs to the name at index i. Reordering or inserting names
     * therefore means renumbering cases, mask bits and constructor slots together. The key "q"
     * fills the query property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("q", "latitude", "longitude", "near", "distance",
        "geoSearchOption", "near2", "facet", "facets", "filters", "excludeIds", "includeHidden", "includeSuggestions",
        "storedQuery", "sortField", "sortOrder", "secondarySortField", "secondarySortOrder", "tertiarySortField",
        "tertiarySortOrder", "boostQuery", "randomSort", "skip", "take", "searchMode", "language")

    /**
     * There is one adapter per value type, shared by every property of that type; this one serves
     * all twelve String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "query")

    /**
     * javaObjectType requests the boxed Double, so a JSON null decodes to null instead of failing
     * as a primitive would; the Int, Boolean and Long adapters below are boxed for the same
     * reason.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(),
        "latitude")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(),
        "geoSearchOption")

    /**
     * Used for both facets and excludeIds.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java),
        emptySet(),
        "facets")

    private val listOfFilterAdapter: JsonAdapter<List<QueryFilter>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        QueryFilter::class.java),
        emptySet(),
        "filters")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(),
        "includeHidden")

    private val listOfBoostQueryAdapter: JsonAdapter<List<BoostQuery>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        BoostQuery::class.java),
        emptySet(),
        "boostQuery")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(),
        "randomSort")

    /**
     * Holds the Kotlin default-argument constructor. It is looked up by reflection on the first
     * decode that lacks some key and reused afterwards. Volatile makes a reference stored by one
     * thread visible to others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QueryRequest>? = null

    /**
     * Expects the reader to be positioned at a JSON object. The whole object, including its
     * closing brace, is consumed before any constructor runs.
     */
    override fun fromJson(reader: JsonReader): QueryRequest {
        reader.beginObject()

        // Starts with every bit set (-1) and clears bit i when the key at options index i is read,
        // so a bit still set means that property was absent from the JSON. A key given twice keeps
        // the later value, and its bit simply stays cleared. An explicit JSON null also clears the
        // bit, so it reaches the constructor as null rather than as the default.
        var mask0 = -1
        var query: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var near: String? = null
        var distance: Double? = null
        var geoSearchOption: Int? = null
        var near2: String? = null
        var facet: String? = null
        var facets: List<String>? = null
        var filters: List<QueryFilter>? = null
        var excludeIds: List<String>? = null
        var includeHidden: Boolean? = null
        var includeSuggestions: Boolean? = null
        var storedQuery: String? = null
        var sortField: String? = null
        var sortOrder: String? = null
        var secondarySortField: String? = null
        var secondarySortOrder: String? = null
        var tertiarySortField: String? = null
        var tertiarySortOrder: String? = null
        var boostQuery: List<BoostQuery>? = null
        var randomSort: Long? = null
        var skip: Int? = null
        var take: Int? = null
        var searchMode: Int? = null
        var language: String? = null
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when it
            // matches none of them.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key must be skipped too, so that the reader stays
                    // aligned on the next key; continue leaves the mask untouched.
                    reader.skipValue()
                    continue
                }
                0 -> {
                    query = stringAdapter.fromJson(
                        reader
                    )
                    // 1.inv() is -2 (every bit except bit 0), so the and clears only bit 0, the
                    // query bit.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    latitude = doubleAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    longitude = doubleAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    near = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    distance = doubleAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    geoSearchOption = integerAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    near2 = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    facet = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    facets = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    filters = listOfFilterAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    excludeIds = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    includeHidden = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    includeSuggestions = booleanAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    storedQuery = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    sortField = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    sortOrder = stringAdapter.fromJson(
                        reader
                    )
                    // From here on the masks are written as literals: -32769 equals 32768.inv(),
                    // where 32768 is 1 shl 15, so this clears bit 15 for sortOrder; each later
                    // case doubles the bit.
                    mask0 = mask0 and -32769
                }
                16 -> {
                    secondarySortField = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and -65537
                }
                17 -> {
                    secondarySortOrder = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and -131073
                }
                18 -> {
                    tertiarySortField = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and -262145
                }
                19 -> {
                    tertiarySortOrder = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and -524289
                }
                20 -> {
                    boostQuery = listOfBoostQueryAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    randomSort = longAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    skip = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    take = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    searchMode = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -16777217
                }
                25 -> {
                    language = stringAdapter.fromJson(reader)
                    // Bit 25 (33554432) is the highest in use; the 26 properties occupy bits 0
                    // through 25.
                    mask0 = mask0 and -33554433
                }
            }
        }
        reader.endObject()
        // With all 26 low bits cleared, -1 becomes -(1 shl 26) = -67108864, while bits 26 to 31
        // stay set in every case. Any other value means at least one of bits 0 to 25 is still set,
        // so at least one key was missing.
        if (mask0 == -67108864) {
            // All properties were read, so the primary constructor can be used.
            return QueryRequest(query, latitude, longitude, near, distance, geoSearchOption,
                near2, facet, facets, filters, excludeIds, includeHidden,
                includeSuggestions, storedQuery, sortField, sortOrder, secondarySortField,
                secondarySortOrder, tertiarySortField, tertiarySortOrder, boostQuery,
                randomSort, skip, take, searchMode, language)
        }

        // Some properties are missing: use the synthetic constructor that applies defaults by mask.
        var ctor: Constructor<QueryRequest>? = constructorRef
        if (ctor == null) {
            // The parameter list is the 26 property types in declaration order, followed by the
            // Int mask and the DefaultConstructorMarker type of Kotlin's default-argument
            // constructor. If the list does not match that constructor exactly,
            // getDeclaredConstructor throws NoSuchMethodException.
            ctor = QueryRequest::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.Double::class.java,
                java.lang.Double::class.java,
                java.lang.String::class.java,
                java.lang.Double::class.java,
                java.lang.Integer::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                List::class.java,
                java.lang.Long::class.java,
                java.lang.Integer::class.java,
                java.lang.Integer::class.java,
                java.lang.Integer::class.java,
                java.lang.String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = ctor
        }

        // There are 28 slots: the 26 property values, then the mask, then the marker argument.
        val localObjectsForCtor = arrayOfNulls<Any>(28)

        localObjectsForCtor[0] = query
        localObjectsForCtor[1] = latitude
        localObjectsForCtor[2] = longitude
        localObjectsForCtor[3] =  near
        localObjectsForCtor[4] = distance
        localObjectsForCtor[5] = geoSearchOption
        localObjectsForCtor[6] = near2
        localObjectsForCtor[7] = facet
        localObjectsForCtor[8] = facets
        localObjectsForCtor[9] = filters
        localObjectsForCtor[10] = excludeIds
        localObjectsForCtor[11] = includeHidden
        localObjectsForCtor[12] = includeSuggestions
        localObjectsForCtor[13] = storedQuery
        localObjectsForCtor[14] = sortField
        localObjectsForCtor[15] = sortOrder
        localObjectsForCtor[16] = secondarySortField
        localObjectsForCtor[17] = secondarySortOrder
        localObjectsForCtor[18] = tertiarySortField
        localObjectsForCtor[19] = tertiarySortOrder
        localObjectsForCtor[20] = boostQuery
        localObjectsForCtor[21] = randomSort
        localObjectsForCtor[22] = skip
        localObjectsForCtor[23] = take
        localObjectsForCtor[24] = searchMode
        localObjectsForCtor[25] = language
        // For each bit still set, the synthetic constructor ignores the value in that slot (null
        // for a missing key) and uses the parameter's default instead.
        localObjectsForCtor[26] = mask0
        // The marker parameter only distinguishes the constructor's signature and is passed as
        // null.
        localObjectsForCtor[27] = null
        // newInstance wraps any exception thrown inside the constructor in an
        // InvocationTargetException.
        return ctor.newInstance(*localObjectsForCtor)
    }

    /**
     * Writes one JSON object with all 26 keys in the same order as options. Null property values
     * are either written as null or dropped together with their key, depending on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: QueryRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Written as "q", the same key that fromJson reads into query, so this adapter can read
        // its own output back.
        writer.name("q")
        stringAdapter.toJson(writer,
            value.query)
        writer.name("latitude")
        doubleAdapter.toJson(writer,
            value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer,
            value.longitude)
        writer.name("near")
        stringAdapter.toJson(writer,
            value.near)
        writer.name("distance")
        doubleAdapter.toJson(writer,
            value.distance)
        writer.name("geoSearchOption")
        integerAdapter.toJson(writer,
            value.geoSearchOption)
        writer.name("near2")
        stringAdapter.toJson(writer,
            value.near2)
        writer.name("facet")
        stringAdapter.toJson(writer,
            value.facet)
        writer.name("facets")
        listOfStringAdapter.toJson(writer,
            value.facets)
        writer.name("filters")
        listOfFilterAdapter.toJson(writer,
            value.filters)
        writer.name("excludeIds")
        listOfStringAdapter.toJson(writer,
            value.excludeIds)
        writer.name("includeHidden")
        booleanAdapter.toJson(writer,
            value.includeHidden)
        writer.name("includeSuggestions")
        booleanAdapter.toJson(writer,
            value.includeSuggestions)
        writer.name("storedQuery")
        stringAdapter.toJson(writer,
            value.storedQuery)
        writer.name("sortField")
        stringAdapter.toJson(writer,
            value.sortField)
        writer.name("sortOrder")
        stringAdapter.toJson(writer,
            value.sortOrder)
        writer.name("secondarySortField")
        stringAdapter.toJson(writer,
            value.secondarySortField)
        writer.name("secondarySortOrder")
        stringAdapter.toJson(writer,
            value.secondarySortOrder)
        writer.name("tertiarySortField")
        stringAdapter.toJson(writer,
            value.tertiarySortField)
        writer.name("tertiarySortOrder")
        stringAdapter.toJson(writer,
            value.tertiarySortOrder)
        writer.name("boostQuery")
        listOfBoostQueryAdapter.toJson(writer,
            value.boostQuery)
        writer.name("randomSort")
        longAdapter.toJson(writer,
            value.randomSort)
        writer.name("skip")
        integerAdapter.toJson(writer,
            value.skip)
        writer.name("take")
        integerAdapter.toJson(writer,
            value.take)
        writer.name("searchMode")
        integerAdapter.toJson(writer,
            value.searchMode)
        writer.name("language")
        stringAdapter.toJson(writer,
            value.language)
        writer.endObject()
    }

    override fun toString(): String {
        // The builder is presized to the label's length, and the result is always that same fixed
        // label.
        val result = "GeneratedJsonAdapter(QueryRequest)".length
        val sb =
            StringBuilder(result)
        sb.append("GeneratedJsonAdapter(QueryRequest)")
        return sb.toString()
    }
}
