/*
 * Serializes ResetPasswordRequest with Moshi. fromJson maps "recoveryCode" and "newPassword" to
 * indices 0 and 1 and reads both through one String adapter. It records their presence in bits 0
 * and 1 of a mask. With both keys present it uses the plain constructor; otherwise it uses the
 * cached default-argument constructor. toJson writes both keys in that order.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResetPasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResetPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recoveryCode",
        "newPassword")

    /**
     * One adapter serves both fields, even though it is labelled "recoveryCode".
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "recoveryCode")

    @Volatile
    private var constructorRef: Constructor<ResetPasswordRequest>? = null

    /**
     * 42 = 21 + 20 + 1, the exact length of the resulting string.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ResetPasswordRequest").append(')')
    }

    override
    fun fromJson(reader: JsonReader): ResetPasswordRequest {
        var recoveryCode: String? = null
        var newPassword: String? = null
        // Example: a body with only "newPassword" clears bit 1, giving -1 and -3 = -3. Bit 0 then
        // marks recoveryCode for its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recoveryCode = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    newPassword = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared, so both keys were present.
        if (mask == -4) {
            @Suppress("UNCHECKED_CAST")
            return ResetPasswordRequest(
                recoveryCode = recoveryCode,
                newPassword = newPassword
                )
                            }
        // The signature must match the declared parameters in order: two Strings, the int mask,
        // then the marker type. Changing the properties of ResetPasswordRequest requires changing
        // this lookup too.
        val localConstructor: Constructor<ResetPasswordRequest> = this.constructorRef ?:
                    ResetPasswordRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
            }
        // The mask travels with the values so that only the unset fields fall back to their null
        // defaults.
        return localConstructor.newInstance(recoveryCode, newPassword, mask, null)
    }

    override
    fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
        // The adapter refuses null instead of writing it; wrap it with nullSafe() when null is a
        // valid value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recoveryCode")
        this.stringAdapter.toJson(writer, value_.recoveryCode)
        writer.name("newPassword")
        this.stringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }
}
