/*
 * Converts Filter to and from a JSON object with the keys key and values. fromJson reads each
 * known key through a string or list-of-strings adapter, skips any other key along with its value,
 * and clears one mask bit per key seen. The mask decides whether the direct constructor can be
 * used or whether a reflective constructor must fill in defaults. That constructor is looked up on
 * first need and kept in constructorRef. toJson always writes both names in that order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {
  @Volatile
  private var constructorRef: Constructor<Filter>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("key", "values")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "key")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
      "values")

  /**
   * 28 is the length of GeneratedJsonAdapter(Filter): 21 + 6 + 1.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Filter").append(')') }

  override fun fromJson(reader: JsonReader): Filter {
    var key: String? = null
    var values: List<String>? = null
    // Each cleared bit marks a field that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          values = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1 and 2 cleared is -4, which means both keys were seen, even if a value was
    // JSON null. If only values appeared, mask0 is -1 & ~2 = -3, and the constructor below is used
    // with key left at its default.
    if (mask0 == -4) {
      return Filter(
          key = key,
          values = values
      )
    }
    // Some fields were absent: use the synthetic constructor that applies the defaults
    val localConstructor: Constructor<Filter> = this.constructorRef
        ?: Filter::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(key, values, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Filter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("values")
    listOfStringAdapter.toJson(writer, value.values)
    writer.endObject()
  }
}
