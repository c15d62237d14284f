/*
 * Reads and writes QueryArticlesResponse objects as JSON with Moshi. fromJson matches each key
 * against the five known names and decodes its value with the matching delegate adapter. Keys it
 * does not know are skipped. It also keeps a bitmask of which keys were seen, so fields missing
 * from the JSON take the class's own defaults through Kotlin's defaults constructor. toJson writes
 * the five fields back under the same names, in a fixed order.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.articlesfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import org.galmero.physicianfinder.data.model.apidata.ArticleMatchingItem
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

class QueryArticlesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QueryArticlesResponse>() {
    /**
     * selectName returns the index of the matching name, so the order here must match the 0 to 4
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchingItems",
            "matchingGeo", "serverTime", "numFound", "hasMore")

    private val nullableListOfArticleMatchingItemAdapter:
            JsonAdapter<List<ArticleMatchingItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArticleMatchingItem::class.java), emptySet(), "matchingItems")

    private val nullableListOfMatchingGeoAdapter: JsonAdapter<List<MatchingGeo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MatchingGeo::class.java), emptySet(), "matchingGeo")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "serverTime")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "numFound")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMore")

    /**
     * Holds the defaults constructor after the first lookup, so later calls skip reflection. If
     * two threads race, both find the same constructor, so either stored value works.
     */
    @Volatile
    private var constructorRef: Constructor<QueryArticlesResponse>? = null

    override fun fromJson(reader: JsonReader): QueryArticlesResponse {
        var matchingItems: List<ArticleMatchingItem>? = null
        var matchingGeo: List<MatchingGeo>? = null
        var serverTime: Double? = null
        var numFound: Int? = null
        var hasMore: Boolean? = null
        // Every bit starts set, and each key that is read clears its own bit. A bit still set
        // afterwards marks a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null value still clears its bit. The null
                    // is then passed explicitly instead of the default.
                    matchingItems = this.nullableListOfArticleMatchingItemAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    matchingGeo = this.nullableListOfMatchingGeoAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    serverTime = this.nullableDoubleAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    numFound = this.nullableIntAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    hasMore = this.nullableBooleanAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The value 0xffffffe0 means bits 0 to 4 are all clear, so all five keys appeared. For
        // example, JSON with only numFound and hasMore clears bits 3 and 4, which leaves
        // 0xffffffe7. That takes the reflective path, where matchingItems, matchingGeo and
        // serverTime get their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return QueryArticlesResponse(
                matchingItems = matchingItems,
                matchingGeo = matchingGeo,
                serverTime = serverTime,
                numFound = numFound,
                hasMore = hasMore
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<QueryArticlesResponse> =
                this.constructorRef ?: QueryArticlesResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef =
                        it }
            // The mask tells Kotlin's defaults constructor which arguments to replace with
            // defaults. The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                matchingItems,
                matchingGeo,
                serverTime,
                numFound,
                hasMore,
                mask0,
                null)
        }
    }

    /**
     * A null top-level value is rejected here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: QueryArticlesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields still go through their adapters. Moshi's JsonWriter leaves out a null name
        // and value unless serializeNulls is turned on.
        writer.beginObject()
        writer.name("matchingItems")
        this.nullableListOfArticleMatchingItemAdapter.toJson(writer, value_.matchingItems)

        writer.name("matchingGeo")
        this.nullableListOfMatchingGeoAdapter.toJson(writer, value_.matchingGeo)

        writer.name("serverTime")
        this.nullableDoubleAdapter.toJson(writer, value_.serverTime)

        writer.name("numFound")
        this.nullableIntAdapter.toJson(writer, value_.numFound)

        writer.name("hasMore")
        this.nullableBooleanAdapter.toJson(writer, value_.hasMore)

        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length: 21 characters for "GeneratedJsonAdapter(", 21 for
     * the class name and 1 for ")".
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("QueryArticlesResponse").append(')') }
}
