/*
 * Converts between JSON objects and GraphUserProfileResponse with Moshi. fromJson matches each key
 * against a fixed name table and routes its value through a shared String or List<String> adapter
 * into a local. It also clears one mask bit for each defaulted parameter it sees. When every
 * defaulted key appeared, it calls the plain constructor; otherwise it uses a cached synthetic
 * constructor that fills the rest from Kotlin defaults. toJson writes all nineteen properties
 * under the same keys, so its output can be read back.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi is needed only at construction, to obtain the two delegate adapters; afterwards the only
 * mutable state is the cached constructor.
 */
class GraphUserProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GraphUserProfileResponse>() {
  /**
   * selectName returns a name's index in this list, and fromJson's when branches on those indices.
   * Adding or reordering a name therefore means renumbering the branches and mask bits to match;
   * unlisted names yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("@odata.context",
      "businessPhones", "displayName", "givenName", "jobTitle", "mail", "mobilePhone",
      "officeLocation", "preferredLanguage", "surname", "userPrincipalName", "id",
      "extension_B2C_EXTENSIONS_APP_ID_DateofBirth",
      "extension_B2C_EXTENSIONS_APP_ID_Gender",
      "extension_B2C_EXTENSIONS_APP_ID_Zipcode",
      "extension_B2C_EXTENSIONS_APP_ID_Primaryphone",
      "extension_B2C_EXTENSIONS_APP_ID_persistentId",
      "extension_B2C_EXTENSIONS_APP_ID_MyChartID",
      "extension_B2C_EXTENSIONS_APP_ID_GalmeroEmail")

  /**
   * One delegate is reused for all eighteen String properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "odataContext")

  /**
   * Built from a parameterized type because a raw List class would not carry the String element
   * type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "businessPhones")

  // Synthetic defaults constructor, looked up lazily when some defaulted fields are absent
  @Volatile
  private var constructorRef: Constructor<GraphUserProfileResponse>? = null

  /**
   * Capacity 46 is the exact length of the result: 21 characters of prefix, 24 of class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GraphUserProfileRes"+
      "ponse").append(')') }

  /**
   * Every local starts as null, so a key absent from the JSON reaches the constructor as null. A
   * key repeated in the JSON overwrites its earlier value.
   */
  override fun fromJson(reader: JsonReader): GraphUserProfileResponse {
    var odataContext: String? = null
    var businessPhones: List<String>? = null
    var displayName: String? = null
    var givenName: String? = null
    var jobTitle: String? = null
    var mail: String? = null
    var mobilePhone: String? = null
    var officeLocation: String? = null
    var preferredLanguage: String? = null
    var surname: String? = null
    var userPrincipalName: String? = null
    var id: String? = null
    var extensionDOB: String? = null
    var extensionGender: String? = null
    var extensionZip: String? = null
    var extensionPhone: String? = null
    var extensionPersistentId: String? = null
    var extensionMyChartID: String? = null
    var extensionGalmeroEmail: String? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> odataContext = stringAdapter.fromJson(reader)
        // An explicit JSON null here throws instead of storing null, because the property is a
        // non-null List; bit 1 is this parameter's constructor position.
        1 -> {
          businessPhones = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "businessPhones", "businessPhones", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> displayName = stringAdapter.fromJson(reader)
        3 -> givenName = stringAdapter.fromJson(reader)
        4 -> jobTitle = stringAdapter.fromJson(reader)
        5 -> mail = stringAdapter.fromJson(reader)
        6 -> mobilePhone = stringAdapter.fromJson(reader)
        7 -> officeLocation = stringAdapter.fromJson(reader)
        8 -> preferredLanguage = stringAdapter.fromJson(reader)
        9 -> surname = stringAdapter.fromJson(reader)
        10 -> userPrincipalName = stringAdapter.fromJson(reader)
        11 -> id = stringAdapter.fromJson(reader)
        // Bits 12 to 18 match the constructor positions of the seven extension parameters. Each
        // bit is cleared even when the value read is null, since the key's presence, not its
        // content, decides whether the default applies.
        12 -> {
          extensionDOB = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          extensionGender = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          extensionZip = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          extensionPhone = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          extensionPersistentId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          extensionMyChartID = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          extensionGalmeroEmail = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key and skipValue its whole
          // value, nested structures included, so the reader is left at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters present: call the primary constructor directly
    if (mask0 == -520195) {
      // -520195 is -1 with bits 1 and 12 to 18 cleared: 2 + (2^19 - 2^12) = 520194, and -1 -
      // 520194 = -520195. Reaching this point means businessPhones was assigned a non-null list,
      // so the cast holds.
      return GraphUserProfileResponse(
          odataContext = odataContext,
          businessPhones = businessPhones as List<String>,
          displayName = displayName,
          firstName = givenName,
          jobTitle = jobTitle,
          email = mail,
          mobilePhone = mobilePhone,
          officeLocation = officeLocation,
          preferredLanguage = preferredLanguage,
          lastName = surname,
          userPrincipalName = userPrincipalName,
          id = id,
          dateOfBirth = extensionDOB,
          gender = extensionGender,
          zipCode = extensionZip,
          primaryPhone = extensionPhone,
          persistentId = extensionPersistentId,
          myChartID = extensionMyChartID,
          galmeroEmail = extensionGalmeroEmail)
    }
    // Taken when any defaulted key was missing; for example, JSON holding only id and mail leaves
    // mask0 at -1. The parameter list must be the nineteen property types in declaration order,
    // then the Int mask and the marker. Two threads may both do the lookup, and either result ends
    // up stored.
    val localConstructor: Constructor<GraphUserProfileResponse> = this.constructorRef
        ?: GraphUserProfileResponse::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask0 make Kotlin substitute the declared default, so a null businessPhones
    // passed here becomes an empty list. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        odataContext,
        businessPhones,
        displayName,
        givenName,
        jobTitle,
        mail,
        mobilePhone,
        officeLocation,
        preferredLanguage,
        surname,
        userPrincipalName,
        id,
        extensionDOB,
        extensionGender,
        extensionZip,
        extensionPhone,
        extensionPersistentId,
        extensionMyChartID,
        extensionGalmeroEmail,
        mask0,
        null)
  }

  /**
   * Writes properties in declaration order under exactly the keys fromJson accepts. Null strings
   * go to stringAdapter like any other value.
   */
  override fun toJson(writer: JsonWriter, value_: GraphUserProfileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("@odata.context")
    stringAdapter.toJson(writer, value_.odataContext)
    writer.name("businessPhones")
    // businessPhones is non-null on every instance, so the list adapter always receives a list.
    listOfStringAdapter.toJson(writer, value_.businessPhones)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("givenName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("jobTitle")
    stringAdapter.toJson(writer, value_.jobTitle)
    writer.name("mail")
    stringAdapter.toJson(writer, value_.email)
    writer.name("mobilePhone")
    stringAdapter.toJson(writer, value_.mobilePhone)
    writer.name("officeLocation")
    stringAdapter.toJson(writer, value_.officeLocation)
    writer.name("preferredLanguage")
    stringAdapter.toJson(writer, value_.preferredLanguage)
    writer.name("surname")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("userPrincipalName")
    stringAdapter.toJson(writer, value_.userPrincipalName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("extension_B2C_EXTENSIONS_APP_ID_DateofBirth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("extension_B2C_EXTENSIONS_APP_ID_Gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("extension_B2C_EXTENSIONS_APP_ID_Zipcode")
    stringAdapter.toJson(writer, value_.zipCode)
    writer.name("extension_B2C_EXTENSIONS_APP_ID_Primaryphone")
    stringAdapter.toJson(writer, value_.primaryPhone)
    writer.name("extension_B2C_EXTENSIONS_APP_ID_persistentId")
    stringAdapter.toJson(writer, value_.persistentId)
    writer.name("extension_B2C_EXTENSIONS_APP_ID_MyChartID")
    stringAdapter.toJson(writer, value_.myChartID)
    writer.name("extension_B2C_EXTENSIONS_APP_ID_GalmeroEmail")
    stringAdapter.toJson(writer, value_.galmeroEmail)
    writer.endObject()
  }
}
