/*
 * Maps the create-user response object to and from JSON with Moshi, handling its two string keys
 * through one shared string adapter. Reading matches names against the option list, skips unknown
 * keys along with their values, and lets a repeated key overwrite earlier ones. Writing puts both
 * keys out in a fixed order.
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ShareCareCreateUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShareCareCreateUserResponse>() {
    /**
     * List order gives the selectName indices 0 and 1 that the branches in fromJson use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId",
        "partnerAccountId")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accountId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ShareCareCreateUserResponse {
        // Both start null, so a missing key yields null in the result.
        var accountId: String? = null
        var partnerAccountId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountId = stringAdapter.fromJson(reader)
                1 -> partnerAccountId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShareCareCreateUserResponse(
            accountId,
            partnerAccountId
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ShareCareCreateUserResponse?) {
        // A null response throws here; writing null needs nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        stringAdapter.toJson(writer, value_.accountId)
        writer.name("partnerAccountId")
        stringAdapter.toJson(writer, value_.partnerAccountId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShareCareCreateUserResponse)"
    }
}
