/*
 * Reads and writes ChangePasswordRequest as JSON using a two-name lookup table, one mask bit per
 * key seen, and a cached defaults constructor for objects missing either key. Writing always emits
 * both keys in table order.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChangePasswordRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePasswordRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currentPassword", "newPassword")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "currentPassword")

  @Volatile
  private var constructorRef: Constructor<ChangePasswordRequest>? = null

  override fun fromJson(reader: JsonReader): ChangePasswordRequest {
    var currentPassword: String? = null
    var newPassword: String? = null
    // Bits 0 and 1 track currentPassword and newPassword; when both are present they are cleared,
    // giving 0xfffffffc, the value tested after the loop.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currentPassword = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          newPassword = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If one key is missing, say newPassword, the mask stays 0xfffffffe and the defaults
    // constructor supplies that field's default.
    if (mask0 == 0xfffffffc.toInt()) {
      return ChangePasswordRequest(
        currentPassword = currentPassword,
        newPassword = newPassword
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ChangePasswordRequest> = this.constructorRef ?:
          ChangePasswordRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that follows the Int mask.
      return localConstructor.newInstance(
        currentPassword,
        newPassword,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ChangePasswordRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("currentPassword")
    stringAdapter.toJson(writer, value.currentPassword)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value.newPassword)
    writer.endObject()
  }

  /**
   * 43 is 21 prefix characters, 21 for ChangePasswordRequest and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')') }
}
