/*
 * Converts PatientInfoResponse to and from JSON with Moshi. Parsing matches keys against a
 * three-name table and keeps each value in a nullable local. It then requires all three after the
 * object closes. Parsing the nested resource is handed to whatever adapter the Moshi instance
 * supplies for Resource, so that adapter's own rules apply inside it.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PatientInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PatientInfoResponse>() {

    /**
     * Each name's index must equal its branch number in fromJson: message is 0, resource is 1 and
     * success is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message",
            "resource",
            "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val resourceAdapter: JsonAdapter<Resource> = moshi.adapter(Resource::class.java,
            emptySet(), "resource")

    /**
     * Because this is the primitive Boolean adapter, a JSON null for success counts as an error
     * rather than as false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "success")

    /**
     * The rules match the request adapter. The last duplicate wins, unknown keys are skipped, an
     * explicit null throws at once, and an absent key throws after the closing brace.
     */
    override fun fromJson(reader: JsonReader): PatientInfoResponse {
        var message: String? = null
        var resource: Resource? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)
                // The whole nested object is consumed here by the Resource adapter. Any failure
                // inside it, such as a missing id, stops the read of this response.
                1 -> resource = resourceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("resource", "resource", reader)
                2 -> success = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response lacking message, resource or success fails as a whole, even when success is
        // false. The check order is message, then resource, then success.
        return PatientInfoResponse(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                resource = resource ?: throw Util.missingProperty("resource", "resource", reader),
                success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    /**
     * Writes message, resource and success in that order. A null value is rejected with the same
     * nullSafe hint as the request adapter.
     */
    override fun toJson(writer: JsonWriter, value: PatientInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("resource")
        resourceAdapter.toJson(writer, value.resource)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the exact length of the built text (21 + 19 + 1 characters).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PatientInfoResponse").append(')')
    }
}
