/*
 * Reads and writes Sa as a JSON object with the keys "id" and "weighted", using Moshi's String and
 * Int adapters for the two values. Keys may arrive in any order. If a key repeats, the later value
 * replaces the earlier one because the loop simply reassigns the local.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaJsonAdapter(moshi: Moshi) : JsonAdapter<Sa>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "weighted")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val weightedAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "weighted")

  override fun fromJson(reader: JsonReader): Sa {
    var id: String? = null
    var weighted: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> weighted = weightedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weighted",
            "weighted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys are consumed together with their whole value, nested objects
          // included, so extra fields in the input do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sa(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        weighted = weighted ?: throw Util.missingProperty("weighted", "weighted", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Sa?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("weighted")
    weightedAdapter.toJson(writer, value.weighted)
    writer.endObject()
  }

  /**
   * Capacity 24 matches the built string exactly: 21 characters of prefix, 2 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(24) {
    append("GeneratedJsonAdapter(").append("Sa").append(')')
  }
}
