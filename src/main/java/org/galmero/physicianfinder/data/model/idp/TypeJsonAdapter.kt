/*
 * Moshi adapter that reads and writes Type as an object with one key, type. It uses the same mask
 * scheme as the other adapters: reading the key clears bit 0. A missing key sends construction
 * through a cached reflective defaults constructor.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Type>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )

    @Volatile
    private var constructorRef: Constructor<Type>? = null

    override fun fromJson(reader: JsonReader): Type {
        var type: String? = null
        // Starts as all bits set; -2 clears only bit 0, marking the type key as read.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to -2 only when type was present; an empty object keeps -1 and uses the defaults
        // constructor.
        if (mask == -2) {
            return Type(
                type = type
            )
        } else {
            // Looked up on first need with the property type, the Int mask and Moshi's constructor
            // marker, then cached in constructorRef.
            val localConstructor = this.constructorRef
                ?: Type::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                type,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Type?) {
        // Throws on a null value; the message points callers to nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Type" + ")"
    }
}
