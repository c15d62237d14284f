/*
 * Reads and writes ArticleImage as a JSON object with three string keys and skips unknown keys.
 * fromJson tracks in a bit mask which keys appeared. It uses the plain constructor when all three
 * did, and otherwise a reflective defaults constructor that is cached after first use. toJson
 * emits all three keys on every call.
 */
package org.galmero.physicianfinder.data.model.getphysician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleImageJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleImage>() {
    /**
     * selectName returns indexes 0 to 2 from this list, and these map to the when branches and to
     * mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageAlt", "imagePath", "imageTitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageAlt")

    @Volatile
    private var constructorRef: Constructor<ArticleImage>? = null

    @Suppress("ConvertToStringTemplate")
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ArticleImage").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleImage? {
        var imageAlt: String? = null
        var imagePath: String? = null
        var imageTitle: String? = null
        // Bits are cleared one by one as keys are read; the bits still set mark keys absent from
        // the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageAlt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    imagePath = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    imageTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, which is reached only when every key appeared. If
        // only imagePath came in, the mask is -3 and the defaults constructor runs.
        if (mask0 == -8) {
            return ArticleImage(
                imageAlt,
                imagePath,
                imageTitle)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The trailing Int receives the mask and the marker is passed as null; bits still set
            // select the default value for those parameters.
            val constructor = ArticleImage::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            localConstructor = constructor
        }
        return localConstructor.newInstance(
            imageAlt,
            imagePath,
            imageTitle,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageAlt")
        stringAdapter.toJson(writer, value_.imageAlt)
        writer.name("imagePath")
        stringAdapter.toJson(writer, value_.imagePath)
        writer.name("imageTitle")
        stringAdapter.toJson(writer, value_.imageTitle)
        writer.endObject()
    }
}
