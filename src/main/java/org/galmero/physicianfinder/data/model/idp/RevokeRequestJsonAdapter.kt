/*
 * Moshi adapter that turns RevokeRequest into a one-key JSON object and back. fromJson reads
 * "token" and ignores any other key. It uses bit 0 of a mask to record whether the token was seen.
 * That bit decides between the direct constructor and a reflectively found, cached
 * default-argument constructor.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RevokeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RevokeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<RevokeRequest>? = null

    /**
     * 35 is the length of "GeneratedJsonAdapter(RevokeRequest)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RevokeRequest").append(')')
    }

    override
    fun fromJson(reader: JsonReader): RevokeRequest {
        var token: String? = null
        // The mask ends as -2 only when "token" was read. A body such as {"other":1} keeps -1 and
        // goes through the reflective constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            @Suppress("UNCHECKED_CAST")
            return RevokeRequest(
                token = token
                )
                            }
        // A body without a token fills this cache on first use, and later calls reuse it.
        val localConstructor: Constructor<RevokeRequest> = this.constructorRef ?:
                    RevokeRequest::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
            }
        // Here the mask can only be -1, which keeps bit 0 set, so the constructor applies token's
        // null default.
        return localConstructor.newInstance(token, mask, null)
    }

    override
    fun toJson(writer: JsonWriter, value_: RevokeRequest?) {
        // The adapter throws on null instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
