/*
 * Converts Provider objects to and from JSON objects with the keys "displayName" and "iDs",
 * handing each value to an adapter obtained from the given Moshi instance. fromJson collects both
 * values while scanning the object's keys in any order, then builds the Provider only after the
 * closing brace, so both keys must be present and non-null. toJson writes them back in a fixed
 * order.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProviderJsonAdapter(moshi: Moshi) : JsonAdapter<Provider>() {
  /**
   * selectName returns the position in this list, so 0 means displayName and 1 means the JSON key
   * "iDs", which fills idList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "iDs")

  private val displayNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  private val idListAdapter: JsonAdapter<List<ID>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ID::class.java), emptySet(), "idList")

  override fun fromJson(reader: JsonReader): Provider {
    var displayName: String? = null
    var idList: List<ID>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
        1 -> idList = idListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idList", "iDs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, while an explicit null has already thrown inside the loop.
    return Provider(
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        idList = idList ?: throw Util.missingProperty("idList", "iDs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Provider?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value.displayName)
    writer.name("iDs")
    idListAdapter.toJson(writer, value.idList)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Provider").append(')')
  }
}
