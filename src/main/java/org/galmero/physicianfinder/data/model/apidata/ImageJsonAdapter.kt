/*
 * Reads and writes Image as a JSON object with the keys ImageAlt, ImagePath, ImageTitle,
 * ImageHeight and ImageWidth. fromJson matches each key against the options table, stores the
 * value in a local variable and clears that key's bit in a mask. It then builds the Image through
 * the primary constructor, or, when keys were absent, through the Kotlin default-argument
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes the same
 * five keys in the same order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {
    /**
     * Option indices 0 to 4 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ImageAlt", "ImagePath", "ImageTitle", "ImageHeight", "ImageWidth")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageAlt")

    /**
     * Holds the reflective constructor. It is volatile so that a lookup made on one thread is seen
     * by others, though concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Image>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Image"})"

    override fun fromJson(reader: JsonReader): Image {
        var imageAlt: String? = null
        var imagePath: String? = null
        var imageTitle: String? = null
        var imageHeight: String? = null
        var imageWidth: String? = null

        // All bits start set, and bit i is cleared once option i has been read, so a set bit marks
        // a parameter that takes its default.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options. A repeated key overwrites
            // the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    imageAlt = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    imagePath = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    imageTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    imageHeight = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    imageWidth = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only the low five bits of 0xffffffe0 are clear, which means every key was present. For
        // example, a body with only ImagePath leaves mask at 0xfffffffd, so the reflective path
        // runs and the other four fields get their null defaults.
        return if (mask == 0xffffffe0.toInt()) {
            Image(
                imageAlt,
                imagePath,
                imageTitle,
                imageHeight,
                imageWidth
            )
        } else {
            val localConstructor = constructorRef
                ?: Image::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            localConstructor.newInstance(
                imageAlt,
                imagePath,
                imageTitle,
                imageHeight,
                imageWidth,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("ImageAlt")
        stringAdapter.toJson(writer, value_.imageAlt)

        writer.name("ImagePath")
        stringAdapter.toJson(writer, value_.imagePath)

        writer.name("ImageTitle")
        stringAdapter.toJson(writer, value_.imageTitle)

        writer.name("ImageHeight")
        stringAdapter.toJson(writer, value_.imageHeight)

        writer.name("ImageWidth")
        stringAdapter.toJson(writer, value_.imageWidth)

        writer.endObject()
    }
}
