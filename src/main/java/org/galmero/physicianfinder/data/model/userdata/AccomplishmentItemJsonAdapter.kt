/*
 * Reads and writes AccomplishmentItem JSON objects with Moshi's streaming reader and writer.
 * fromJson matches each name against options and decodes each value with one shared String
 * adapter. It clears one bit of mask0 for each field it sees, and the final mask picks either the
 * plain constructor or a cached reflective call to the Kotlin defaults constructor. toJson writes
 * all three fields in a fixed order and throws on a null value.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccomplishmentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccomplishmentItem>() {
    /**
     * selectName returns indices 0, 1 and 2 in this order, matching the when branches below, so
     * reordering these names means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "description")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * The constructor is looked up only on the first use of the defaults path and kept here;
     * volatile makes the stored constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AccomplishmentItem>? = null

    override fun fromJson(reader: JsonReader): AccomplishmentItem {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        // All bits start set, and a cleared bit marks a field that was present in the JSON, even
        // when its value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 cleared, which means all three names were seen. If only name
        // appeared, mask0 is 0xfffffffd, so id and description take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return AccomplishmentItem(
                id = id,
                name = name,
                description = description
            )
        }
        val localConstructor: Constructor<AccomplishmentItem> = this.constructorRef ?:
                AccomplishmentItem::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            name,
            description,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AccomplishmentItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AccomplishmentItem").append(')')
    }
}
