/*
 * Maps ScheduleDay to and from a five-key JSON object and holds one Moshi adapter per property.
 * fromJson fills nullable locals while walking the keys, then checks for presence when it
 * constructs the result. arrivalTime, date, department and timeSlots are required and throw when
 * absent or explicitly null. slotBlockType accepts both cases and stays null. toJson writes all
 * five keys in declaration order, including slotBlockType when it is null.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScheduleDayJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleDay>() {
  /**
   * Index order here must match the when branches in fromJson, from 0 for arrivalTime through 4
   * for slotBlockType.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("arrivalTime", "date", "department", "timeSlots", "slotBlockType")

  private val arrivalTimeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "arrivalTime")

  private val dateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val departmentAdapter: JsonAdapter<ID> = moshi.adapter(ID::class.java, emptySet(),
      "department")

  /**
   * Built from a parameterized List<String> type, so Moshi supplies a collection adapter that
   * decodes each element as a string.
   */
  private val timeSlotsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "timeSlots")

  private val slotBlockTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slotBlockType")

  override fun fromJson(reader: JsonReader): ScheduleDay {
    var arrivalTime: Int? = null
    var date: String? = null
    var department: ID? = null
    var timeSlots: List<String>? = null
    var slotBlockType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> arrivalTime = arrivalTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("arrivalTime", "arrivalTime", reader)
        1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        2 -> department = departmentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("department", "department", reader)
        3 -> timeSlots = timeSlotsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeSlots",
            "timeSlots", reader)
        // No null check here: a JSON null and a missing key both leave slotBlockType as null.
        4 -> slotBlockType = slotBlockTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required local is checked separately in this order, so the exception names the first
    // absent key. For example, a day lacking both date and timeSlots reports date.
    return ScheduleDay(
        arrivalTime = arrivalTime ?: throw Util.missingProperty("arrivalTime", "arrivalTime",
            reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        department = department ?: throw Util.missingProperty("department", "department", reader),
        timeSlots = timeSlots ?: throw Util.missingProperty("timeSlots", "timeSlots", reader),
        slotBlockType = slotBlockType
    )
  }

  override fun toJson(writer: JsonWriter, value: ScheduleDay?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("arrivalTime")
    arrivalTimeAdapter.toJson(writer, value.arrivalTime)
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("department")
    departmentAdapter.toJson(writer, value.department)
    writer.name("timeSlots")
    timeSlotsAdapter.toJson(writer, value.timeSlots)
    writer.name("slotBlockType")
    slotBlockTypeAdapter.toJson(writer, value.slotBlockType)
    writer.endObject()
  }

  /**
   * 33 is the exact length: 21 prefix characters, 11 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ScheduleDay").append(')')
  }
}
