/*
 * Converts between JSON objects with 46 capitalized keys and CalendarEventDetailsResult instances,
 * using Moshi's streaming reader and writer. Reading fills one local per key and records which
 * keys appeared in two int bitmasks. If every key was seen, it calls the primary constructor
 * directly. Otherwise it calls a reflectively found constructor that also takes the masks, cached
 * in constructorRef. Writing emits every property under its key, in the same order as the options
 * table, through adapters resolved once from the Moshi instance and shared by all properties of
 * the same type.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet.ContactLink
import java.lang.reflect.Constructor

class CalendarEventDetailsResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalendarEventDetailsResult>() {
  /**
   * Position in this list is the index selectName returns, so each when branch in fromJson must
   * use the same number and mask bit as its key's position here. For example, "Price" is entry 32,
   * the first one that maps to mask1. Adding or reordering a key means shifting the branches, the
   * mask constants and the full-house check together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Address1",
      "Address2", "CancellationPolicyDescription", "CancellationPolicyTitle",
      "Category", "ContactLink", "ContactLinkLabel", "ContactLinkUrl", "ContactNumber",
      "DateTimeLabel", "Description", "Distance", "End", "EventDetailUrl", "EventID",
      "EventTitle", "EventTitleSubcopy", "FullAddress", "Image", "Latitude",
      "Longitude", "Location", "LocationAddressOverride", "LocationName",
      "LocationNameOverride", "LocationNameSubcopyOverride", "PageURL", "ParentAddress1",
      "ParentAddress2", "ParentLocationAddressOverride", "ParentLocationName",
      "ParentLocationNameSubcopyOverride", "Price", "RegistrationFeesLabel",
      "RegistrationLinkUrl", "SelectedDistance", "Start", "SubCategory", "Tags", "WorkingStatus",
      "ManualAddressDescriptionOverride", "ParentManualAddressDescriptionOverride",
      "ParentTemplateID", "RefundPolicyDescription", "RefundPolicyTitle", "RegistrationLinkLabel")

  /**
   * One instance serves every String property, both for reading and for writing. The trailing name
   * only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address1")

  private val contactLinkAdapter: JsonAdapter<ContactLink> = moshi.adapter(ContactLink::class.java,
      emptySet(), "contactLink")

  /**
   * Uses the boxed Double class so the adapter's type matches the nullable Double properties. It
   * is shared by Distance, Latitude, Longitude and SelectedDistance.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "distance")

  /**
   * Built from a parameterized List<String> type so Moshi resolves an element-aware list adapter.
   * Only SubCategory uses it.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "subCategory")

  /**
   * Starts null and is filled on the first read that lacks some key. Volatile makes a stored
   * Constructor visible to other threads. Two threads racing here may each look it up, and each
   * stores an equivalent object.
   */
  @Volatile
  private var constructorRef: Constructor<CalendarEventDetailsResult>? = null

  /**
   * Reads one JSON object and builds the result. Keys may arrive in any order, and unknown keys
   * are skipped. A repeated key overwrites the earlier value, and its bit is already cleared. A
   * key that appears at all counts as supplied, even if its value is null, so it will not fall
   * back to a default.
   */
  override fun fromJson(reader: JsonReader): CalendarEventDetailsResult {
    var address1: String? = null
    var address2: String? = null
    var cancellationPolicyDescription: String? = null
    var cancellationPolicyTitle: String? = null
    var category: String? = null
    var contactLink: ContactLink? = null
    var contactLinkLabel: String? = null
    var contactLinkUrl: String? = null
    var contactNumber: String? = null
    var dateTimeLabel: String? = null
    var description: String? = null
    var distance: Double? = null
    var end: String? = null
    var eventDetailUrl: String? = null
    var eventID: String? = null
    var eventTitle: String? = null
    var eventTitleSubcopy: String? = null
    var fullAddress: String? = null
    var image: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var location: String? = null
    var locationAddressOverride: String? = null
    var locationName: String? = null
    var locationNameOverride: String? = null
    var locationNameSubcopyOverride: String? = null
    var pageURL: String? = null
    var parentAddress1: String? = null
    var parentAddress2: String? = null
    var parentLocationAddressOverride: String? = null
    var parentLocationName: String? = null
    var parentLocationNameSubcopyOverride: String? = null
    var price: String? = null
    var registrationFeesLabel: String? = null
    var registrationLinkUrl: String? = null
    var selectedDistance: Double? = null
    var start: String? = null
    var subCategory: List<String>? = null
    var tags: String? = null
    var workingStatus: String? = null
    var manualAddressDescriptionOverride: String? = null
    var parentManualAddressDescriptionOverride: String? = null
    var parentTemplateID: String? = null
    var refundPolicyDescription: String? = null
    var refundPolicyTitle: String? = null
    var registrationLinkLabel: String? = null
    // Bit i of mask0 stands for option i (0 to 31), and bit i of mask1 for option 32+i (32 to 45).
    // Starting at -1 marks every property as absent. Each branch clears its bit once the key is
    // read.
    var mask0 = -1
    var mask1 = -1
    // Throws if the next token is not an object start. The matching endObject runs only after
    // every name/value pair is consumed.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the upcoming name against the prebuilt options table. It returns the
      // index, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be skipped so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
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
          contactLinkLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          contactLinkUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          contactNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          dateTimeLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          // Distance, Latitude, Longitude and SelectedDistance go through the boxed Double
          // adapter, so a missing key leaves the local null until the constructor decides.
          distance = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          end = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          eventDetailUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          eventID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          eventTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          eventTitleSubcopy = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          fullAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          location = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          locationAddressOverride = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          locationName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          locationNameOverride = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          locationNameSubcopyOverride = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          pageURL = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          parentAddress1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          parentAddress2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          parentLocationAddressOverride = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          parentLocationName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          parentLocationNameSubcopyOverride = stringAdapter.fromJson(reader)
          // Bit 31 is the sign bit. 0x7fffffff is its inverse written directly, because 0x80000000
          // does not fit an Int literal in Kotlin. After this, mask0 can reach 0 when all 32 first
          // keys were present.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          // Index 32 and above spill into mask1, starting again at bit 0 (Price is bit 0,
          // RegistrationLinkLabel is bit 13).
          price = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x1.inv()
        }
        33 -> {
          registrationFeesLabel = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x2.inv()
        }
        34 -> {
          registrationLinkUrl = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x4.inv()
        }
        35 -> {
          selectedDistance = doubleAdapter.fromJson(reader)
          mask1 = mask1 and 0x8.inv()
        }
        36 -> {
          start = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          // SubCategory is the only list-valued property, and it is read as a whole array in one
          // call.
          subCategory = listOfStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x20.inv()
        }
        38 -> {
          tags = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x40.inv()
        }
        39 -> {
          workingStatus = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x80.inv()
        }
        40 -> {
          manualAddressDescriptionOverride = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x100.inv()
        }
        41 -> {
          parentManualAddressDescriptionOverride = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x200.inv()
        }
        42 -> {
          parentTemplateID = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x400.inv()
        }
        43 -> {
          refundPolicyDescription = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x800.inv()
        }
        44 -> {
          refundPolicyTitle = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x1000.inv()
        }
        45 -> {
          registrationLinkLabel = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x2000.inv()
        }
      }
    }
    reader.endObject()
    // Checks the case where every key was present. mask0 must have all 32 bits cleared, and mask1
    // must have only bits 0 to 13 cleared; its upper 18 bits stay set, which gives -0x4000
    // (0xFFFFC000). Example: an object with only "EventID" and "Price" leaves mask0 = 0xFFFFBFFF
    // and mask1 = 0xFFFFFFFE, so it falls through to the reflective path.
    if (mask0 == 0 && mask1 == -0x4000) {
      return CalendarEventDetailsResult(
          address1 = address1,
          address2 = address2,
          cancellationPolicyDescription = cancellationPolicyDescription,
          cancellationPolicyTitle = cancellationPolicyTitle,
          category = category,
          contactLink = contactLink,
          contactLinkLabel = contactLinkLabel,
          contactLinkUrl = contactLinkUrl,
          contactNumber = contactNumber,
          dateTimeLabel = dateTimeLabel,
          description = description,
          distance = distance,
          end = end,
          eventDetailUrl = eventDetailUrl,
          eventID = eventID,
          eventTitle = eventTitle,
          eventTitleSubcopy = eventTitleSubcopy,
          fullAddress = fullAddress,
          image = image,
          latitude = latitude,
          longitude = longitude,
          location = location,
          locationAddressOverride = locationAddressOverride,
          locationName = locationName,
          locationNameOverride = locationNameOverride,
          locationNameSubcopyOverride = locationNameSubcopyOverride,
          pageURL = pageURL,
          parentAddress1 = parentAddress1,
          parentAddress2 = parentAddress2,
          parentLocationAddressOverride = parentLocationAddressOverride,
          parentLocationName = parentLocationName,
          parentLocationNameSubcopyOverride = parentLocationNameSubcopyOverride,
          price = price,
          registrationFeesLabel = registrationFeesLabel,
          registrationLinkUrl = registrationLinkUrl,
          selectedDistance = selectedDistance,
          start = start,
          subCategory = subCategory,
          tags = tags,
          workingStatus = workingStatus,
          manualAddressDescriptionOverride = manualAddressDescriptionOverride,
          parentManualAddressDescriptionOverride = parentManualAddressDescriptionOverride,
          parentTemplateID = parentTemplateID,
          refundPolicyDescription = refundPolicyDescription,
          refundPolicyTitle = refundPolicyTitle,
          registrationLinkLabel = registrationLinkLabel
      )
    }
    // Copies the volatile field into a local so the null check and the later use see the same
    // value.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // Looks up the constructor whose parameter list is the 46 property types, in declaration
      // order, followed by two Ints and the marker class. In Kotlin's default-argument convention,
      // each set bit in those Ints tells the constructor to use a parameter's declared default
      // instead of the passed value. The types here must stay in step with the property list, or
      // the lookup throws NoSuchMethodException.
      localConstructor = CalendarEventDetailsResult::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          ContactLink::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Double::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Double::class.javaObjectType, String::class.java, List::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Caching avoids repeating the reflective lookup on every partial object.
      this.constructorRef = localConstructor
    }
    // The values of absent keys are still passed (as null), but the constructor ignores any
    // parameter whose bit is set. The trailing null fills the marker parameter.
    return localConstructor.newInstance(address1, address2, cancellationPolicyDescription,
        cancellationPolicyTitle, category, contactLink, contactLinkLabel, contactLinkUrl,
        contactNumber, dateTimeLabel, description, distance, end, eventDetailUrl, eventID,
        eventTitle, eventTitleSubcopy, fullAddress, image, latitude, longitude, location,
        locationAddressOverride, locationName, locationNameOverride, locationNameSubcopyOverride,
        pageURL, parentAddress1, parentAddress2, parentLocationAddressOverride, parentLocationName,
        parentLocationNameSubcopyOverride, price, registrationFeesLabel, registrationLinkUrl,
        selectedDistance, start, subCategory, tags, workingStatus,
        manualAddressDescriptionOverride, parentManualAddressDescriptionOverride, parentTemplateID,
        refundPolicyDescription, refundPolicyTitle, registrationLinkLabel, mask0, mask1, null)
  }

  /**
   * Refuses null instead of writing a JSON null. Callers that need null support must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CalendarEventDetailsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 46 keys unconditionally, including those whose property is null, using the same
    // names as the options table so written output can be read back by fromJson.
    writer.beginObject()
    writer.name("Address1")
    this.stringAdapter.toJson(writer, value_.address1)
    writer.name("Address2")
    this.stringAdapter.toJson(writer, value_.address2)
    writer.name("CancellationPolicyDescription")
    this.stringAdapter.toJson(writer, value_.cancellationPolicyDescription)
    writer.name("CancellationPolicyTitle")
    this.stringAdapter.toJson(writer, value_.cancellationPolicyTitle)
    writer.name("Category")
    this.stringAdapter.toJson(writer, value_.category)
    writer.name("ContactLink")
    this.contactLinkAdapter.toJson(writer, value_.contactLink)
    writer.name("ContactLinkLabel")
    this.stringAdapter.toJson(writer, value_.contactLinkLabel)
    writer.name("ContactLinkUrl")
    this.stringAdapter.toJson(writer, value_.contactLinkUrl)
    writer.name("ContactNumber")
    this.stringAdapter.toJson(writer, value_.contactNumber)
    writer.name("DateTimeLabel")
    this.stringAdapter.toJson(writer, value_.dateTimeLabel)
    writer.name("Description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("Distance")
    this.doubleAdapter.toJson(writer, value_.distance)
    writer.name("End")
    this.stringAdapter.toJson(writer, value_.end)
    writer.name("EventDetailUrl")
    this.stringAdapter.toJson(writer, value_.eventDetailUrl)
    writer.name("EventID")
    this.stringAdapter.toJson(writer, value_.eventID)
    writer.name("EventTitle")
    this.stringAdapter.toJson(writer, value_.eventTitle)
    writer.name("EventTitleSubcopy")
    this.stringAdapter.toJson(writer, value_.eventTitleSubcopy)
    writer.name("FullAddress")
    this.stringAdapter.toJson(writer, value_.fullAddress)
    writer.name("Image")
    this.stringAdapter.toJson(writer, value_.image)
    writer.name("Latitude")
    this.doubleAdapter.toJson(writer, value_.latitude)
    writer.name("Longitude")
    this.doubleAdapter.toJson(writer, value_.longitude)
    writer.name("Location")
    this.stringAdapter.toJson(writer, value_.location)
    writer.name("LocationAddressOverride")
    this.stringAdapter.toJson(writer, value_.locationAddressOverride)
    writer.name("LocationName")
    this.stringAdapter.toJson(writer, value_.locationName)
    writer.name("LocationNameOverride")
    this.stringAdapter.toJson(writer, value_.locationNameOverride)
    writer.name("LocationNameSubcopyOverride")
    this.stringAdapter.toJson(writer, value_.locationNameSubcopyOverride)
    writer.name("PageURL")
    this.stringAdapter.toJson(writer, value_.pageURL)
    writer.name("ParentAddress1")
    this.stringAdapter.toJson(writer, value_.parentAddress1)
    writer.name("ParentAddress2")
    this.stringAdapter.toJson(writer, value_.parentAddress2)
    writer.name("ParentLocationAddressOverride")
    this.stringAdapter.toJson(writer, value_.parentLocationAddressOverride)
    writer.name("ParentLocationName")
    this.stringAdapter.toJson(writer, value_.parentLocationName)
    writer.name("ParentLocationNameSubcopyOverride")
    this.stringAdapter.toJson(writer, value_.parentLocationNameSubcopyOverride)
    writer.name("Price")
    this.stringAdapter.toJson(writer, value_.price)
    writer.name("RegistrationFeesLabel")
    this.stringAdapter.toJson(writer, value_.registrationFeesLabel)
    writer.name("RegistrationLinkUrl")
    this.stringAdapter.toJson(writer, value_.registrationLinkUrl)
    writer.name("SelectedDistance")
    this.doubleAdapter.toJson(writer, value_.selectedDistance)
    writer.name("Start")
    this.stringAdapter.toJson(writer, value_.start)
    writer.name("SubCategory")
    this.listOfStringAdapter.toJson(writer, value_.subCategory)
    writer.name("Tags")
    this.stringAdapter.toJson(writer, value_.tags)
    writer.name("WorkingStatus")
    this.stringAdapter.toJson(writer, value_.workingStatus)
    writer.name("ManualAddressDescriptionOverride")
    this.stringAdapter.toJson(writer, value_.manualAddressDescriptionOverride)
    writer.name("ParentManualAddressDescriptionOverride")
    this.stringAdapter.toJson(writer, value_.parentManualAddressDescriptionOverride)
    writer.name("ParentTemplateID")
    this.stringAdapter.toJson(writer, value_.parentTemplateID)
    writer.name("RefundPolicyDescription")
    this.stringAdapter.toJson(writer, value_.refundPolicyDescription)
    writer.name("RefundPolicyTitle")
    this.stringAdapter.toJson(writer, value_.refundPolicyTitle)
    writer.name("RegistrationLinkLabel")
    this.stringAdapter.toJson(writer, value_.registrationLinkLabel)
    writer.endObject()
  }

  /**
   * Pre-sizes the builder to 48 characters. The text only identifies the adapter in logs and error
   * messages.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CalendarEventDetailsResult").append(')')
    }
}
