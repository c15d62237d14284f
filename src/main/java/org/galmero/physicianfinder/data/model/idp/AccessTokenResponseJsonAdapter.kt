/*
 * Converts AccessTokenResponse to and from a JSON object keyed access_token, token_type and
 * expires_in. fromJson reads each known key through the string or long adapter and clears that
 * key's bit in mask0. The final mask then picks either the ordinary constructor or a defaults
 * constructor cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccessTokenResponse>() {

  /**
   * The order of these names sets the index selectName returns: 0 for access_token, 1 for
   * token_type and 2 for expires_in, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "access_token",
    "token_type",
    "expires_in")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
    "accessToken")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
    emptySet(), "expiresIn")

  @Volatile
  private var constructorRef:
      Constructor<AccessTokenResponse>? = null

  override fun fromJson(reader: JsonReader): AccessTokenResponse  {
    var accessToken: String? = null
    var tokenType: String? = null
    var expiresIn: Long? = null
    // Every bit starts set, and any bit still set later tells the defaults constructor to use that
    // parameter's default; seeing all three keys leaves 0xfffffff8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          accessToken = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          tokenType = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          expiresIn = this.longAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown keys give -1 and are skipped along with their values, so extra fields in the
          // reply are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      return AccessTokenResponse(accessToken, tokenType,
          expiresIn)
    }
    // Example: a reply with only access_token leaves mask0 at 0xfffffffe, so tokenType and
    // expiresIn get their null defaults. The trailing null fills the marker parameter.
    val localConstructor: Constructor<AccessTokenResponse> =
        this.constructorRef ?:
        AccessTokenResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(accessToken, tokenType, expiresIn, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: AccessTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    this.stringAdapter.toJson(writer, value_.accessToken)
    writer.name("token_type")
    this.stringAdapter.toJson(writer, value_.tokenType)
    writer.name("expires_in")
    this.longAdapter.toJson(writer, value_.expiresIn)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AccessTokenResponse").append(')')
    }
}
