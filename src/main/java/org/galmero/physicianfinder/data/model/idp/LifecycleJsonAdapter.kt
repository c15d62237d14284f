/*
 * Converts Lifecycle to and from a JSON object with one key, status. fromJson skips unknown keys
 * along with their values and uses a mask to record whether status appeared. If status appeared,
 * it calls the constructor directly. Otherwise it calls the synthetic defaults constructor, which
 * is found by reflection and cached, and passes it the mask.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Generated adapter.
class LifecycleJsonAdapter(moshi: Moshi) : JsonAdapter<Lifecycle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<Lifecycle>? = null

  override fun fromJson(reader: JsonReader): Lifecycle {
    reader.beginObject()
    var status: String? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0 to mark status as supplied. A repeated key sets the same mask
          // again, and the last value read wins.
          mask = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffe.toInt()) {
      return Lifecycle(
          status = status,
      )
    } else {
      // Reached only when status never appeared, so mask is still -1 and every parameter takes its
      // default.
      @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?:
          Lifecycle::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
          it }
      return localConstructor.newInstance(
          status,
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Lifecycle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Lifecycle").append(')') }
}
