/*
 * Converts Department to and from JSON with Moshi, handing the nested address, ID list and phone
 * list to adapters obtained at construction. fromJson walks the object's keys once, stores each
 * known one and skips the rest. It builds Department only after endObject, so a missing required
 * key is reported once the whole object has been read. The Kotlin property idList travels under
 * the JSON key "iDs" in both directions.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DepartmentJsonAdapter(moshi: Moshi) : JsonAdapter<Department>() {
    /**
     * The positions match the when branches. "iDs" is index 1, so a key spelled "idList" counts as
     * unknown and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "iDs", "name", "phones",
      "providers")

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "address")

    private val idListAdapter: JsonAdapter<List<ID>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ID::class.java), emptySet(),
            "idList")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

    private val phonesAdapter: JsonAdapter<List<Phone>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Phone::class.java), emptySet(),
        "phones")

    /**
     * Because the declared type is Any, providers is decoded into Moshi's generic maps, lists,
     * strings, numbers or booleans rather than into a specific model.
     */
    private val providersAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "providers")

    override fun fromJson(reader: JsonReader): Department {
        var address: Address? = null
        var idList: List<ID>? = null
        var name: String? = null
        var phones: List<Phone>? = null
        var providers: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                // The error names both the property idList and the JSON key iDs, so the message
                // matches what the server sent.
                1 -> idList = idListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idList", "iDs", reader)
                2 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> phones = phonesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phones", "phones", reader)
                // providers may be null or missing, and either way it ends up null.
                4 -> providers = providersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required keys are checked in the order written here, so with both address and name
        // absent the error reports address.
        return Department(
                address = address ?: throw Util.missingProperty("address", "address", reader),
                idList = idList ?: throw Util.missingProperty("idList", "iDs", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                phones = phones ?: throw Util.missingProperty("phones", "phones", reader),
                providers = providers
        )
    }

    override fun toJson(writer: JsonWriter, value_: Department?) {
        // toJson writes address, iDs, name, phones and providers in that order. A null Department
        // throws instead of writing null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("iDs")
        idListAdapter.toJson(writer, value_.idList)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("phones")
        phonesAdapter.toJson(writer, value_.phones)
        writer.name("providers")
        providersAdapter.toJson(writer, value_.providers)
        writer.endObject()
    }

    /**
     * 32 is 21 prefix characters, plus 10 for "Department", plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Department").append(')')
    }
}
