/*
 * Converts InsuranceCarrier to and from a JSON object with Moshi. fromJson accepts keys in any
 * order: it matches each name against options and keeps each value in a nullable local. It builds
 * the object only after endObject, and throws if any of the four fields never appeared. toJson
 * writes the same four keys back in a fixed order. Both directions share delegate adapters that
 * are fetched once from the Moshi instance at construction.
 */
package org.galmero.physicianfinder.data.model.schedulingapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("VariableNaming")
class InsuranceCarrierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceCarrier>() {
    /**
     * The position of each name here is the number that selectName returns below, so reordering
     * these names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "isCommercial",
        "name",
        "type"
    )
    /**
     * One adapter serves both id and type, since both are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isCommercial")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceCarrier)"
    override fun fromJson(reader: JsonReader): InsuranceCarrier = reader.run {
        beginObject()
        var id: Int? = null
        var isCommercial: Boolean? = null
        var name: String? = null
        var type: Int? = null
        while (hasNext()) {
            // An unknown key gives -1 and is skipped along with its value, so extra JSON fields
            // are tolerated. A repeated key just overwrites the earlier value.
            when (selectName(options)) {
                // An explicit JSON null is rejected here as unexpectedNull. A key that is absent
                // is reported separately after the loop as missingProperty.
                0 -> id = intAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("id", "id", this)
                1 -> isCommercial = booleanAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("isCommercial", "isCommercial", this)
                2 -> name = stringAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("name", "name", this)
                3 -> type = intAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("type", "type", this)
                -1 -> { skipName(); skipValue() }
            }
        }
        endObject()
        InsuranceCarrier(
            id = id ?: throw Util.missingProperty("id", "id", this),
            isCommercial = isCommercial ?: throw Util.missingProperty("isCommercial", "isCommercial", this),
            name = name ?: throw Util.missingProperty("name", "name", this),
            type = type ?: throw Util.missingProperty("type", "type", this)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsuranceCarrier?): Unit = writer.run {
        // This adapter cannot write a null carrier itself; wrapping it with nullSafe makes it emit
        // JSON null instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("id")
        intAdapter.toJson(this, value_.id)
        name("isCommercial")
        booleanAdapter.toJson(this, value_.isCommercial)
        name("name")
        stringAdapter.toJson(this, value_.name)
        name("type")
        intAdapter.toJson(this, value_.type)
        endObject()
    }
}
