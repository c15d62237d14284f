/*
 * Converts a LocationsFacetSearchMatchingItem to and from a JSON object with 24 fixed keys.
 * fromJson matches each key by its position in the options table, hands the value to that field's
 * nested adapter, and clears one bit per key seen in a mask. The mask then chooses between a
 * direct constructor call and a cached reflective call to the defaults constructor. toJson writes
 * the same keys back in the same order. The nested adapters are fetched once, when the adapter is
 * built, and fields of the same type share one.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.galmero.physicianfinder.data.model.apidata.ApiCallToAction
import org.galmero.physicianfinder.data.model.apidata.AssociatedPhysician
import org.galmero.physicianfinder.data.model.apidata.AssociatedServices
import org.galmero.physicianfinder.data.model.apidata.FeaturedChip
import org.galmero.physicianfinder.data.model.apidata.Hours
import org.galmero.physicianfinder.data.model.apidata.Image
import org.galmero.physicianfinder.data.model.apidata.KeyDetail

/**
 * Needs a Moshi that can supply an adapter for every nested model type; all lookups happen here,
 * so a missing one fails when this adapter is built rather than on the first read.
 */
class LocationsFacetSearchMatchingItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationsFacetSearchMatchingItem>() {
  /**
   * Each name's index is both its case number in fromJson and its bit position in mask0, so
   * adding, removing or reordering a name means renumbering both together. Matching is exact and
   * case-sensitive, which is why geoDistance keeps its lowercase spelling.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Address", "Address2",
      "AssociatedPhysicians", "AssociatedServices", "Directions", "FeaturedImage", "FeaturedChips",
      "Hours", "IsGalmeRoLocation", "ItemID", "KeyDetail", "Latitude", "LocationContactFax",
      "LocationContactPhone", "LocationID", "LocationTypes", "Longitude", "Name", "Open24Hours",
      "OpenSchedulingDepartmentID", "PageURL", "PrimaryCallToAction", "SecondaryCallToAction",
      "geoDistance")

  /**
   * One String adapter serves all ten string fields; the trailing name only labels this lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val associatedPhysiciansAdapter:
      JsonAdapter<List<AssociatedPhysician>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AssociatedPhysician::class.java), emptySet(), "associatedPhysicians")

  private val associatedServicesAdapter:
      JsonAdapter<List<AssociatedServices>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AssociatedServices::class.java), emptySet(), "associatedServices")

  private val featuredImageAdapter: JsonAdapter<Image?> =
      moshi.adapter(Image::class.java, emptySet(), "featuredImage")

  private val featuredChipsAdapter: JsonAdapter<List<FeaturedChip>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedChip::class.java),
      emptySet(), "featuredChips")

  private val hoursAdapter: JsonAdapter<Hours?> = moshi.adapter(Hours::class.java, emptySet(),
      "hours")

  /**
   * Uses the boxed Boolean type, so a JSON null or an absent key can leave the field null; shared
   * by IsGalmeRoLocation and Open24Hours.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isGalmeRoLocation")

  private val keyDetailAdapter: JsonAdapter<KeyDetail?> = moshi.adapter(KeyDetail::class.java,
      emptySet(), "keyDetail")

  /**
   * Uses the boxed Double type and is shared by Latitude, Longitude and geoDistance, so any of
   * them may be null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val locationTypesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "locationTypes")

  /**
   * Shared by the primary and secondary call-to-action fields.
   */
  private val apiCallToActionAdapter: JsonAdapter<ApiCallToAction?> =
      moshi.adapter(ApiCallToAction::class.java, emptySet(), "primaryCallToAction")

