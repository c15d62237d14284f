/*
 * Converts TokenRequest to and from JSON with Moshi, one key per property. fromJson walks the
 * object, stores each recognized value and clears one mask bit per key read. Afterward the mask
 * picks either the plain constructor or a reflective defaults constructor. toJson writes all four
 * keys in a fixed order through one shared String adapter.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenRequest>() {
    /**
     * Key order here fixes the index selectName returns, which the when branches and mask bits
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "grant_type",
        "client_id",
        "code",
        "redirect_uri"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "grantType"
    )

    /**
     * Cached defaults constructor, looked up reflectively on the first object missing a key and
     * reused afterward.
     */
    @Volatile
    private var constructorRef: Constructor<TokenRequest>? = null

    override fun fromJson(reader: JsonReader): TokenRequest {
        var grantType: String? = null
        var clientId: String? = null
        var code: String? = null
        var redirectUri: String? = null
        // All bits start set, and each key read clears its bit, so a bit still set marks a
        // property left to its default.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    grantType = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    clientId = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    redirectUri = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    // Keys outside the four known names are dropped with their values so parsing
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so every key was present. For example, a body with
        // only grant_type and code gives -1 and ~1 and ~4 = -6, which takes the reflective path.
        if (mask == -16) {
            return TokenRequest(
                grantType = grantType,
                clientId = clientId,
                code = code,
                redirectUri = redirectUri
            )
        } else {
            val localConstructor = this.constructorRef
                ?: TokenRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                grantType,
                clientId,
                code,
                redirectUri,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TokenRequest?) {
        // A null value is rejected here; nullable writes need nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("grant_type")
        stringAdapter.toJson(writer, value.grantType)
        writer.name("client_id")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("redirect_uri")
        stringAdapter.toJson(writer, value.redirectUri)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TokenRequest" + ")"
    }
}
