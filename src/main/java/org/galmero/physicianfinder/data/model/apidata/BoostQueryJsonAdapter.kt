/*
 * Converts BoostQuery to and from JSON objects with the keys key, value and boost, and one string
 * adapter serves every field. fromJson notes in a bitmask which keys appeared. It then builds the
 * object with the plain constructor when all keys are present. When some are absent, it uses
 * Kotlin's default-argument constructor, found once by reflection and cached.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BoostQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoostQuery>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "boost")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<BoostQuery>? = null

    override fun toString(): String = buildString (32) {
        append("GeneratedJsonAdapter(").append("BoostQuery").append(')')
    }

    override fun fromJson(reader: JsonReader): BoostQuery {
        var key: String? = null
        var value: String? = null
        var boost: String? = null

        // Every bit starts set, and reading a key clears its own bit, so a set bit marks a missing
        // field. If a key appears twice, the later value overwrites the earlier one.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    boost = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Names that are not in options are dropped along with their values, so extra
                    // JSON keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Seeing all three keys leaves 0xfffffff8. With only key present the mask is 0xfffffffe,
        // and bits 1 and 2 tell the constructor to use the defaults for value and boost.
        if (mask0 == 0xfffffff8.toInt()) {
            return BoostQuery(key, value, boost)
        } else {
            val localConstructor: Constructor<BoostQuery> = this.constructorRef ?:
            BoostQuery::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                key, value, boost, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BoostQuery?): Unit = with(writer) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        name("key")
        stringAdapter.toJson(writer, value.key)
        name("value")
        stringAdapter.toJson(writer, value.value)
        name("boost")
        stringAdapter.toJson(writer, value.boost)
        endObject()
    }

}
