/*
 * Converts AssociatedServices to and from a JSON object with keys Content and Image, delegating
 * values to a String and an Image adapter from the given Moshi. fromJson marks each key read by
 * clearing a bit. When both are seen it uses the primary constructor, and otherwise a cached
 * reflective constructor that applies defaults. toJson writes both keys every time.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssociatedServicesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssociatedServices>() {
    /**
     * Position here is the index selectName returns; Content is 0 and clears bit 0x1, and Image is
     * 1 and clears bit 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Content", "Image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "content")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter<Image>(Image::class.java, emptySet(), "image")

    // Cached synthetic constructor that applies default values for absent properties
    @Volatile
    private lateinit var constructorRef: Constructor<AssociatedServices>

    override
    fun fromJson(reader: JsonReader): AssociatedServices {
        var mask0 = -1
        reader.beginObject()
        var content: String? = null
        var image: Image? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    image = imageAdapter.fromJson(reader); mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0x1 and 0x2 are both clear, so both keys were read. An empty object leaves
        // the mask at -1, and both properties then take their null defaults through the else
        // branch.
        return if (mask0 == -4) {
            AssociatedServices(
                content = content,
                image = image
            )
        } else {
            // Looked up only when first needed and then reused; the int primitive type matches the
            // mask parameter that follows the two property types.
            if (!::constructorRef.isInitialized) {
                constructorRef = AssociatedServices::class.java.getDeclaredConstructor(
                    String::class.java, Image::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            }
            // mask0 tells the defaults constructor which positions to replace with defaults; null
            // fills the marker parameter.
            constructorRef.newInstance(
                content,
                image,
                mask0,
                null
            )
        }
    }

    override
    fun toJson(writer: JsonWriter, value: AssociatedServices?) {
        // A null value throws rather than producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Content")
        stringAdapter.toJson(writer, value.content)
        writer?.name("Image")
        imageAdapter.toJson(writer, value.image)
        writer?.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("AssociatedServices")
            append(')')
        }
    }
}
