/*
 * Converts PatientAppointmentRequest to and from JSON objects with Moshi. fromJson reads fields in
 * any order and skips unknown names. It throws when a required field is absent or null, and it
 * records in a bitmask which defaulted properties (id, isVirtual) were present. When both were
 * present it calls the primary constructor; otherwise it calls the Kotlin defaults constructor,
 * found by reflection and cached in constructorRef, so absent properties take their declared
 * defaults. toJson writes all eleven properties in declaration order.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.postpatientappointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PatientAppointmentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatientAppointmentRequest>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appointmentDate",
      "appointmentTime", "comments", "departmentId", "id", "insuranceCarrierId", "insurancePlanId",
      "patientId", "providerNpi", "isVirtual", "slotBlockType")

  /**
   * One adapter is shared by every non-null String property; the nullable ones (comments,
   * slotBlockType) use nullableStringAdapter instead.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appointmentDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comments")

  /**
   * Int::class.javaObjectType gives the boxed Integer, so a JSON null for id can be read as null
   * rather than rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "insuranceCarrierId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVirtual")

  @Volatile
  private var constructorRef: Constructor<PatientAppointmentRequest>? = null

  override fun fromJson(reader: JsonReader): PatientAppointmentRequest {
    var appointmentDate: String? = null
    var appointmentTime: String? = null
    var comments: String? = null
    var departmentId: String? = null
    var id: Int? = null
    // Each set bit in mask0 marks a constructor parameter whose default should be used. Starting
    // at -1 marks all of them, and reading id or isVirtual clears that property's bit.
    var mask0 = -1
    var insuranceCarrierId: Int? = null
    var insurancePlanId: Int? = null
    var patientId: String? = null
    var providerNpi: String? = null
    // Starts at false so the reflective path has a value for the primitive boolean parameter when
    // the property is absent; the defaults constructor then replaces it because bit 9 is still
    // set.
    var isVirtual: Boolean? = false
    var slotBlockType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A required string that is present but null throws here through unexpectedNull; one
          // that is absent is reported later through missingProperty.
          appointmentDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("appointmentDate", "appointmentDate", reader)
        }
        1 -> {
          appointmentTime = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("appointmentTime", "appointmentTime", reader)
        }
        2 -> comments = nullableStringAdapter.fromJson(reader)
        3 -> {
          departmentId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("departmentId", "departmentId", reader)
        }
        4 -> {
          id = nullableIntAdapter.fromJson(reader)
          // id is parameter index 4, so this clears bit 4 (16) even when the JSON value is null,
          // which keeps an explicit null instead of the default.
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          insuranceCarrierId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("insuranceCarrierId", "insuranceCarrierId", reader)
        }
        6 -> {
          insurancePlanId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("insurancePlanId", "insurancePlanId", reader)
        }
        7 -> {
          patientId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("patientId", "patientId", reader)
        }
        8 -> {
          providerNpi = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("providerNpi", "providerNpi", reader)
        }
        9 -> {
          isVirtual = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isVirtual", "isVirtual", reader)
          // isVirtual is parameter index 9, so this clears bit 9 (512); a null is rejected because
          // the property is a non-null Boolean.
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> slotBlockType = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    // 0xFFFFFDEF is -1 with bits 4 and 9 cleared, so this holds only when both id and isVirtual
    // appeared. For example, a body without isVirtual leaves bit 9 set and takes the else branch.
    if (mask0 == 0xFFFFFDEF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PatientAppointmentRequest(
          appointmentDate = appointmentDate ?: throw Util.missingProperty("appointmentDate",
              "appointmentDate", reader),
          appointmentTime = appointmentTime ?: throw Util.missingProperty("appointmentTime",
              "appointmentTime", reader),
          comments = comments,
          departmentId = departmentId ?: throw Util.missingProperty("departmentId", "departmentId",
              reader),
          id = id,
          insuranceCarrierId = insuranceCarrierId ?:
              throw Util.missingProperty("insuranceCarrierId", "insuranceCarrierId", reader),
          insurancePlanId = insurancePlanId ?: throw Util.missingProperty("insurancePlanId",
              "insurancePlanId", reader),
          patientId = patientId ?: throw Util.missingProperty("patientId", "patientId", reader),
          providerNpi = providerNpi ?: throw Util.missingProperty("providerNpi", "providerNpi",
              reader),
          isVirtual = isVirtual ?: false,
          slotBlockType = slotBlockType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PatientAppointmentRequest> =
          this.constructorRef ?:
          PatientAppointmentRequest::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Integer::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The arguments mirror the constructor's eleven parameters, followed by mask0 for the
      // defaults and null for the marker; missing required fields still throw before the call.
      return localConstructor.newInstance(
          appointmentDate ?: throw Util.missingProperty("appointmentDate", "appointmentDate",
              reader),
          appointmentTime ?: throw Util.missingProperty("appointmentTime", "appointmentTime",
              reader),
          comments,
          departmentId ?: throw Util.missingProperty("departmentId", "departmentId", reader),
          id,
          insuranceCarrierId ?: throw Util.missingProperty("insuranceCarrierId",
              "insuranceCarrierId", reader),
          insurancePlanId ?: throw Util.missingProperty("insurancePlanId", "insurancePlanId",
              reader),
          patientId ?: throw Util.missingProperty("patientId", "patientId", reader),
          providerNpi ?: throw Util.missingProperty("providerNpi", "providerNpi", reader),
          isVirtual,
          slotBlockType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PatientAppointmentRequest?) {
    // Only non-null requests are written; a nullable value must be handled by wrapping this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appointmentDate")
    stringAdapter.toJson(writer, value_.appointmentDate)
    writer.name("appointmentTime")
    stringAdapter.toJson(writer, value_.appointmentTime)
    writer.name("comments")
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.name("departmentId")
    stringAdapter.toJson(writer, value_.departmentId)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("insuranceCarrierId")
    intAdapter.toJson(writer, value_.insuranceCarrierId)
    writer.name("insurancePlanId")
    intAdapter.toJson(writer, value_.insurancePlanId)
    writer.name("patientId")
    stringAdapter.toJson(writer, value_.patientId)
    writer.name("providerNpi")
    stringAdapter.toJson(writer, value_.providerNpi)
    writer.name("isVirtual")
    booleanAdapter.toJson(writer, value_.isVirtual)
    writer.name("slotBlockType")
    nullableStringAdapter.toJson(writer, value_.slotBlockType)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the exact length of the text that is built.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PatientAppointmentRequest").append(')') }
}
