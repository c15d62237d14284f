/*
 * Reads and writes VisitType with Moshi, mapping the idList property to the JSON key iDs in both
 * directions. fromJson accepts keys in any order and skips unknown ones. All three values are
 * required: an explicit null throws as soon as it is read, and a key still missing when the object
 * ends throws after endObject. toJson writes displayName, iDs and name in that order.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class VisitTypeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisitType>() {
  /**
   * selectName matches the JSON name iDs at index 1, not the property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "iDs", "name")

  /**
   * Serves both displayName and name, which are both non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val idListAdapter: JsonAdapter<List<ID>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ID::class.java), emptySet(),
      "idList")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VisitType").append(')') }

  public override fun fromJson(reader: JsonReader): VisitType {
    var displayName: String? = null
    var idList: List<ID>? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("displayName", "displayName", reader)
        }
        1 -> {
          // Errors give the property name first and the JSON key second, so a message shows both
          // idList and iDs.
          idList = idListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("idList", "iDs", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only displayName and iDs reaches this point with name still null
    // and fails on missingProperty for name.
    return VisitType(
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        idList = idList ?: throw Util.missingProperty("idList", "iDs", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: VisitType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("iDs")
    idListAdapter.toJson(writer, value.idList)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
