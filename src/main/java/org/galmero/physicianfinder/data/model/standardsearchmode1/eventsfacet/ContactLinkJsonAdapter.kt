/*
 * Reads and writes ContactLink as JSON with Moshi, using the capitalized key names. A single
 * nullable String adapter decodes and encodes all four fields. fromJson skips unknown keys and
 * records the keys it saw in a bitmask. When any key is missing, the object is built through
 * Kotlin's defaults constructor, so absent fields keep the class defaults. toJson writes all four
 * keys in a fixed order.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ContactLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactLink>() {
    /**
     * Matching is exact and case-sensitive. A key spelled "url" in lowercase counts as unknown and
     * is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AriaLabel",
            "Target", "Text", "Url")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "ariaLabel")

    /**
     * Caches the reflectively found defaults constructor across calls. It is volatile, so other
     * threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<ContactLink>? = null

    override fun fromJson(reader: JsonReader): ContactLink {
        var ariaLabel: String? = null
        var target: String? = null
        var text: String? = null
        var url: String? = null
        // Bits 0 to 3 stand for AriaLabel, Target, Text and Url, and each starts set until its key
        // is read.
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
                    ariaLabel = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    target = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff0 means all four low bits are clear. For example, JSON holding only
        // "Url" clears just bit 3, which gives 0xfffffff7. ariaLabel, target and text then take
        // their defaults through the reflective path.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ContactLink(
                ariaLabel = ariaLabel,
                target = target,
                text = text,
                url = url
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContactLink> =
                this.constructorRef ?: ContactLink::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef =
                        it }
            // The arguments follow the parameter order of the constructor signature above, then
            // the mask, then null for the DefaultConstructorMarker.
            return localConstructor.newInstance(
                ariaLabel,
                target,
                text,
                url,
                mask0,
                null)
        }
    }

    /**
     * A null value throws at once. Callers that need null handling must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ContactLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The key names written here match the options used for reading, so output from toJson
        // reads back through fromJson.
        writer.beginObject()
        writer.name("AriaLabel")
        this.nullableStringAdapter.toJson(writer, value_.ariaLabel)

        writer.name("Target")
        this.nullableStringAdapter.toJson(writer, value_.target)

        writer.name("Text")
        this.nullableStringAdapter.toJson(writer, value_.text)

        writer.name("Url")
        this.nullableStringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    /**
     * The capacity of 33 equals 21 + 11 + 1, the length of "GeneratedJsonAdapter(ContactLink)".
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ContactLink").append(')') }
}
