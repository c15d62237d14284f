/*
 * Reads and writes a Resource as a JSON object with six fixed keys. fromJson matches each key
 * against options by index, passes its value to one of three shared delegate adapters and skips
 * unknown keys. It then builds Resource, throwing if any of five values is absent or explicitly
 * null. Only insurancePlan may be null or missing. toJson always writes all six keys in a fixed
 * order.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Resource>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 5 in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdDate", "id", "insurancePlan", "insurancePlanId",
            "patientId", "tcAuthorizationDate")

    /**
     * Shared by createdDate, patientId and tcAuthorizationDate; the last argument names only the
     * first property it serves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "createdDate")

    /**
     * Built for the primitive int type and shared by id and insurancePlanId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "id")

    /**
     * Accepts any JSON value for insurancePlan, including null, and keeps its decoded form as Any.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            emptySet(), "insurancePlan")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Resource").append(')') }

    override fun fromJson(reader: JsonReader): Resource {
        reader.beginObject()

        // Every slot starts as null, so after the loop a null still means the key never appeared.
        // The one exception is insurancePlan, which is allowed to be null.
        var createdDate: String? = null
        var id: Int? = null
        var insurancePlan: Any? = null
        var insurancePlanId: Int? = null
        var patientId: String? = null
        var tcAuthorizationDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed, or the next hasNext or
                    // selectName would read the unknown key's value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while a missing key fails
                // later with missingProperty. If a key is repeated, the last value wins.
                0 -> createdDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDate",
                        "createdDate", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // No null check, so an explicit null and a missing key both leave insurancePlan
                // null.
                2 -> insurancePlan = anyAdapter.fromJson(reader)
                3 -> insurancePlanId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insurancePlanId",
                        "insurancePlanId", reader)
                4 -> patientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId", "patientId",
                        reader)
                5 -> tcAuthorizationDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tcAuthorizationDate",
                    "tcAuthorizationDate",
                    reader)
            }
        }
        reader.endObject()
        // Runs only after endObject, so missing keys are reported once the whole object has been
        // read.
        return Resource(
            createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            insurancePlan = insurancePlan,
            insurancePlanId = insurancePlanId ?: throw Util.missingProperty("insurancePlanId", "insurancePlanId",
                reader),
            patientId = patientId ?: throw Util.missingProperty("patientId", "patientId", reader),
            tcAuthorizationDate = tcAuthorizationDate ?: throw
                    Util.missingProperty("tcAuthorizationDate",
                "tcAuthorizationDate",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: Resource?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("createdDate")
        stringAdapter.toJson(writer, value.createdDate)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("insurancePlan")
        // A null insurancePlan is handed to the writer like any other value. Whether the key
        // appears then depends on the writer's serializeNulls setting.
        anyAdapter.toJson(writer, value.insurancePlan)
        writer.name("insurancePlanId")
        intAdapter.toJson(writer, value.insurancePlanId)
        writer.name("patientId")
        stringAdapter.toJson(writer, value.patientId)
        writer.name("tcAuthorizationDate")
        stringAdapter.toJson(writer, value.tcAuthorizationDate)
        writer.endObject()
    }
}
