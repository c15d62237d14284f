/*
 * Converts Filter to and from JSON for Moshi, using nullable adapters for the key string, the
 * Header list and the values list. fromJson records in a bitmask which of the three keys appeared.
 * It uses the primary constructor when all three appeared, and otherwise the reflective defaults
 * constructor, cached after first use. toJson writes all three keys in order.
 */
package org.galmero.physicianfinder.data.model.getfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Filter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "headers", "values")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "key")

  /**
   * Each Header element is parsed by the adapter Moshi returns for Header, and an exception there
   * ends the whole Filter parse.
   */
  private val nullableListOfHeaderAdapter: JsonAdapter<List<Header>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Header::class.java), emptySet(),
      "headers")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "values")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Filter").append(')') }

  @Volatile
  private var constructorRef: Constructor<Filter>? = null

  override fun fromJson(reader: JsonReader): Filter? {
    var key: String? = null
    var headers: List<Header>? = null
    var values: List<String>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values, so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> {
            key = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x1.inv()
        }
        1 -> {
            headers = nullableListOfHeaderAdapter.fromJson(reader)
            mask = mask and 0x2.inv()
        }
        2 -> {
            values = nullableListOfStringAdapter.fromJson(reader)
            mask = mask and 0x4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 means bits 0x1, 0x2 and 0x4 were all cleared. If only key arrived, mask is
    // 0xFFFFFFFE, and the defaults constructor fills in headers and values.
    if (mask == 0xfffffff8.toInt()) {
      return Filter(
          key = key,
          headers = headers,
          values = values
      )
    } else {
      // The signature must match the defaults constructor: the three properties, a primitive int
      // mask and the marker parameter, which newInstance passes as null.
      val localConstructor = constructorRef ?:
          Filter::class.java.getDeclaredConstructor(
          java.lang.String::class.java,
          List::class.java,
          List::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
      return localConstructor.newInstance(
          key,
          headers,
          values,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Filter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("headers")
    nullableListOfHeaderAdapter.toJson(writer, value_.headers)
    writer.name("values")
    nullableListOfStringAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
