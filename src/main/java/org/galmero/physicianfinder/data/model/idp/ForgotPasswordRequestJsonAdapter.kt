/*
 * Maps ForgotPasswordRequest to and from a JSON object whose only recognized key is
 * "email_address", the JSON name of emailAddress. fromJson skips other keys and records in a mask
 * whether that key was seen. It then calls either the plain constructor or a cached
 * default-argument constructor. toJson always writes the single key.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForgotPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email_address")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "emailAddress")

    @Volatile
    private var constructorRef: Constructor<ForgotPasswordRequest>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ForgotPasswordRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): ForgotPasswordRequest {
        var emailAddress: String? = null
        // Stays -1 if "email_address" never appears; reading the key, even as null, clears bit 0
        // and gives -2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return ForgotPasswordRequest(emailAddress)
        } else {
            // With the key absent, mask -1 tells this constructor to use emailAddress's default of
            // null, and the final null fills the marker slot.
            val localConstructor: Constructor<ForgotPasswordRequest> = this.constructorRef ?:
                ForgotPasswordRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(emailAddress, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ForgotPasswordRequest?) {
        // A null request cannot be written unless this adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_address")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.endObject()
    }
}
