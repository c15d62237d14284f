/*
 * Parses and writes KeyDetail as a JSON object with the keys AriaLabel, Target, Text and Url,
 * sharing one nullable string adapter for all four. fromJson walks the object once, keeping each
 * matched value and clearing its bit in a mask. It then uses the primary constructor when all four
 * keys appeared, or the cached reflective default-argument constructor otherwise. toJson writes
 * the keys in the same order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeyDetail>() {
    /**
     * selectName returns indices in this order, from 0 for AriaLabel to 3 for Url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("AriaLabel", "Target", "Text", "Url")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ariaLabel")

    @Volatile
    private var constructorRef: Constructor<KeyDetail>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"KeyDetail"})"

    override fun fromJson(reader: JsonReader): KeyDetail {
        var ariaLabel: String? = null
        var target: String? = null
        var text: String? = null
        var url: String? = null

        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ariaLabel = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    target = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The direct call runs only when all four low bits are clear. For example, a body with
        // just Text clears bit 2 and leaves 0xfffffffb. The reflective constructor receives that
        // mask, so the three missing fields get their null defaults.
        return if (mask == 0xfffffff0.toInt()) {
            KeyDetail(
                ariaLabel,
                target,
                text,
                url
            )
        } else {
            val localConstructor = constructorRef
                ?: KeyDetail::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The trailing null fills the marker parameter. Mask bits above bit 3 stay set, but
            // they match no parameter.
            localConstructor.newInstance(
                ariaLabel,
                target,
                text,
                url,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeyDetail?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Null fields are still passed to the string adapter, so whether their keys appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("AriaLabel")
        stringAdapter.toJson(writer, value_.ariaLabel)

        writer.name("Target")
        stringAdapter.toJson(writer, value_.target)

        writer.name("Text")
        stringAdapter.toJson(writer, value_.text)

        writer.name("Url")
        stringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }
}
