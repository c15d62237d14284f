/*
 * Converts OidcUserInfoResponse to and from JSON using the standard OIDC claim keys. Reading
 * collects each claim into a local variable and builds the object once the object ends. Because
 * the class declares no defaults, no bitmask or reflective constructor is needed. Only "sub" is
 * enforced: an explicit null fails while reading, and an absent key fails after the object closes.
 * The other claims accept null or absence alike.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OidcUserInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OidcUserInfoResponse>() {
    /**
     * Each index from selectName matches this order: 0 is sub, 1 is name, 2 is family_name, 3 is
     * given_name, 4 is picture and 5 is email.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sub",
        "name", "family_name", "given_name", "picture", "email")

    /**
     * Both adapters come from the same String lookup. The non-null guarantee for "sub" comes from
     * the elvis check in fromJson, not from the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sub")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun fromJson(reader: JsonReader): OidcUserInfoResponse {
        var subject: String? = null
        var name: String? = null
        var familyName: String? = null
        var givenName: String? = null
        var pictureUri: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "sub": null throws unexpectedNull at once, naming both the property
                // and the JSON key.
                0 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub",
                    reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> familyName = nullableStringAdapter.fromJson(reader)
                3 -> givenName = nullableStringAdapter.fromJson(reader)
                4 -> pictureUri = nullableStringAdapter.fromJson(reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown claims are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "sub" never appeared, subject is still null here and missingProperty is thrown.
        return OidcUserInfoResponse(
            sub = subject ?: throw Util.missingProperty("sub", "sub", reader),
            name = name,
            lastName = familyName,
            firstName = givenName,
            picture = pictureUri,
            email = email
        )
    }

    /**
     * Every key is written in a fixed order, and family_name and given_name map back from the
     * lastName and firstName properties.
     */
    override fun toJson(writer: JsonWriter, value: OidcUserInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub")
        stringAdapter.toJson(writer, value.sub)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("family_name")
        nullableStringAdapter.toJson(writer,value.lastName)
        writer.name("given_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value.picture)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * 42 is the length of "GeneratedJsonAdapter(OidcUserInfoResponse)": 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OidcUserInfoResponse")
        append(')')
    }
}
