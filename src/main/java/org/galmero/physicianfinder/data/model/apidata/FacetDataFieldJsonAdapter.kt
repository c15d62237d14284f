/*
 * Converts FacetDataField to and from JSON, mapping the JSON key named key onto the name property.
 * fromJson tracks the keys it sees in a bitmask. It then picks either the direct constructor or a
 * cached reflective default-argument constructor. toJson writes both keys back out.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacetDataFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacetDataField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<FacetDataField>? = null

    override fun toString(): String = buildString (36) {
        append("GeneratedJsonAdapter(").append("FacetDataField").append(')')
    }

    override fun fromJson(reader: JsonReader): FacetDataField {
        var name: String? = null
        var value: String? = null

        // Bit 0x1 stands for name and 0x2 for value, and reading a key clears its bit.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means both keys were seen. An object holding only value leaves 0xfffffffe, so
        // the constructor fills name from its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return FacetDataField(name, value)
        } else {
            // The parameter types must match the two strings plus the Int mask and the marker that
            // Kotlin adds to the default-argument constructor. The lookup is cached in
            // constructorRef.
            val localConstructor: Constructor<FacetDataField> = this.constructorRef ?:
            FacetDataField::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                name, value, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FacetDataField?): Unit = with(writer) {

        // Passing null throws, so callers that need to write nulls must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        name("key")
        stringAdapter.toJson(writer, value.name)
        name("value")
        stringAdapter.toJson(writer, value.value)
        endObject()
    }

}
