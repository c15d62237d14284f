/*
 * Reads and writes EventImage as JSON with Moshi. One nullable String adapter handles the
 * imagePath, imageAlt and imageTitle keys. fromJson skips unknown keys and clears one mask bit for
 * each known key it reads. Missing keys send construction through Kotlin's defaults constructor,
 * which is cached, so absent fields keep the class defaults. toJson writes all three keys in the
 * same order that the options list them.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class EventImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventImage>() {
    /**
     * Each index here matches the fromJson branch and mask bit of the same number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imagePath",
            "imageAlt", "imageTitle")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "imagePath")

    /**
     * The constructor is found once by reflection and then reused. A race between threads only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EventImage>? = null

    override fun fromJson(reader: JsonReader): EventImage {
        var imagePath: String? = null
        var imageAlt: String? = null
        var imageTitle: String? = null
        // All bits start set, and bits 0 to 2 are cleared as imagePath, imageAlt and imageTitle
        // are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    imagePath = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    imageAlt = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imageTitle = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff8 means all three keys appeared. For example, JSON with imagePath and
        // imageTitle but no imageAlt clears bits 0 and 2, which gives 0xfffffffa. Bit 1 stays set,
        // so imageAlt takes its default.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EventImage(
                imagePath = imagePath,
                imageAlt = imageAlt,
                imageTitle = imageTitle
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EventImage> =
                this.constructorRef ?: EventImage::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef =
                        it }
            // The mask goes right after the three strings, and null fills the
            // DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                imagePath,
                imageAlt,
                imageTitle,
                mask0,
                null)
        }
    }

    /**
     * A null value throws a NullPointerException instead of writing JSON null. The message points
     * to nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EventImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imagePath")
        this.nullableStringAdapter.toJson(writer, value_.imagePath)

        writer.name("imageAlt")
        this.nullableStringAdapter.toJson(writer, value_.imageAlt)

        writer.name("imageTitle")
        this.nullableStringAdapter.toJson(writer, value_.imageTitle)

        writer.endObject()
    }

    /**
     * The capacity of 32 equals 21 + 10 + 1, the length of "GeneratedJsonAdapter(EventImage)".
     */
    override fun toString(): String = buildString(32) {
			append("GeneratedJsonAdapter(").append("EventImage").append(')') }
}
