/*
 * Converts RegistrationLink to and from JSON with Moshi, reading the four capitalized keys through
 * one shared string adapter and skipping any other key. Because every property is a nullable
 * String, one delegate adapter serves them all.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegistrationLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("AriaLabel", "Target", "Text",
      "Url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ariaLabel")

  override fun fromJson(reader: JsonReader): RegistrationLink? {
    var ariaLabel: String? = null
    var target: String? = null
    var text: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> ariaLabel = stringAdapter.fromJson(reader)
        1 -> target = stringAdapter.fromJson(reader)
        2 -> text = stringAdapter.fromJson(reader)
        3 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that were absent stay null, which matches each property's declared default, so no
    // bitmask or reflective constructor is needed here.
    return RegistrationLink(
        ariaLabel = ariaLabel,
        target = target,
        text = text,
        url = url
    )
  }

  /**
   * Every key is written even when its value is null; a null RegistrationLink itself throws unless
   * the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RegistrationLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AriaLabel")
    stringAdapter.toJson(writer, value_.ariaLabel)
    writer.name("Target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("Text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("Url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RegistrationLink")
      append(')')
    }
}