  /**
   * Holds the defaults constructor after its first reflective lookup. It is volatile so that a
   * reference stored by one thread is seen by others; a race only means the lookup runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<LocationsFacetSearchMatchingItem>? = null

  override fun fromJson(reader: JsonReader): LocationsFacetSearchMatchingItem {
    // Starts with all 32 bits set. Each of the low 24 bits stands for one key in options and is
    // cleared when that key is read, and the top 8 bits are never touched.
    var mask0 = -1
    var address: String? = null
    var address2: String? = null
    var associatedPhysicians: List<AssociatedPhysician>? = null
    var associatedServices: List<AssociatedServices>? = null
    var directions: String? = null
    var featuredImage: Image? = null
    var featuredChips: List<FeaturedChip>? = null
    var hours: Hours? = null
    var isGalmeRoLocation: Boolean? = null
    var itemID: String? = null
    var keyDetail: KeyDetail? = null
    var latitude: Double? = null
    var locationContactFax: String? = null
    var locationContactPhone: String? = null
    var locationID: String? = null
    var locationTypes: List<String>? = null
    var longitude: Double? = null
    var name: String? = null
    var open24Hours: Boolean? = null
    var openSchedulingDepartmentID: String? = null
    var pageURL: String? = null
    var primaryCallToAction: ApiCallToAction? = null
    var secondaryCallToAction: ApiCallToAction? = null
    var geoDistance: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its whole value, including nested objects, so
          // extra fields in the response don't break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key present with an explicit JSON null still clears its bit, so the constructor gets
          // null for that field rather than its default. If a key repeats, the later value
          // overwrites the earlier one.
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          address2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          associatedPhysicians = associatedPhysiciansAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          associatedServices = associatedServicesAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          directions = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          featuredImage = featuredImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          featuredChips = featuredChipsAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          hours = hoursAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          isGalmeRoLocation = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          itemID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          keyDetail = keyDetailAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          locationContactFax = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          locationContactPhone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          locationID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          locationTypes = locationTypesAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          open24Hours = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          openSchedulingDepartmentID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          pageURL = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          primaryCallToAction = apiCallToActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          secondaryCallToAction = apiCallToActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          geoDistance = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
      }
    }
    reader.endObject()
    // The low 24 bits are all zero, leaving 0xff000000, only when every key appeared. Example: an
    // object with just Address and Name clears 0x1 and 0x20000, giving 0xfffdfffe, so the else
    // branch runs.
    if (mask0 == 0xff000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LocationsFacetSearchMatchingItem(address, address2, associatedPhysicians,
          associatedServices, directions, featuredImage, featuredChips, hours, isGalmeRoLocation,
          itemID, keyDetail, latitude, locationContactFax, locationContactPhone, locationID,
          locationTypes, longitude, name, open24Hours, openSchedulingDepartmentID, pageURL,
          primaryCallToAction, secondaryCallToAction, geoDistance)
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      val localConstructor: Constructor<LocationsFacetSearchMatchingItem> =
          this.constructorRef ?:
          LocationsFacetSearchMatchingItem::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, List::class.java, List::class.java, String::class.java,
              Image::class.java, List::class.java, Hours::class.java, Boolean::class.javaObjectType,
              String::class.java, KeyDetail::class.java, Double::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, List::class.java,
              Double::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
              String::class.java, String::class.java, ApiCallToAction::class.java,
              ApiCallToAction::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Each bit still set in mask0 marks a missing key whose parameter the defaults constructor
      // replaces with its declared default. The trailing null fills the marker parameter, which
      // only gives this constructor its distinct signature.
      return localConstructor.newInstance(address, address2, associatedPhysicians,
          associatedServices, directions, featuredImage, featuredChips, hours, isGalmeRoLocation,
          itemID, keyDetail, latitude, locationContactFax, locationContactPhone, locationID,
          locationTypes, longitude, name, open24Hours, openSchedulingDepartmentID, pageURL,
          primaryCallToAction, secondaryCallToAction, geoDistance, mask0, null)
    }
  }

  /**
   * Writes all 24 keys, in options order, on every call; how a null field comes out is left to its
   * nested adapter and the writer.
   */
  override fun toJson(writer: JsonWriter, value_: LocationsFacetSearchMatchingItem?) {
    // A null item is refused here, so callers that must write null need the nullSafe wrapper named
    // in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("Address2")
    stringAdapter.toJson(writer, value_.address2)
    writer.name("AssociatedPhysicians")
    associatedPhysiciansAdapter.toJson(writer, value_.associatedPhysicians)
    writer.name("AssociatedServices")
    associatedServicesAdapter.toJson(writer, value_.associatedServices)
    writer.name("Directions")
    stringAdapter.toJson(writer, value_.directions)
    writer.name("FeaturedImage")
    featuredImageAdapter.toJson(writer, value_.featuredImage)
    writer.name("FeaturedChips")
    featuredChipsAdapter.toJson(writer, value_.featuredChips)
    writer.name("Hours")
    hoursAdapter.toJson(writer, value_.hours)
    writer.name("IsGalmeRoLocation")
    booleanAdapter.toJson(writer, value_.isGalmeRoLocation)
    writer.name("ItemID")
    stringAdapter.toJson(writer, value_.itemID)
    writer.name("KeyDetail")
    keyDetailAdapter.toJson(writer, value_.keyDetail)
    writer.name("Latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("LocationContactFax")
    stringAdapter.toJson(writer, value_.locationContactFax)
    writer.name("LocationContactPhone")
    stringAdapter.toJson(writer, value_.locationContactPhone)
    writer.name("LocationID")
    stringAdapter.toJson(writer, value_.locationID)
    writer.name("LocationTypes")
    locationTypesAdapter.toJson(writer, value_.locationTypes)
    writer.name("Longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Open24Hours")
    booleanAdapter.toJson(writer, value_.open24Hours)
    writer.name("OpenSchedulingDepartmentID")
    stringAdapter.toJson(writer, value_.openSchedulingDepartmentID)
    writer.name("PageURL")
    stringAdapter.toJson(writer, value_.pageURL)
    writer.name("PrimaryCallToAction")
    apiCallToActionAdapter.toJson(writer, value_.primaryCallToAction)
    writer.name("SecondaryCallToAction")
    apiCallToActionAdapter.toJson(writer, value_.secondaryCallToAction)
    // Uses the same lowercase key that fromJson reads, so the distance attached by
    // QueryLocationsResponse survives a round trip.
    writer.name("geoDistance")
    doubleAdapter.toJson(writer, value_.geoDistance)
    writer.endObject()
  }

  /**
   * Gives a readable name in error messages and logs; 54 is only the initial buffer capacity.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("LocationsFacetSearchMatchingItem").append(')') }
}
