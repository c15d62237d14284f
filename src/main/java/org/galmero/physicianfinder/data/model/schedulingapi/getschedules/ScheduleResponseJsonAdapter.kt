/*
 * Converts ScheduleResponse to and from JSON with Moshi, handing each of its six properties to a
 * nested adapter built once in the constructor. Reading records in a bitmask which keys appeared.
 * It then builds the object directly when all six did, or otherwise through Kotlin's defaults
 * constructor, found by reflection and cached. Writing emits all six keys in a fixed order.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ScheduleResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScheduleResponse>() {
  /**
   * Key order fixes the indexes selectName returns in fromJson, so reordering these names would
   * route values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("departments", "lastUpdate",
      "provider", "sas", "scheduleDays", "visitTypes")

  /**
   * Only departments and scheduleDays have non-null list types, and fromJson rejects an explicit
   * null for either.
   */
  private val departmentsAdapter: JsonAdapter<List<Department>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Department::class.java),
      emptySet(), "departments")

  private val lastUpdateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastUpdate")

  private val providerAdapter: JsonAdapter<Provider?> = moshi.adapter(Provider::class.java,
      emptySet(), "provider")

  private val sasAdapter: JsonAdapter<List<Sa>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sa::class.java),
      emptySet(), "sas")

  private val scheduleDaysAdapter: JsonAdapter<List<ScheduleDay>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScheduleDay::class.java),
      emptySet(), "scheduleDays")

  private val visitTypesAdapter: JsonAdapter<List<VisitType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VisitType::class.java),
      emptySet(), "visitTypes")

  @Volatile
  private var constructorRef: Constructor<ScheduleResponse>? = null

  /**
   * The capacity 38 matches the result: 21 characters of prefix, 16 of the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ScheduleResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ScheduleResponse {
    var departments: List<Department>? = null
    var lastUpdate: String? = null
    var provider: Provider? = null
    var sas: List<Sa>? = null
    var scheduleDays: List<ScheduleDay>? = null
    var visitTypes: List<VisitType>? = null
    // Starts with all bits set, and each key read clears its bit, from 0x1 for departments up to
    // 0x20 for visitTypes. A repeated key overwrites the earlier value and leaves its bit cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          departments = departmentsAdapter.fromJson(reader)
          // A key that is present with a null value fails here, while an absent key only leaves
          // its bit set.
          if (departments == null) {
            throw Util.unexpectedNull("departments", "departments", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          lastUpdate = lastUpdateAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          provider = providerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          sas = sasAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          scheduleDays = scheduleDaysAdapter.fromJson(reader)
          if (scheduleDays == null) {
            throw Util.unexpectedNull("scheduleDays", "scheduleDays", reader)
          }
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          visitTypes = visitTypesAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when the low six bits are all cleared, meaning every key appeared. If only sas is
    // missing, mask0 ends as 0xFFFFFFC8 and the reflective branch runs.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ScheduleResponse(
        departments = departments!!,
        lastUpdate = lastUpdate,
        provider = provider,
        sas = sas,
        scheduleDays = scheduleDays!!,
        visitTypes = visitTypes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ScheduleResponse> = this.constructorRef ?:
          ScheduleResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Provider::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The bits still set in mask0 tell the defaults constructor which arguments to replace with
      // their declared defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
      departments,
      lastUpdate,
      provider,
      sas,
      scheduleDays,
      visitTypes,
      mask0,
      null
      )
    }
  }

  /**
   * Writes every key, including keys whose value is null, and leaves it to the writer and the
   * nested adapters how a null is emitted.
   */
  public override fun toJson(writer: JsonWriter, value: ScheduleResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("departments")
    departmentsAdapter.toJson(writer, value.departments)
    writer.name("lastUpdate")
    lastUpdateAdapter.toJson(writer, value.lastUpdate)
    writer.name("provider")
    providerAdapter.toJson(writer, value.provider)
    writer.name("sas")
    sasAdapter.toJson(writer, value.sas)
    writer.name("scheduleDays")
    scheduleDaysAdapter.toJson(writer, value.scheduleDays)
    writer.name("visitTypes")
    visitTypesAdapter.toJson(writer, value.visitTypes)
    writer.endObject()
  }
}
