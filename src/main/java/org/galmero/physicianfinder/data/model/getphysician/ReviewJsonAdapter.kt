/*
 * Reads and writes Review as a JSON object with "body", "created", "formattedDisplayName" and
 * "rating". fromJson reads each known field with the shared string or double adapter, skips other
 * names, and clears one mask bit per field read. The mask then picks between the plain constructor
 * and a cached reflective defaults constructor. toJson always writes the four names in the same
 * fixed order.
 */
package org.galmero.physicianfinder.data.model.getphysician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReviewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Review>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body", "created", "formattedDisplayName",
            "rating")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "body")

    /**
     * javaObjectType asks for the boxed Double adapter, which matches the nullable rating property
     * and the boxed Double parameter passed to getDeclaredConstructor.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "rating")

    @Volatile
    private var constructorRef: Constructor<Review>? = null

    override fun fromJson(reader: JsonReader): Review {
        var body: String? = null
        var created: String? = null
        var formattedDisplayName: String? = null
        var rating: Double? = null
        // Bits 0 to 3 stand for body, created, formattedDisplayName and rating, in the order of
        // options. A bit still set after the loop means that field was absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    body = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    created = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    formattedDisplayName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    rating = doubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all four fields gives 0xfffffff0. JSON with only body and rating gives -1 & ~1 &
        // ~8 = 0xfffffff6, so created and formattedDisplayName are left to their null defaults.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Review(
                body = body,
                created = created,
                formattedDisplayName = formattedDisplayName,
                rating = rating
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Review> = this.constructorRef ?:
                Review::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stored in the volatile field so later calls skip the reflective lookup. Two
                    // concurrent first calls may each perform it.
                    this.constructorRef = it
                }
            // The final null fills the marker parameter. The set bits in mask tell the constructor
            // which arguments to replace with their declared defaults.
            return localConstructor.newInstance(
                body,
                created,
                formattedDisplayName,
                rating,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Review?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("formattedDisplayName")
        stringAdapter.toJson(writer, value_.formattedDisplayName)
        writer.name("rating")
        doubleAdapter.toJson(writer, value_.rating)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(28)
        .append("GeneratedJsonAdapter(").append("Review").append(')')
        .toString()
}
