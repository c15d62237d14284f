/*
 * Converts an OmniUserRATRequest to and from a JSON object whose only key is "UserEmail", using
 * Moshi. fromJson records in bit 0 of a mask whether that key appeared. If it did, fromJson calls
 * the plain constructor. Otherwise it calls the class's default-argument constructor, found by
 * reflection and cached. toJson writes the one key on every call.
 */
package org.galmero.physicianfinder.data.model.omni

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OmniUserRATRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OmniUserRATRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("UserEmail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userEmail")

    @Volatile
    private var constructorRef: Constructor<OmniUserRATRequest>? = null

    /**
     * A capacity of 40 is the exact output length: 21 prefix characters, 18 for OmniUserRATRequest
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("OmniUserRATRequest").append(')') }

    override fun fromJson(reader: JsonReader): OmniUserRATRequest {
        reader.beginObject()
        var userEmail: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userEmail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // (1 shl 0).inv() is -2, which is every bit set except bit 0. mask0 reaches this value
        // only after "UserEmail" has been read.
        if (mask0 == (1 shl 0).inv()) {
            return OmniUserRATRequest(
                    userEmail = userEmail
            )
        }
        // Property was missing: use the synthetic defaults constructor
        val localConstructor: Constructor<OmniUserRATRequest> = this.constructorRef
                ?: OmniUserRATRequest::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // mask0 is still -1 here, so bit 0 tells the constructor to give userEmail its declared
        // default, which is null.
        return localConstructor.newInstance(userEmail, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: OmniUserRATRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UserEmail")
        stringAdapter.toJson(writer, value.userEmail)
        writer.endObject()
    }
}
