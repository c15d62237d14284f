/*
 * Converts between JSON objects and AuthUserResponse values for Moshi. Reading matches each key
 * against a fixed table of twenty names and parses its value with a shared String adapter or the
 * AuthAddress adapter. It also clears one bit in a mask for each key seen. After the object ends,
 * the mask decides between the plain constructor and a reflectively found defaults constructor,
 * which is looked up once and then cached. Writing emits the same twenty names in the same order.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthUserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthUserResponse>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branches in fromJson and the mask bit 1 shl index. Names are matched whole, so p1.region is
   * one literal key containing a dot, not a nested path.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sub", "env", "p1.region",
      "GalmeroEmail", "persistentId", "myChartID", "preferred_username", "org", "given_name",
      "middle_name", "family_name", "address", "dateOfBirth", "gender", "phone_number",
      "mobilePhone", "carrier", "plan", "created_at", "updated_at")

  /**
   * One nullable String adapter serves all nineteen string fields, for both reading and writing;
   * only address uses a different adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val addressAdapter: JsonAdapter<AuthAddress?> = moshi.adapter(AuthAddress::class.java,
      emptySet(), "address")

  /**
   * Holds the defaults constructor, filled on the first read that lacks at least one key. It is
   * volatile so other threads see the stored reference; concurrent first reads may each look it
   * up, and either result is the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AuthUserResponse>? = null

  override fun fromJson(reader: JsonReader): AuthUserResponse {
    var id: String? = null
    var environmentId: String? = null
    var region: String? = null
    var orgEmail: String? = null
    var persistentId: String? = null
    var myChartID: String? = null
    var username: String? = null
    var orgId: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var address: AuthAddress? = null
    var dateOfBirth: String? = null
    var gender: String? = null
    var primaryPhone: String? = null
    var mobilePhone: String? = null
    var carrier: String? = null
    var plan: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    // Starts with all 32 bits set, and each key found clears bit 1 shl its index, so a set bit
    // among the low twenty means that key was absent. A key present with null still clears its
    // bit, so an explicit null replaces the default while an absent key keeps it. A repeated key
    // overwrites the local and clears a bit that is already clear.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          environmentId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          region = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          orgEmail = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          persistentId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          myChartID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          username = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          orgId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          middleName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          address = addressAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          dateOfBirth = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          gender = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          primaryPhone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          mobilePhone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          carrier = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          plan = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so both the name and its value are
          // skipped to keep the loop on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all twenty keys leaves only the top twelve bits, 0xfff00000, so no default is needed.
    // For example, with only sub and env present the mask is 0xfffffffc and the else branch runs.
    if (mask0 == 0xfff00000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return AuthUserResponse(
        id = id,
        environmentId = environmentId,
        region = region,
        galmeroEmail = orgEmail,
        persistentId = persistentId,
        myChartID = myChartID,
        username = username,
        orgId = orgId,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        address = address,
        dateOfBirth = dateOfBirth,
        gender = gender,
        primaryPhone = primaryPhone,
        mobilePhone = mobilePhone,
        carrier = carrier,
        plan = plan,
        createdAt = createdAt,
        updatedAt = updatedAt
      )
    } else {
      // The lookup signature is the twenty field types followed by the Int mask and the marker
      // type, and it must change whenever AuthUserResponse's parameter list does.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AuthUserResponse> = this.constructorRef ?:
          AuthUserResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, AuthAddress::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Parameters whose mask bit is still set get the class's default values instead of the null
      // passed here; the final null fills the marker slot.
      return localConstructor.newInstance(
        id,
        environmentId,
        region,
        orgEmail,
        persistentId,
        myChartID,
        username,
        orgId,
        firstName,
        middleName,
        lastName,
        address,
        dateOfBirth,
        gender,
        primaryPhone,
        mobilePhone,
        carrier,
        plan,
        createdAt,
        updatedAt,
        mask0,
        null
      )
    }
  }

  /**
   * A null value is refused rather than written as JSON null; wrapping this adapter with nullSafe
   * handles that case.
   */
  override fun toJson(writer: JsonWriter, value: AuthUserResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All twenty keys are written in options order, null or not; whether null entries appear in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("sub")
    stringAdapter.toJson(writer, value.id)
    writer.name("env")
    stringAdapter.toJson(writer, value.environmentId)
    writer.name("p1.region")
    stringAdapter.toJson(writer, value.region)
    writer.name("GalmeroEmail")
    stringAdapter.toJson(writer, value.galmeroEmail)
    writer.name("persistentId")
    stringAdapter.toJson(writer, value.persistentId)
    writer.name("myChartID")
    stringAdapter.toJson(writer, value.myChartID)
    writer.name("preferred_username")
    stringAdapter.toJson(writer, value.username)
    writer.name("org")
    stringAdapter.toJson(writer, value.orgId)
    writer.name("given_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("middle_name")
    stringAdapter.toJson(writer, value.middleName)
    writer.name("family_name")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value.dateOfBirth)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.primaryPhone)
    writer.name("mobilePhone")
    stringAdapter.toJson(writer, value.mobilePhone)
    writer.name("carrier")
    stringAdapter.toJson(writer, value.carrier)
    writer.name("plan")
    stringAdapter.toJson(writer, value.plan)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  /**
   * A capacity of 38 is the exact length: 21 characters of prefix, 16 of the type name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AuthUserResponse").append(')') }
}
