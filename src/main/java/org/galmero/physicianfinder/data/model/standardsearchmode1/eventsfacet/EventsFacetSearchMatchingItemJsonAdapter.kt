/*
 * Converts the JSON object for one events-facet search item to and from
 * EventsFacetSearchMatchingItem using Moshi. Reading matches each property name against a fixed
 * option table, decodes the value with a delegate adapter for its type, and clears one bit in a
 * mask for each property seen. When all thirty properties are present, the primary constructor is
 * called directly. Otherwise the Kotlin synthetic defaults constructor is looked up once by
 * reflection, cached, and called with the mask so that absent properties take their declared
 * defaults. Writing emits all thirty names in the same fixed order.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.galmero.physicianfinder.data.model.apidata.GlobalSearchCard

/**
 * The Moshi instance is used only here, at construction, to resolve the delegate adapters; apart
 * from the cached constructor, the adapter keeps no other state.
 */
class EventsFacetSearchMatchingItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventsFacetSearchMatchingItem>() {

  /**
   * Holds the reflectively found defaults constructor. It is volatile so that a lookup done on one
   * thread is visible to others; if two threads race, each looks it up, and either stored result
   * works because both describe the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<EventsFacetSearchMatchingItem>? = null

  /**
   * A name's position here is the index selectName returns and the bit fromJson clears, so this
   * order must stay aligned with the when branches and the bit values: "Address1" is 0 and bit
   * 0x1, and "WorkingHours" is 29 and bit 0x20000000. Names match exactly, case included.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Address1", "Address2",
      "CancellationPolicyDescription", "CancellationPolicyTitle", "Category", "ContactLink",
      "ContactNumber", "ContentTaxonomyTags", "DateTimeLabel", "Description", "Distance", "End",
      "EventImage", "EventTitle", "EventTitleSubcopy", "FullAddress", "GlobalSearchCard", "ItemID",
      "Latitude", "Location", "LocationName", "LocationNameSubcopyOverride", "Longitude", "Price",
      "RegistrationFeesLabel", "RegistrationLink", "Start", "SubCategory", "Tags", "WorkingHours")

  /**
   * This single nullable String adapter is shared by every string property, both when reading and
   * when writing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address1")

  /**
   * Nested objects (contact link, event image, global search card, registration link) are decoded
   * by adapters resolved from the same Moshi instance, so whatever Moshi supplies for those types
   * applies here.
   */
  private val contactLinkAdapter: JsonAdapter<ContactLink?> =
      moshi.adapter(ContactLink::class.java, emptySet(), "contactLink")

