/*
 * Maps LocationImage to and from a JSON object of four string properties, with one string adapter
 * shared by all of them. While reading, each recognised property clears its own bit in mask0. When
 * the object ends, that mask decides whether the ordinary constructor or Kotlin's defaults
 * constructor builds the result. Writing emits the four names in the same order as options.
 */
package org.galmero.physicianfinder.data.model.getlocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationImageJsonAdapter(moshi: Moshi) : JsonAdapter<LocationImage>() {

    /**
     * selectName returns indexes 0 to 3 in this order, which ties each name to its when branch and
     * its mask bit.
     */
    private val options = JsonReader.Options.of("mobileImage", "slideImage",
            "slideText", "slideTitle")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "mobileImage")

    @Volatile
    private var constructorRef:
            Constructor<LocationImage>? = null
    
    override fun fromJson(reader: JsonReader): LocationImage {
        var mobileImage: String? = null
        var slideImage: String? = null
        var slideText: String? = null
        var slideTitle: String? = null
        // -1 has every bit set, meaning no property has been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mobileImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    slideImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    slideText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    slideTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff0.toInt()) {

            return LocationImage(
                    mobileImage = mobileImage,
                    slideImage = slideImage,
                    slideText = slideText,
                    slideTitle = slideTitle)
        } else {
            // At least one property was missing. For example, if only mobileImage and slideTitle
            // are present, mask0 is 0xfffffff6, so bits 1 and 2 tell the defaults constructor to
            // leave slideImage and slideText at null. The constructor is looked up once and kept
            // in constructorRef.
            val constructor = constructorRef ?:
            LocationImage::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The trailing null fills the DefaultConstructorMarker parameter, which carries no
            // data.
            return constructor.newInstance(mobileImage, slideImage, slideText, slideTitle, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LocationImage?) {
        // A null LocationImage is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileImage")
        stringAdapter.toJson(writer, value.mobileImage)
        writer.name("slideImage")
        stringAdapter.toJson(writer, value.slideImage)
        writer.name("slideText")
        stringAdapter.toJson(writer, value.slideText)
        writer.name("slideTitle")
        stringAdapter.toJson(writer, value.slideTitle)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length of "GeneratedJsonAdapter(LocationImage)".
        return buildString(35) {
        append("GeneratedJsonAdapter(").append("LocationImage").append(')') }
    }
}
