/*
 * Converts InsurancePlan to and from a JSON object with Moshi, reading keys in any order and
 * writing them in a fixed order. insuranceCarrier is the one lenient field. The Any adapter
 * decodes it into whatever generic shape the JSON holds, and both a JSON null and a missing key
 * leave it null instead of throwing. id, insuranceCarrierId and name must be present and non-null,
 * or parsing fails.
 */
package org.galmero.physicianfinder.data.model.schedulingapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("VariableNaming")
class InsurancePlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsurancePlan>() {
    /**
     * These positions must match the when branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "insuranceCarrier",
        "insuranceCarrierId",
        "name"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Because the type is Any, a nested object comes back as a generic map or other plain JSON
     * value, not as an InsuranceCarrier.
     */
    private val objectAdapter: JsonAdapter<Any> =
        moshi.adapter(Any::class.java, emptySet(), "insuranceCarrier")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(InsurancePlan)"
    override fun fromJson(reader: JsonReader): InsurancePlan = reader.run {
        beginObject()
        var id: Int? = null
        var insuranceCarrier: Any? = null
        var insuranceCarrierId: Int? = null
        var name: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> id = intAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("id", "id", this)
                // There is no null check here, so a JSON null for the carrier is accepted.
                1 -> insuranceCarrier = objectAdapter.fromJson(this)
                2 -> insuranceCarrierId = intAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("insuranceCarrierId", "insuranceCarrierId", this)
                3 -> name = stringAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("name", "name", this)
                -1 -> { skipName(); skipValue() }
            }
        }
        endObject()
        // insuranceCarrier has no missingProperty fallback, so an absent key yields null, the same
        // result as an explicit null.
        InsurancePlan(
            id = id ?: throw Util.missingProperty("id", "id", this),
            insuranceCarrier = insuranceCarrier,
            insuranceCarrierId = insuranceCarrierId
                ?: throw Util.missingProperty("insuranceCarrierId", "insuranceCarrierId", this),
            name = name ?: throw Util.missingProperty("name", "name", this)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsurancePlan?): Unit = writer.run {
        // A null plan cannot be written by this adapter directly; nullSafe is needed for that.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("id")
        intAdapter.toJson(this, value_.id)
        name("insuranceCarrier")
        objectAdapter.toJson(this, value_.insuranceCarrier)
        name("insuranceCarrierId")
        intAdapter.toJson(this, value_.insuranceCarrierId)
        name("name")
        stringAdapter.toJson(this, value_.name)
        endObject()
    }
}
