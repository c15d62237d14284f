/*
 * Converts Hours to and from JSON with Moshi, using the capitalised weekday keys. fromJson reads
 * the seven values through one String adapter, skips unknown keys and clears one mask bit for each
 * key found. With all seven present it calls the constructor directly; otherwise it calls a cached
 * reflective default-arguments constructor and passes it the mask. toJson always writes all seven
 * keys in the same order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HoursJsonAdapter(moshi: Moshi) : JsonAdapter<Hours>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Friday", "Monday", "Saturday", "Sunday",
      "Thursday", "Tuesday", "Wednesday")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "friday")

  @Volatile
  private var cachedConstructor: Constructor<Hours>? = null

  override fun fromJson(reader: JsonReader): Hours {
    var result: Hours? = null
    // Bits 0 to 6 stand for friday through wednesday, in options order. A bit still set after the
    // loop marks a missing day.
    var mask0 = -1
    var friday: String? = null
    var monday: String? = null
    var saturday: String? = null
    var sunday: String? = null
    var thursday: String? = null
    var tuesday: String? = null
    var wednesday: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unread, so the name must be skipped before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          friday = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          monday = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          saturday = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          sunday = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          thursday = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          tuesday = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          wednesday = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has exactly the low 7 bits clear. Example: {"Monday":"9-5"} clears only bit 1,
    // giving 0xfffffffd, so the reflective branch builds Hours with the other six days at their
    // null defaults. These are the same values the direct call would pass.
    if (mask0 == 0xffffff80.toInt()) {
      result = Hours(
          friday = friday,
          monday = monday,
          saturday = saturday,
          sunday = sunday,
          thursday = thursday,
          tuesday = tuesday,
          wednesday = wednesday)
    } else {
      var localConstructor = this.cachedConstructor
      if (localConstructor == null) {
        // Seven String types, the int mask and the marker class must mirror the Hours constructor
        // exactly, or getDeclaredConstructor throws NoSuchMethodException.
        val constructorProperties = arrayOf(String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        localConstructor = Hours::class.java.getDeclaredConstructor(*constructorProperties)
        this.cachedConstructor = localConstructor
              }
      // The trailing null fills the marker parameter.
      result = localConstructor.newInstance(
          friday, 
              monday, 
              saturday, 
              sunday, 
              thursday, 
              tuesday, 
              wednesday, 
              mask0, 
              
              null

      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: Hours?) {
    // A null Hours is refused; wrap this adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Friday")
    stringAdapter.toJson(writer, value.friday)
    writer.name("Monday")
    stringAdapter.toJson(writer, value.monday)
    writer.name("Saturday")
    stringAdapter.toJson(writer, value.saturday)
    writer.name("Sunday")
    stringAdapter.toJson(writer, value.sunday)
    writer.name("Thursday")
    stringAdapter.toJson(writer, value.thursday)
    writer.name("Tuesday")
    stringAdapter.toJson(writer, value.tuesday)
    writer.name("Wednesday")
    stringAdapter.toJson(writer, value.wednesday)
    writer.endObject()
  }

  /**
   * The capacity of 27 is 21 + 5 + 1, the lengths of the three appended parts.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Hours").append(')')
    }
}
