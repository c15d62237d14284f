/*
 * Decodes and encodes Service objects for Moshi, with one nullable-string delegate for all five
 * keys. fromJson tracks which keys appeared in a bit mask. It builds the object directly when all
 * five were present, and otherwise goes through the Kotlin defaults constructor, which it looks up
 * by reflection and caches in constructorRef. toJson writes the same five names in options order.
 */
package org.galmero.physicianfinder.data.model.getlocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<Service>() {
    @Volatile
    private var constructorRef: Constructor<Service>? = null

    /**
     * Index order drives the when branches and mask bits: card_Image is index 0 and bit 1, and
     * type is index 4 and bit 0x10.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("card_Image", "description", "header", "link", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(),
            "cardImage")

    override fun fromJson(reader: JsonReader): Service? {
        var cardImage: String? = null
        var description: String? = null
        var header: String? = null
        var link: String? = null
        var type: String? = null
        // All bits start set, and each recognised key clears one bit even when its value is null;
        // bits still set at the end mark parameters that take their declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key was present. If only link is
        // missing, bit 8 stays set, giving -24 and the reflective path.
        return if (mask0 == -32) {
            Service(
                cardImage = cardImage,
                description = description,
                header = header,
                link = link,
                type = type
            )
        } else {
            var localConstructor: Constructor<Service>? = this.constructorRef
            if (localConstructor == null) {
                // Five String parameters, then the Int mask, then Kotlin's marker type; this list
                // must change whenever Service's constructor does.
                localConstructor = Service::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }
            // null fills the marker slot, and the nulls passed for absent keys are replaced by
            // defaults because their bits remain set.
            localConstructor!!.newInstance(
                cardImage,
                description,
                header,
                link,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Service?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_Image")
        nullableStringAdapter.toJson(writer, value_.cardImage)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact length of the result: 21 for the prefix, 7 for Service and 1 for the
        // closing parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Service").append(')')
        }
    }
}
