/*
 * Reads and writes ScheduleButton as a JSON object keyed AriaLabel, Target, Text and Url, using
 * one string adapter for all four values. fromJson records in a bit mask which keys appeared. If
 * any key was missing, it builds the object through a cached reflective constructor that applies
 * the defaults. toJson writes all four keys in a fixed order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "RedundantVisibilityModifier", "USELESS_CAST")
public class ScheduleButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScheduleButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "AriaLabel",
      "Target",
      "Text",
      "Url"
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ariaLabel")

  /**
   * Looked up once, on first need, and volatile so other threads see the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<ScheduleButton>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ScheduleButton").append(')') }

  override fun fromJson(reader: JsonReader): ScheduleButton {
    var ariaLabel: String? = null
    var target: String? = null
    var text: String? = null
    var url: String? = null
    // Bits 0 to 3 stand for ariaLabel, target, text and url, and reading a key clears its bit; a
    // repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ariaLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          target = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys (-1) are skipped together with their values, so the loop stays on key
          // boundaries.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when all four keys appeared. Example: with just Text and Url, mask0 is 0xfffffff3,
    // so bits 0 and 1 make the constructor below default ariaLabel and target.
    if (mask0 == 0xfffffff0.toInt()) {
      return ScheduleButton(
          ariaLabel,
          target,
          text,
          url
      )
    } else {
      val localConstructor: Constructor<ScheduleButton> = this.constructorRef ?:
          ScheduleButton::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(
          ariaLabel,
          target,
          text,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ScheduleButton?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AriaLabel")
    // A null field reaches the writer as JSON null, which the writer drops along with its name
    // unless it serializes nulls.
    stringAdapter.toJson(writer, value.ariaLabel)
    writer.name("Target")
    stringAdapter.toJson(writer, value.target)
    writer.name("Text")
    stringAdapter.toJson(writer, value.text)
    writer.name("Url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
