/*
 * Reads and writes State with Moshi. fromJson collects the three keys in any order into nullable
 * locals and skips unknown keys. It checks the required abbreviation only after the object closes,
 * so a missing key and an explicit null fail with different errors. toJson writes the three keys
 * in a fixed order.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<State>() {
  /**
   * Indexes 0 to 2 here select the matching branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("abbreviation", "number", "title")

  private val abbreviationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "abbreviation")

  /**
   * Shared by number and title, both nullable strings; the name passed in is only that of the
   * first property using it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "number")

  /**
   * Capacity 27 equals the length of GeneratedJsonAdapter(State).
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("State").append(')') }

  public override fun fromJson(reader: JsonReader): State {
    var abbreviation: String? = null
    var number: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for abbreviation throws unexpectedNull at once.
          abbreviation = abbreviationAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("abbreviation", "abbreviation", reader)
        }
        1 -> {
          number = stringAdapter.fromJson(reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent abbreviation throws missingProperty here, while an absent number or title simply
    // stays null.
    return State(
        abbreviation = abbreviation ?: throw Util.missingProperty("abbreviation", "abbreviation",
            reader),
        number = number,
        title = title,
    )
  }

  public override fun toJson(writer: JsonWriter, value: State?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("abbreviation")
    abbreviationAdapter.toJson(writer, value.abbreviation)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
