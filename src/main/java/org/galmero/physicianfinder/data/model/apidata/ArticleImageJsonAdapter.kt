/*
 * Converts ArticleImage to and from JSON with Moshi, using one String adapter for all three
 * properties. fromJson records in a bitmask which known keys appeared, then uses the primary
 * constructor if all were present. Otherwise it uses the reflected Kotlin defaults constructor,
 * which is cached after first use.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleImageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ArticleImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ImageAlt",
        "ImagePath", "ImageTitle")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageAlt")

    @Volatile
    private var constructorRef: Constructor<ArticleImage>? = null

    override fun fromJson(reader: JsonReader): ArticleImage {
        var imageAlt: String? = null
        var imagePath: String? = null
        var imageTitle: String? = null
        // Every bit starts set. Reading a key clears its bit, even when its value is JSON null, so
        // a remaining set bit means the property uses its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageAlt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }

                1 -> {
                    imagePath = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }

                2 -> {
                    imageTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }

                -1 -> {
                    // Keys that are not in options are skipped together with their values rather
                    // than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value means bits 0 to 2 were all cleared. For example, if only ImagePath arrives,
        // the mask is 0xfffffffd, and imageAlt and imageTitle are left to the defaults
        // constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            return ArticleImage(imageAlt, imagePath, imageTitle)
        }
        val localConstructor: Constructor<ArticleImage> = this.constructorRef ?:
        ArticleImage::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask selects which parameters take their defaults, and null fills the constructor's
        // trailing marker parameter.
        return localConstructor.newInstance(
            imageAlt,
            imagePath,
            imageTitle,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleImage?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ImageAlt")
        stringAdapter.toJson(writer, value.imageAlt)
        writer.name("ImagePath")
        stringAdapter.toJson(writer, value.imagePath)
        writer.name("ImageTitle")
        stringAdapter.toJson(writer, value.imageTitle)
        writer.endObject()
    }

    /**
     * 34 is the exact length of GeneratedJsonAdapter(ArticleImage).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ArticleImage").append(')')
    }
}
