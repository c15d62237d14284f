/*
 * Converts Facet to and from JSON for Moshi, delegating each field to a nullable adapter obtained
 * once from the Moshi instance. fromJson collects the fields in locals and keeps a bitmask of
 * which keys appeared. It then builds Facet through its primary constructor, or, if any key was
 * missing, through Kotlin's synthetic defaults constructor, which is found by reflection and
 * cached. toJson writes all five keys in a fixed order.
 */
package org.galmero.physicianfinder.data.model.getfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Facet>() {
  /**
   * selectName returns the index of the matching name in this list, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "filters", "name",
      "order", "uri")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableListOfFilterAdapter: JsonAdapter<List<Filter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Filter::class.java), emptySet(),
      "filters")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Facet").append(')') }

  /**
   * Set after the first reflective lookup. Concurrent first calls may each do the lookup, and the
   * last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Facet>? = null

  override fun fromJson(reader: JsonReader): Facet? {
    var description: String? = null
    var filters: List<Filter>? = null
    var name: String? = null
    var order: Int? = null
    var uri: String? = null
    // Starts with all bits set, and each recognised key clears its own bit, from description 0x1
    // through uri 0x10. A key seen twice keeps the later value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            description = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x1.inv()
        }
        1 -> {
            filters = nullableListOfFilterAdapter.fromJson(reader)
            mask = mask and 0x2.inv()
        }
        2 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x4.inv()
        }
        3 -> {
            order = nullableIntAdapter.fromJson(reader)
            mask = mask and 0x8.inv()
        }
        4 -> {
            uri = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x10.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five low bits cleared means every key was present. For example, if only name and uri
    // arrive, mask is 0xFFFFFFEB, so the reflective path runs and the set bits 0x1, 0x2 and 0x8
    // make description, filters and order take their defaults.
    if (mask == 0xffffffe0.toInt()) {
      return Facet(
          description = description,
          filters = filters,
          name = name,
          order = order,
          uri = uri
      )
    } else {
      val localConstructor = constructorRef ?:
          Facet::class.java.getDeclaredConstructor(
          java.lang.String::class.java,
          List::class.java,
          java.lang.String::class.java,
          Integer::class.java,
          java.lang.String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
      return localConstructor.newInstance(
          description,
          filters,
          name,
          order,
          uri,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Facet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("filters")
    nullableListOfFilterAdapter.toJson(writer, value_.filters)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("uri")
    nullableStringAdapter.toJson(writer, value_.uri)
    writer.endObject()
  }
}
