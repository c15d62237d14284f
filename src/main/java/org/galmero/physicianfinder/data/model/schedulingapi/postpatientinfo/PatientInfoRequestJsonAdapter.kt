/*
 * Converts PatientInfoRequest to and from a JSON object with Moshi. Reading walks the object's
 * keys once, matching each against a fixed name table and storing the value in a nullable local.
 * It only checks that every property is present after the closing brace. Writing emits all eleven
 * properties in a fixed order. One string adapter is shared by the ten string fields, and one int
 * adapter serves insurancePlanId.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PatientInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PatientInfoRequest>() {

    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the branches in fromJson. For example, "insurancePlanId" is at index 6 and is read by branch
     * 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthDate",
            "email",
            "firstName",
            "gender",
            "insuranceCarrier",
            "insurancePlan",
            "insurancePlanId",
            "lastName",
            "middleName",
            "phoneNumber",
            "zipCode")

    /**
     * This single String adapter handles every string property. The "birthDate" label is only the
     * name passed when the adapter is looked up.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "birthDate")

    /**
     * This is the primitive int adapter, so a JSON null for insurancePlanId reaches the null check
     * in fromJson as a null result.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "insurancePlanId")

    /**
     * Reads one JSON object into a PatientInfoRequest. Keys may arrive in any order. If a key
     * repeats, its last value wins. An explicit JSON null for any known key throws at once. An
     * absent key throws only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): PatientInfoRequest {
        var birthDate: String? = null
        var email: String? = null
        var firstName: String? = null
        var gender: String? = null
        var insuranceCarrier: String? = null
        var insurancePlan: String? = null
        var insurancePlanId: Int? = null
        var lastName: String? = null
        var middleName: String? = null
        var phoneNumber: String? = null
        var zipCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 for a key that is
            // not listed.
            when (reader.selectName(options)) {
                0 -> birthDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("birthDate", "birthDate", reader)
                1 -> email = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("email", "email", reader)
                2 -> firstName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                3 -> gender = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("gender", "gender", reader)
                4 -> insuranceCarrier = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("insuranceCarrier", "insuranceCarrier", reader)
                5 -> insurancePlan = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("insurancePlan", "insurancePlan", reader)
                6 -> insurancePlanId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("insurancePlanId", "insurancePlanId", reader)
                7 -> lastName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                8 -> middleName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("middleName", "middleName", reader)
                9 -> phoneNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                10 -> zipCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("zipCode", "zipCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays, so extra fields the server adds do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation. Missing properties are therefore found
        // only after all keys are read, and the first one reported follows constructor order. For
        // example, if both email and zipCode are absent, the error names email.
        reader.endObject()
        // All eleven properties are required here. An empty string still passes because only null
        // is rejected, so middleName must be sent as "" when there is none.
        return PatientInfoRequest(
                birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                insuranceCarrier = insuranceCarrier ?: throw Util.missingProperty("insuranceCarrier", "insuranceCarrier", reader),
                insurancePlan = insurancePlan ?: throw Util.missingProperty("insurancePlan", "insurancePlan", reader),
                insurancePlanId = insurancePlanId ?: throw Util.missingProperty("insurancePlanId", "insurancePlanId", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                middleName = middleName ?: throw Util.missingProperty("middleName", "middleName", reader),
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader)
        )
    }

    /**
     * Writes every property, even empty strings, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: PatientInfoRequest?) {
        if (value == null) {
            // A null value is rejected here. Writing a nullable PatientInfoRequest needs a
            // nullSafe wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthDate")
        stringAdapter.toJson(writer, value.birthDate)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("insuranceCarrier")
        stringAdapter.toJson(writer, value.insuranceCarrier)
        writer.name("insurancePlan")
        stringAdapter.toJson(writer, value.insurancePlan)
        writer.name("insurancePlanId")
        intAdapter.toJson(writer, value.insurancePlanId)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("middleName")
        stringAdapter.toJson(writer, value.middleName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value.zipCode)
        writer.endObject()
    }

    /**
     * The capacity of 40 is exactly the length of the text this builds (21 + 18 + 1 characters),
     * so the builder never has to grow.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PatientInfoRequest").append(')')
    }
}
