/*
 * Converts between JSON objects and QueryFilter for Moshi, reading "key" into name and "values"
 * into value and skipping any other key. fromJson records in a bitmask which of the two keys
 * appeared and calls the plain constructor only when both did. Otherwise it calls a defaults
 * constructor found by reflection and cached after first use. toJson always writes both keys.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueryFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QueryFilter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "values")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Parameterized as List<String>, so Moshi builds a list adapter whose elements go through its
     * String adapter.
     */
    private val listAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "value")

    @Volatile
    private var constructorCache: Constructor<QueryFilter>? = null

    override fun fromJson(reader: JsonReader): QueryFilter {
        var name: String? = null
        var value: List<String>? = null
        // Each cleared bit marks a property present in the JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    value = this.listAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. Example:
        // {"key":"color"} clears only bit 0, so mask0 is -2, and the defaults constructor sets
        // value to its declared default, null.
        return if (mask0 == -4) {
            QueryFilter(name, value)
        } else {
            @Suppress("UNCHECKED_CAST")
            (this.constructorCache ?: run {
                val constructor = QueryFilter::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = constructor
                constructor
            }).newInstance(name, value, mask0, null)
        }
    }

    /**
     * Both keys are written even when the properties are null, so a round trip through fromJson
     * takes the plain-constructor branch. A null QueryFilter itself throws NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value_: QueryFilter?) {
        @Suppress("NAME_SHADOWING") var value_ = value_
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("values")
        this.listAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString (33) {
        append("GeneratedJsonAdapter(")
        append("QueryFilter")
        append(')')
    }
}
