/*
 * Converts UserExistsResponse to and from JSON for Moshi. fromJson reads the object once, maps
 * each key to an index through options, and clears one bit of a mask for each key it sees. The
 * mask then picks a plain constructor call when all three keys appeared, or the cached defaults
 * constructor otherwise. toJson writes the three names in a fixed order.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserExistsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserExistsResponse>() {
    /**
     * Order matters: selectName returns the position in this list, so `_links`, `count` and `size`
     * must stay at indices 0, 1 and 2 to match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_links", "count",
            "size")

    private val linksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java,
            emptySet(), "links")

    /**
     * Shared by count and size, since both are nullable Int.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    /**
     * Looked up only when a key is missing, then reused. Volatile makes the cached value visible
     * across threads, and threads that race only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserExistsResponse>? = null

    override fun fromJson(reader: JsonReader): UserExistsResponse {
        var links: Links? = null
        var count: Int? = null
        var size: Int? = null
        // All bits start set, and each key read clears its bit, so a bit still set marks a
        // parameter left to its default. A key given as JSON null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    links = linksAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    count = intAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    size = intAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 clear, meaning every key was present. Example: {"count":2}
        // leaves the mask at 0xfffffffd, which fails this test and takes the reflective path.
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            UserExistsResponse(
                    links = links,
                    count = count,
                    size = size
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<UserExistsResponse> =
                    this.constructorRef ?:
                    UserExistsResponse::class.java.getDeclaredConstructor(Links::class.java,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask fills the constructor's extra int parameter and tells it which arguments to
            // replace with their null defaults.
            localConstructor.newInstance(
                    links,
                    count,
                    size,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserExistsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still have their names written, but with Moshi a null value only reaches
        // the output when the writer has serializeNulls enabled.
        writer.beginObject()
        writer.name("_links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserExistsResponse").append(')') }
}
