/*
 * Maps Icon to and from a JSON object with the keys imageAlt, imagePath and imageTitle. fromJson
 * reads whatever subset is present, ignores other keys and tracks the keys it saw in a three-bit
 * mask. It calls the plain constructor only when all three keys appear; otherwise it uses the
 * cached default-argument constructor, so missing fields get Icon's defaults.
 */
package org.galmero.physicianfinder.data.model.getphysician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class IconJsonAdapter(moshi: Moshi) : JsonAdapter<Icon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageAlt", "imagePath",
            "imageTitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "imageAlt")

    /**
     * Filled the first time a partial object is read and reused after that; volatile keeps the
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorCache: Constructor<Icon>? = null

    override fun fromJson(reader: JsonReader): Icon = with(reader) {
        beginObject()
        var imageAlt: String? = null
        var imagePath: String? = null
        var imageTitle: String? = null
        // Bits 0, 1 and 2 correspond to option indices 0, 1 and 2; a bit still set at construction
        // means that property was absent.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    imageAlt = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    imagePath = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imageTitle = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // 0xfffffff8 is -1 with the low three bits cleared. Example: {"imagePath":"x"} leaves
        // 0xfffffffd, so imageAlt and imageTitle take their defaults while imagePath is "x".
        if (mask0 == 0xfffffff8.toInt()) {
            Icon(
                imageAlt = imageAlt,
                imagePath = imagePath,
                imageTitle = imageTitle)
        } else {
            val localConstructor: Constructor<Icon>? = constructorCache
            val constructor = localConstructor ?: Icon::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorCache = it
                }
            constructor.newInstance(
                imageAlt,
                imagePath,
                imageTitle,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Icon?) {
        // A null Icon throws here; positions that can hold null need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imageAlt")
        stringAdapter.toJson(writer, value.imageAlt)

        writer.name("imagePath")
        stringAdapter.toJson(writer, value.imagePath)

        writer.name("imageTitle")
        stringAdapter.toJson(writer, value.imageTitle)

        writer.endObject()
    }

    /**
     * 26 = 21 + 4 + 1, the length of "GeneratedJsonAdapter(Icon)".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Icon").append(')')
    }
}
