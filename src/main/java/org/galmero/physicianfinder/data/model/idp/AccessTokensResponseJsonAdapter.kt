/*
 * Converts AccessTokensResponse to and from a JSON object with five keys. fromJson reads each
 * known key through one of two shared adapters, clears that key's bit in mask0 and skips unknown
 * keys. With all five keys seen it calls the ordinary constructor. Otherwise it calls the defaults
 * constructor, which it looks up by reflection on first need and caches in constructorRef. toJson
 * writes every key in the same fixed order.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessTokensResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessTokensResponse>() {

  /**
   * Index order matters: selectName returns 0 for access_token through 4 for expires_in, and these
   * indexes match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "access_token",
      "id_token",
      "refresh_token",
      "token_type",
      "expires_in"
  )

  /**
   * One string adapter serves all four string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "accessToken")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
      Long::class.javaObjectType,
      emptySet(),
      "expiresIn")

  @Volatile
  private var constructorRef:
      Constructor<AccessTokensResponse>? = null

  override fun fromJson(reader: JsonReader): AccessTokensResponse  {
    var accessToken: String? = null
    var idToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    var expiresIn: Long? = null
    // Each key owns one bit (1, 2, 4, 8 and 0x10), and reading all five keys turns -1 into
    // 0xffffffe0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          accessToken = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          idToken = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          refreshToken = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          tokenType = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          expiresIn = this.longAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key sent as JSON null still clears its bit, so replies with explicit nulls also take this
    // path.
    if (mask0 == 0xffffffe0.toInt()) {
      return AccessTokensResponse(
          accessToken,
          idToken,
          refreshToken,
          tokenType,
          expiresIn
      )
    }
    // Example: a reply with only access_token and id_token leaves 0xfffffffc, so refreshToken,
    // tokenType and expiresIn take their null defaults. Parameter types follow constructor order,
    // then come the Int mask and the marker, which is passed as null.
    val localConstructor: Constructor<AccessTokensResponse> =
        this.constructorRef
            ?: AccessTokensResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
    return localConstructor.newInstance(
        accessToken,
        idToken,
        refreshToken,
        tokenType,
        expiresIn,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: AccessTokensResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    this.stringAdapter.toJson(writer, value_.accessToken)
    writer.name("id_token")
    this.stringAdapter.toJson(writer, value_.idToken)
    writer.name("refresh_token")
    this.stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("token_type")
    this.stringAdapter.toJson(writer, value_.tokenType)
    writer.name("expires_in")
    this.longAdapter.toJson(writer, value_.expiresIn)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AccessTokensResponse").append(')')
      }
}
