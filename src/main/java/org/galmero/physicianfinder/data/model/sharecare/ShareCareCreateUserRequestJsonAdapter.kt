/*
 * Converts the create-user request to and from JSON with Moshi through a switch over key indices.
 * The six option names drive reading: each matched key is decoded by the string or gender adapter,
 * unmatched keys are skipped with their values, and a repeated key keeps its last value. Writing
 * emits all six keys in the same order, so reading back what was written restores every field.
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShareCareCreateUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShareCareCreateUserRequest>() {
    /**
     * Order here fixes the index selectName returns; index 4 must stay the gender branch, and the
     * other five indices stay string branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName",
        "lastName", "dateOfBirth", "postalCode", "gender", "partnerAccountId")

    /**
     * One string adapter is shared by the five text fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    private val genderAdapter: JsonAdapter<ShareCareGender?> =
        moshi.adapter(ShareCareGender::class.java, emptySet(), "gender")

    override fun fromJson(reader: JsonReader): ShareCareCreateUserRequest {
            // Every field starts null, so keys missing from the input stay null in the built
            // request.
            var firstName: String? = null
            var lastName: String? = null
            var dateOfBirth: String? = null
            var postalCode: String? = null
            var gender: ShareCareGender? = null
            var partnerAccountId: String? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> firstName = stringAdapter.fromJson(reader)
                    1 -> lastName = stringAdapter.fromJson(reader)
                    2 -> dateOfBirth = stringAdapter.fromJson(reader)
                    3 -> postalCode = stringAdapter.fromJson(reader)
                    // How the gender value is decoded, including values it does not recognize, is
                    // left to Moshi's adapter for that type.
                    4 -> gender = genderAdapter.fromJson(reader)
                    5 -> partnerAccountId = stringAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return ShareCareCreateUserRequest(
                firstName,
                lastName,
                dateOfBirth,
                postalCode,
                gender,
                partnerAccountId
            )
    }

    override fun toJson(writer: JsonWriter, value_: ShareCareCreateUserRequest?) {
        // Null requests are refused here; wrap the adapter with nullSafe to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("partnerAccountId")
        stringAdapter.toJson(writer, value_.partnerAccountId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShareCareCreateUserRequest)"
    }
}
