/*
 * Converts Account to and from a JSON object keyed canAuthenticate and status. fromJson reads each
 * known key through the boxed Boolean or the String adapter, clears that key's bit in mask0 and
 * skips unknown keys. The mask then picks either the ordinary constructor or the cached defaults
 * constructor. toJson writes both keys.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Account>() {

  private val options: JsonReader.Options = JsonReader.Options.of("canAuthenticate", "status")

  /**
   * The boxed Boolean type matches the nullable canAuthenticate property.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
    emptySet(), "canAuthenticate")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
    "status")

  @Volatile
  private var constructorRef: Constructor<Account>? = null

  override fun fromJson(reader: JsonReader): Account  {
    var canAuthenticate: Boolean? = null
    var status: String? = null
    // Bit 1 marks canAuthenticate and bit 2 marks status; with both read, -1 becomes 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          canAuthenticate = this.booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          status = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return Account(canAuthenticate, status)
    }
    // Example: a reply with only status leaves 0xfffffffe, so canAuthenticate falls back to its
    // null default through this constructor, which is found once and kept in constructorRef.
    val localConstructor: Constructor<Account> = this.constructorRef ?:
        Account::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(canAuthenticate, status, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Account?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canAuthenticate")
    this.booleanAdapter.toJson(writer, value_.canAuthenticate)
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * Capacity 29 equals the 21 prefix characters, the 7-letter name and the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Account").append(')')
    }
}
