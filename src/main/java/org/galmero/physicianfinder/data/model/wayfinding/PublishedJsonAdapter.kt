/*
 * Converts Published to and from a JSON object with four members. One nullable String adapter
 * handles clientType and manifestUrl, and one nullable boxed Int adapter handles the two version
 * numbers. Reading scans the keys once against an options table and fills local variables. It
 * builds Published only after endObject. Writing emits all four names in a fixed order.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PublishedJsonAdapter(moshi: Moshi) : JsonAdapter<Published>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientType", "dataSpecVersion", "manifestUrl",
      "publishVersion")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientType")

  /**
   * Int::class.javaObjectType asks for java.lang.Integer rather than primitive int, so a JSON null
   * can be read into the nullable version fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "dataSpecVersion")

  override fun fromJson(reader: JsonReader): Published {
    var clientType: String? = null
    var dataSpecVersion: Int? = null
    var manifestUrl: String? = null
    var publishVersion: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order in options: 0 clientType, 1 dataSpecVersion, 2 manifestUrl, 3
      // publishVersion. -1 skips an unknown key together with its value.
      when (reader.selectName(options)) {
        0 -> {
          clientType = stringAdapter.fromJson(reader)
        }
        1 -> {
          dataSpecVersion = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          manifestUrl = stringAdapter.fromJson(reader)
        }
        3 -> {
          publishVersion = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the input stay null here, and a repeated key keeps its last value.
    return Published(
        clientType = clientType,
        dataSpecVersion = dataSpecVersion,
        manifestUrl = manifestUrl,
        publishVersion = publishVersion,
    )
  }

  override fun toJson(writer: JsonWriter, value_: Published?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientType")
    stringAdapter.toJson(writer, value_.clientType)
    writer.name("dataSpecVersion")
    nullableIntAdapter.toJson(writer, value_.dataSpecVersion)
    writer.name("manifestUrl")
    stringAdapter.toJson(writer, value_.manifestUrl)
    writer.name("publishVersion")
    nullableIntAdapter.toJson(writer, value_.publishVersion)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Published").append(')')
    }
}