  /**
   * ContentTaxonomyTags and SubCategory use this adapter; tagsAdapter below resolves the same
   * List<String> type and serves Tags and WorkingHours.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "contentTaxonomyTags")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null decodes to null for Distance,
   * Latitude and Longitude.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "distance")

  private val eventImageAdapter: JsonAdapter<EventImage?> =
      moshi.adapter(EventImage::class.java, emptySet(), "eventImage")

  private val globalSearchCardAdapter: JsonAdapter<GlobalSearchCard?> =
      moshi.adapter(GlobalSearchCard::class.java, emptySet(), "globalSearchCard")

  private val registrationLinkAdapter: JsonAdapter<RegistrationLink?> =
      moshi.adapter(RegistrationLink::class.java, emptySet(), "registrationLink")

  private val tagsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * 51 is only the builder's starting capacity, and it matches the result exactly: 21 characters
   * for the prefix, 29 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("EventsFacetSearchMatchingItem").append(')')
    }

  override fun fromJson(reader: JsonReader): EventsFacetSearchMatchingItem {
    // Each local starts as null, but its value only reaches the object as given if its bit is
    // cleared; otherwise the defaults constructor replaces it.
    var address1: String? = null
    var address2: String? = null
    var cancellationPolicyDescription: String? = null
    var cancellationPolicyTitle: String? = null
    var category: String? = null
    var contactLink: ContactLink? = null
    var contactNumber: String? = null
    var contentTaxonomyTags: List<String>? = null
    var dateTimeLabel: String? = null
    var description: String? = null
    var distance: Double? = null
    var end: String? = null
    var eventImage: EventImage? = null
    var eventTitle: String? = null
    var eventTitleSubcopy: String? = null
    var fullAddress: String? = null
    var globalSearchCard: GlobalSearchCard? = null
    var itemID: String? = null
    var latitude: Double? = null
    var location: String? = null
    var locationName: String? = null
    var locationNameSubcopyOverride: String? = null
    var longitude: Double? = null
    var price: String? = null
    var registrationFeesLabel: String? = null
    var registrationLink: RegistrationLink? = null
    var start: String? = null
    var subCategory: List<String>? = null
    var tags: List<String>? = null
    var workingHours: List<String>? = null
    // mask0 starts with all 32 bits set, and each branch clears its property's bit, so a bit still
    // set after the loop means that name never appeared. A property sent as explicit JSON null
    // still clears its bit, so it ends up null rather than taking its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the property's index in options, or -1 for a name that is not in the
      // table.
      when (reader.selectName(options)) {
        0 -> {
          // If a name repeats, the later value overwrites the earlier one; its bit is already
          // cleared, so the mask does not change.
          address1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          address2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          cancellationPolicyDescription = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          cancellationPolicyTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          category = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          contactLink = contactLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          contactNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          contentTaxonomyTags = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          dateTimeLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          distance = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          end = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          eventImage = eventImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          eventTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          eventTitleSubcopy = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          fullAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          globalSearchCard = globalSearchCardAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          itemID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          location = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          locationName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          locationNameSubcopyOverride = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          price = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          registrationFeesLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          registrationLink = registrationLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          start = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          subCategory = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          tags = tagsAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          workingHours = tagsAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the whole value, nested objects and arrays included, leaves
          // the reader at the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xc0000000.toInt() has only bits 30 and 31 set, and no branch touches those bits, so
    // equality holds exactly when bits 0 to 29 are all cleared, that is, when every one of the
    // thirty names appeared. Example: JSON holding only Address1 and ItemID leaves -1 with just
    // 0x1 and 0x20000 cleared, which is not equal, so the reflective branch runs.
    return if (mask0 == 0xc0000000.toInt()) {
      EventsFacetSearchMatchingItem(
          address1=address1,
          address2=address2,
          cancellationPolicyDescription=cancellationPolicyDescription,
          cancellationPolicyTitle=cancellationPolicyTitle,
          category=category,
          contactLink=contactLink,
          contactNumber=contactNumber,
          contentTaxonomyTags=contentTaxonomyTags,
          dateTimeLabel=dateTimeLabel,
          description=description,
          distance=distance,
          end=end,
          eventImage=eventImage,
          eventTitle=eventTitle,
          eventTitleSubcopy=eventTitleSubcopy,
          fullAddress=fullAddress,
          globalSearchCard=globalSearchCard,
          itemID=itemID,
          latitude=latitude,
          location=location,
          locationName=locationName,
          locationNameSubcopyOverride=locationNameSubcopyOverride,
          longitude=longitude,
          price=price,
          registrationFeesLabel=registrationFeesLabel,
          registrationLink=registrationLink,
          start=start,
          subCategory=subCategory,
          tags=tags,
          workingHours=workingHours)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventsFacetSearchMatchingItem> = this.constructorRef ?:
          EventsFacetSearchMatchingItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          ContactLink::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, Double::class.javaObjectType, String::class.java,
          EventImage::class.java, String::class.java, String::class.java, String::class.java,
          GlobalSearchCard::class.java, String::class.java, Double::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
          String::class.java, String::class.java, RegistrationLink::class.java, String::class.java,
          List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor is resolved by the first call that lacks a property, then reused from
      // constructorRef; its parameter types must match the primary constructor's order, or
      // getDeclaredConstructor throws NoSuchMethodException. The arguments are the thirty values
      // in declaration order, then mask0, where a set bit tells the constructor to use that
      // parameter's default, then null for the marker slot. In the Address1 and ItemID example,
      // only those two arguments are kept; the other 28 take defaults.
      localConstructor.newInstance(
          address1,
          address2,
          cancellationPolicyDescription,
          cancellationPolicyTitle,
          category,
          contactLink,
          contactNumber,
          contentTaxonomyTags,
          dateTimeLabel,
          description,
          distance,
          end,
          eventImage,
          eventTitle,
          eventTitleSubcopy,
          fullAddress,
          globalSearchCard,
          itemID,
          latitude,
          location,
          locationName,
          locationNameSubcopyOverride,
          longitude,
          price,
          registrationFeesLabel,
          registrationLink,
          start,
          subCategory,
          tags,
          workingHours,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is handed to its adapter, null ones included, in the same order as options and
   * using the same adapters as reading.
   */
  override fun toJson(writer: JsonWriter, value: EventsFacetSearchMatchingItem?) {
    // A null item is rejected here rather than written as JSON null; writing nullable items needs
    // the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Address1")
    stringAdapter.toJson(writer, value.address1)
    writer.name("Address2")
    stringAdapter.toJson(writer, value.address2)
    writer.name("CancellationPolicyDescription")
    stringAdapter.toJson(writer, value.cancellationPolicyDescription)
    writer.name("CancellationPolicyTitle")
    stringAdapter.toJson(writer, value.cancellationPolicyTitle)
    writer.name("Category")
    stringAdapter.toJson(writer, value.category)
    writer.name("ContactLink")
    contactLinkAdapter.toJson(writer, value.contactLink)
    writer.name("ContactNumber")
    stringAdapter.toJson(writer, value.contactNumber)
    writer.name("ContentTaxonomyTags")
    listOfStringAdapter.toJson(writer, value.contentTaxonomyTags)
    writer.name("DateTimeLabel")
    stringAdapter.toJson(writer, value.dateTimeLabel)
    writer.name("Description")
    stringAdapter.toJson(writer, value.description)
    writer.name("Distance")
    doubleAdapter.toJson(writer, value.distance)
    writer.name("End")
    stringAdapter.toJson(writer, value.end)
    writer.name("EventImage")
    eventImageAdapter.toJson(writer, value.eventImage)
    writer.name("EventTitle")
    stringAdapter.toJson(writer, value.eventTitle)
    writer.name("EventTitleSubcopy")
    stringAdapter.toJson(writer, value.eventTitleSubcopy)
    writer.name("FullAddress")
    stringAdapter.toJson(writer, value.fullAddress)
    writer.name("GlobalSearchCard")
    globalSearchCardAdapter.toJson(writer, value.globalSearchCard)
    writer.name("ItemID")
    stringAdapter.toJson(writer, value.itemID)
    writer.name("Latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("Location")
    stringAdapter.toJson(writer, value.location)
    writer.name("LocationName")
    stringAdapter.toJson(writer, value.locationName)
    writer.name("LocationNameSubcopyOverride")
    stringAdapter.toJson(writer, value.locationNameSubcopyOverride)
    writer.name("Longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("Price")
    stringAdapter.toJson(writer, value.price)
    writer.name("RegistrationFeesLabel")
    stringAdapter.toJson(writer, value.registrationFeesLabel)
    writer.name("RegistrationLink")
    registrationLinkAdapter.toJson(writer, value.registrationLink)
    writer.name("Start")
    stringAdapter.toJson(writer, value.start)
    writer.name("SubCategory")
    listOfStringAdapter.toJson(writer, value.subCategory)
    writer.name("Tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("WorkingHours")
    tagsAdapter.toJson(writer, value.workingHours)
    writer.endObject()
  }
}
