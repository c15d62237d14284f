/*
 * Converts Header to and from JSON for Moshi, treating name and values as required non-null
 * fields. fromJson throws when either key holds JSON null or is absent, and toJson writes both
 * keys in order.
 */
package org.galmero.physicianfinder.data.model.getfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Header>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "values")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "values")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Header").append(')') }

  override fun fromJson(reader: JsonReader): Header? {
    var name: String? = null
    var values: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws a JsonDataException at once, naming the field and the
        // reader's path.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> values = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
            "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and throws here, after the whole object
    // has been read. A key given twice keeps the later value.
    return Header(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  /**
   * Writing a null Header throws, so nullable values need the nullSafe wrapper named in the
   * message.
   */
  override fun toJson(writer: JsonWriter, value_: Header?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("values")
    listOfStringAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
