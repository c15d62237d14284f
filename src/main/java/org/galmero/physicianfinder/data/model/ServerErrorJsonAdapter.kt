/*
 * Reads and writes ServerError as a JSON object with the keys httpErrorCode, status and errorBody.
 * Read keys are tracked in a bit mask: when all three appear, the constructor is called directly,
 * and otherwise a cached reflective defaults constructor fills in the absent fields.
 */
package org.galmero.physicianfinder.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ServerError>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("httpErrorCode", "status", "errorBody")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "httpErrorCode")

  /**
   * This one String adapter is used for both status and errorBody.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  @Volatile
  private var constructor: Constructor<ServerError>? = null

  override fun fromJson(reader: JsonReader): ServerError? {
    var httpErrorCode: Int? = null
    var status: String? = null
    var errorBody: String? = null
    // Each key that is read clears one bit, in the order of the names in options. Unknown keys
    // leave the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          httpErrorCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          errorBody = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 means bits 0, 1 and 2 are all cleared. A body holding only status leaves -1 and ~2 = -3,
    // so the reflective path is taken.
    if (mask0 == -8) {
      return ServerError(
          httpErrorCode = httpErrorCode,
          status = status,
          errorBody = errorBody
      )
    } else {
      @Suppress("LiftReturnOrAssignment")
      val localConstructor: Constructor<ServerError>? = this.constructor
      // The lookup result is cached in the volatile field, so later reads that omit keys skip
      // getDeclaredConstructor.
      val constructor: Constructor<ServerError> = if (localConstructor == null) {
        val serverErrorClass: Class<ServerError> = ServerError::class.java
        serverErrorClass.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructor = it }
      } else {
        localConstructor
      }
      // Set bits in mask0 make the constructor use the declared null defaults. The last argument
      // fills the marker slot.
      return constructor.newInstance(
          httpErrorCode,
          status,
          errorBody,
          mask0,
          null
      )
    }
  }

  /**
   * Passing a null ServerError throws. For nullable use, wrap the adapter with nullSafe as the
   * message says.
   */
  override fun toJson(writer: JsonWriter, value_: ServerError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("httpErrorCode")
    nullableIntAdapter.toJson(writer, value_.httpErrorCode)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)

    writer.name("errorBody")
    nullableStringAdapter.toJson(writer, value_.errorBody)

    writer.endObject()
  }

  override fun toString(): String {
    // A capacity of 33 is exactly the length of "GeneratedJsonAdapter(ServerError)".
    val sb = StringBuilder(33)
    sb.append("GeneratedJsonAdapter").append('(').append("ServerError").append(')')
    return sb.toString()
  }
}
