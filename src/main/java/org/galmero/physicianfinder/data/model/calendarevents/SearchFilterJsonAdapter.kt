/*
 * Converts SearchFilter to and from a JSON object with the keys Category, Distance, EventStartDate
 * and SubCategory, using Moshi adapters for List<String> and String. Reading clears one mask bit
 * for each key it finds. When all four keys are found it calls the primary constructor; otherwise
 * a cached reflective constructor takes the mask so the absent properties get their defaults.
 * Writing emits all four keys in a fixed order.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchFilterJsonAdapter(moshi: Moshi) : JsonAdapter<SearchFilter>() {
  /**
   * selectName returns a key's index in this list, so the when branches 0 to 3 depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Category", "Distance", "EventStartDate",
      "SubCategory")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "category")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "distance")

  /**
   * Looked up on the first read that is missing a key and reused after that; a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchFilter>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchFilter").append(')') }

  override fun fromJson(reader: JsonReader): SearchFilter {
    var localCategory: List<String>? = null
    var localDistance: String? = null
    var localEventStartDate: String? = null
    var localSubCategory: List<String>? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          localCategory = listOfStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          localDistance = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          localEventStartDate = stringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          localSubCategory = listOfStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // Example: all four keys clear bits 0 to 3, leaving 0xfffffff0; without Distance, bit 1 stays
    // set, giving 0xfffffff2 and the default path.
    if (mask == 0xfffffff0.toInt()) {

      return SearchFilter(
          category = localCategory,
          distance = localDistance,
          eventStartDate = localEventStartDate,
          subCategory = localSubCategory
      )
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<SearchFilter> = this.constructorRef ?:
          SearchFilter::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          localCategory,
          localDistance,
          localEventStartDate,
          localSubCategory,
          mask,
          null
      )
    }
  }

  /**
   * Null properties go to the inner adapters unchanged; only the object itself must be non-null.
   */
  override fun toJson(writer: JsonWriter, value_: SearchFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Category")
    listOfStringAdapter.toJson(writer, value_.category)
    writer.name("Distance")
    stringAdapter.toJson(writer, value_.distance)
    writer.name("EventStartDate")
    stringAdapter.toJson(writer, value_.eventStartDate)
    writer.name("SubCategory")
    listOfStringAdapter.toJson(writer, value_.subCategory)
    writer.endObject()
  }
}
