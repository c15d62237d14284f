/*
 * Converts TypeAheadMatchingItem to and from JSON with Moshi, mapping the capitalized keys
 * GroupName and Items to its two properties. While reading, it records in a bitmask which keys
 * appeared and uses that mask to choose between the primary constructor and the default-arguments
 * constructor. While writing, it emits both keys in a fixed order.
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

import org.galmero.physicianfinder.data.model.apidata.Item

class TypeAheadMatchingItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TypeAheadMatchingItem>() {
    /**
     * selectName returns 0 for GroupName and 1 for Items, which matches the when branches below.
     * Matching is exact, so a lowercase groupName would be skipped as unknown.
     */
    private val options: Options = Options.of("GroupName",
        "Items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "groupName")

    private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(),
            "items")

    /**
     * Filled the first time the defaults path runs and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<TypeAheadMatchingItem>? = null

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("TypeAheadMatchingItem").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TypeAheadMatchingItem {
        var groupName: String? = null
        var items: List<Item>? = null
        reader.beginObject()
        // Bit 0 stands for GroupName and bit 1 for Items. A cleared bit means that key was
        // present, even if its value was null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    groupName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    items = nullableListOfItemAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with both low bits cleared, so both keys were seen. If only GroupName appeared,
        // the mask is -2, and the still-set bit 1 makes the constructor below give items its
        // default.
        if (mask == -4) {
            return TypeAheadMatchingItem(
                groupName = groupName,
                items = items
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<TypeAheadMatchingItem> =
                this.constructorRef ?:
                        TypeAheadMatchingItem::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            return localConstructor.newInstance(
                groupName,
                items,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TypeAheadMatchingItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GroupName")
        nullableStringAdapter.toJson(writer, value_.groupName)
        writer.name("Items")
        nullableListOfItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
