/*
 * Converts AdoKeyValueResponse to and from a JSON object with Moshi. fromJson matches names
 * against a fixed table, reads each value with a shared string or boolean adapter and records in a
 * bit mask which fields appeared. toJson writes all six names in table order, nulls included. When
 * a field is missing, the object is built through a defaults-aware constructor found by reflection
 * and then cached.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdoKeyValueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdoKeyValueResponse>() {

    /**
     * The indexes returned by selectName follow this order, so when branches 0 to 5 must stay
     * aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("etag", "key", "label", "value",
            "locked", "last_modified")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "eTag")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "locked")

    @Volatile
    private var cachedConstructor: Constructor<AdoKeyValueResponse>? = null

    override fun fromJson(reader: JsonReader): AdoKeyValueResponse {
        var eTag: String? = null
        var key: String? = null
        var label: String? = null
        var value: String? = null
        var locked: Boolean? = null
        var lastModified: String? = null
        // Bits 0 to 5 track the six fields, and each field read clears its bit, so any bit still
        // set tells the defaults constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the table are skipped together with their values, so extra
                    // JSON keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eTag = stringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    label = stringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    value = stringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    locked = booleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    lastModified = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Seeing all six names leaves only the upper bits set, which is 0xffffffc0; reading just
        // key and value leaves 0xfffffff5, which takes the reflective path.
        return if (mask == 0xffffffc0.toInt()) {
            AdoKeyValueResponse(
                  eTag = eTag,
                  key = key,
                  label = label,
                  value = value,
                  locked = locked,
                  lastModified = lastModified
            )
        } else {
            // The constructor is looked up once and kept in the volatile field, though concurrent
            // first calls may each look it up before one is stored.
            val localConstructor: Constructor<AdoKeyValueResponse> =
                    this.cachedConstructor ?: AdoKeyValueResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The mask fills the int parameter and null fills the marker slot.
            localConstructor.newInstance(eTag, key, label, value, locked, lastModified, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdoKeyValueResponse?) {
        if (value_ == null) {
            // A null value is rejected here, and wrapping the adapter with nullSafe() writes JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("etag")
        stringAdapter.toJson(writer, value_.eTag)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("locked")
        booleanAdapter.toJson(writer, value_.locked)
        writer.name("last_modified")
        stringAdapter.toJson(writer, value_.lastModified)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AdoKeyValueResponse").append(')') }
}
