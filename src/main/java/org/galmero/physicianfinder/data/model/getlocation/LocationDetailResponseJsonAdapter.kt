/*
 * Converts between a JSON object and LocationDetailResponse with Moshi, reading and writing 71
 * named keys. fromJson walks the object once and matches each name against the options table. It
 * decodes the value with the delegate adapter for that key's type, and clears one bit in three Int
 * masks to record that the key appeared. When every key appeared, the primary constructor is
 * called directly; otherwise a reflective constructor that also takes the masks is looked up once,
 * kept in constructorRef, and lets absent properties take their Kotlin defaults. toJson writes
 * every property back under the same names and in the same order.
 */
package org.galmero.physicianfinder.data.model.getlocation

import org.galmero.physicianfinder.data.model.getphysician.Article
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to build its delegate adapters during construction and keeps no
 * reference to it, so every adapter lookup happens once per instance rather than per read.
 */
class LocationDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationDetailResponse>() {
  /**
   * The position of each name here is the key index used throughout the class. selectName returns
   * it, it picks the branch in fromJson, index i maps to bit i mod 32 of mask i/32, and it is also
   * parameter i of the defaults constructor. Inserting or reordering a name without renumbering
   * the branches, bit values and constructor types would send values to the wrong properties. For
   * example "locationID" is index 29, so it fills locationID and clears bit 29 of mask0.
   */
  private val options: 
      JsonReader.Options = JsonReader.Options.of("address",
      "address2", "addressLabel", "articlePublishText", "articlemoreText", "articles", "awards",
      "bookNow", "closeLabel", "contactLabel", "contactNumbers", "departmentDirectory",
      "departmentName", "description", "educationLabel", "getDirections", "getDirectionsText",
      "heroImage", "hospitalPhoneNumberText", "information", "isPracticeType", "isGalmeRoLocation",
      "learnmore", "listOfPhysician", "locationArticleHeader", "locationAwardsHeader",
      "locationAwardsText", "locationEventsHeader", "locationHospitalHeader", "locationID",
      "locationImage", "locationLatitude", "locationLongitude", "locationName",
      "locationNewsHeader", "locationServiceHeader", "locationTypes", "name",
      "noUpcomingLocationEventsText", "officelocationLabel", "pageURL", "physicianHeader",
      "practiceInfoHeader", "ratingImage", "ratingLabel", "seemoreResults", "services",
      "specialitiesLabel", "specialties", "tabAbout", "tabAwards", "tabEmergencyRoom",
      "tabEmergencyRoomText", "tabEventsText", "tabInfoText", "tabNewsText", "tabPhysician",
      "tabPublication", "tabServiceText", "tabUrgentCare", "tabUrgentCareText", "title",
      "togglePatientScheduling", "viewAllTime", "viewMoreText", "workingHours",
      "workingHoursLabel", "wayfindingUrl", "wayfindingId", "temporaryClosingUntil",
      "holidayHours")

  /**
   * One shared instance reads and writes every String-typed key, not only address; the trailing
   * name only describes the lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Types.newParameterizedType builds List<Article> as a runtime type so Moshi can pick an adapter
   * for the element type, which a plain List class object cannot carry.
   */
  private val articlesAdapter: JsonAdapter<List<Article>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet(),
      "articles")

  private val awardsAdapter: JsonAdapter<List<Award>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Award::class.java), emptySet(),
      "awards")

  private val contactNumbersAdapter: JsonAdapter<ContactNumbers> =
      moshi.adapter(ContactNumbers::class.java, emptySet(), "contactNumbers")

  private val departmentDirectoryAdapter: JsonAdapter<List<DepartmentDirectory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DepartmentDirectory::class.java),
      emptySet(), "departmentDirectory")

  private val informationAdapter: JsonAdapter<List<Information>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Information::class.java),
      emptySet(), "information")

  /**
   * The boxed Boolean type is used so that a JSON null or an absent key can be held as null. The
   * same instance is shared by isPracticeType, isGalmeRoLocation and togglePatientScheduling.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPracticeType")

  private val listOfPhysicianAdapter: JsonAdapter<List<OfPhysician>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OfPhysician::class.java),
      emptySet(), "listOfPhysician")

  /**
   * Although the property and this field are plural, the JSON key this adapter serves is the
   * singular "locationImage" at options index 30, in both fromJson and toJson.
   */
  private val locationImagesAdapter: JsonAdapter<List<LocationImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocationImage::class.java),
      emptySet(), "locationImages")

  /**
   * Boxed Double so a missing or null coordinate can stay null; locationLatitude and
   * locationLongitude both go through this one instance.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "locationLatitude")

  private val locationTypesAdapter: JsonAdapter<List<LocationType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocationType::class.java),
      emptySet(), "locationTypes")

  private val servicesAdapter: JsonAdapter<List<Service>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Service::class.java), emptySet(),
      "services")

  private val specialtiesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "specialties")

  private val workingHoursAdapter: JsonAdapter<WorkingHours> =
      moshi.adapter(WorkingHours::class.java, emptySet(), "workingHours")

  /**
   * Holiday hours are a flat JSON object whose values are strings; a nested object or array as a
   * value makes the map's value adapter throw and aborts the whole read.
   */
  private val holidayHoursAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "holidayHours")

  @Volatile
  private var constructorRef: Constructor<LocationDetailResponse>? = null

  /**
   * 44 is only the starting capacity of the builder; the text is fixed and does not depend on any
   * value.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LocationDetailResponse").append(')')
  }

  /**
   * Reads one JSON object into a LocationDetailResponse, tracking which of the 71 known keys were
   * present so that absent ones can fall back to the class's defaults instead of null.
   */
  override fun fromJson(reader: JsonReader): LocationDetailResponse {
    // Every property starts as null and stays null unless its key is read. A key sent as JSON null
    // also leaves null here but still counts as present, so it is passed as null rather than
    // replaced by a default.
    var address: String? = null
    var address2: String? = null
    var addressLabel: String? = null
    var articlePublishText: String? = null
    var articlemoreText: String? = null
    var articles: List<Article>? = null
    var awards: List<Award>? = null
    var bookNow: String? = null
    var closeLabel: String? = null
    var contactLabel: String? = null
    var contactNumbers: ContactNumbers? = null
    var departmentDirectory: List<DepartmentDirectory>? = null
    var departmentName: String? = null
    var description: String? = null
    var educationLabel: String? = null
    var getDirections: String? = null
    var getDirectionsText: String? = null
    var heroImage: String? = null
    var hospitalPhoneNumberText: String? = null
    var information: List<Information>? = null
    var isPracticeType: Boolean? = null
    var isGalmeRoLocation: Boolean? = null
    var learnmore: String? = null
    var listOfPhysician: List<OfPhysician>? = null
    var locationArticleHeader: String? = null
    var locationAwardsHeader: String? = null
    var locationAwardsText: String? = null
    var locationEventsHeader: String? = null
    var locationHospitalHeader: String? = null
    var locationID: String? = null
    var locationImages: List<LocationImage>? = null
    var locationLatitude: Double? = null
    var locationLongitude: Double? = null
    var locationName: String? = null
    var locationNewsHeader: String? = null
    var locationServiceHeader: String? = null
    var locationTypes: List<LocationType>? = null
    var name: String? = null
    var noUpcomingLocationEventsText: String? = null
    var officelocationLabel: String? = null
    var pageURL: String? = null
    var physicianHeader: String? = null
    var practiceInfoHeader: String? = null
    var ratingImage: String? = null
    var ratingLabel: String? = null
    var seemoreResults: String? = null
    var services: List<Service>? = null
    var specialitiesLabel: String? = null
    var specialties: List<String>? = null
    var tabAbout: String? = null
    var tabAwards: String? = null
    var tabEmergencyRoom: String? = null
    var tabEmergencyRoomText: String? = null
    var tabEventsText: String? = null
    var tabInfoText: String? = null
    var tabNewsText: String? = null
    var tabPhysician: String? = null
    var tabPublication: String? = null
    var tabServiceText: String? = null
    var tabUrgentCare: String? = null
    var tabUrgentCareText: String? = null
    var title: String? = null
    var togglePatientScheduling: Boolean? = null
    var viewAllTime: String? = null
    var viewMoreText: String? = null
    var workingHours: WorkingHours? = null
    var workingHoursLabel: String? = null
    var wayfindingUrl: String? = null
    var wayfindingId: String? = null
    var temporaryClosingUntil: String? = null
    var holidayHours: Map<String, String>? = null
    // All 32 bits start set and each seen key clears one, so any bit still set at the end marks a
    // key that never appeared. mask0 covers indexes 0–31, mask1 indexes 32–63, and mask2 indexes
    // 64–70 in its low seven bits. Example: if only address and holidayHours are read, mask0 ends
    // as 0xfffffffe and mask2 as 0xffffffbf.
    var mask0 = -1
    var mask1 = -1
    var mask2 = -1
    // Fails before anything is read if the current value is not a JSON object.
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again, so the last value wins and the mask bit, already
      // cleared, stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so keys
          // outside options do not stop parsing.
          reader.skipValue()
        }
        // Index 0 clears bit 0: 0xfffffffe is all ones except that bit. The .toInt() is needed
        // because hex literals above Int.MAX_VALUE are Long in Kotlin, and toInt keeps the same 32
        // bits.
        0 -> {
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          address2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          addressLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          articlePublishText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          articlemoreText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // The whole array is decoded here; one element the Article adapter cannot read throws
          // and aborts the entire response, not only this list.
          articles = articlesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          awards = awardsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          bookNow = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          closeLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          contactLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // A single nested object rather than a list; index 10 clears bit 10, shown as
          // 0xfffffbff.
          contactNumbers = contactNumbersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          departmentDirectory = departmentDirectoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          departmentName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          educationLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          getDirections = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          getDirectionsText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          heroImage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          hospitalPhoneNumberText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          // Index 19 clears bit 19 of mask0; the pattern holds for every branch, one bit per
          // index.
          information = informationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          isPracticeType = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          isGalmeRoLocation = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          learnmore = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          listOfPhysician = listOfPhysicianAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          locationArticleHeader = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          locationAwardsHeader = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          locationAwardsText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          locationEventsHeader = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          locationHospitalHeader = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          locationID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          // Here the JSON key is "locationImage", yet the value goes into locationImages and
          // clears bit 30.
          locationImages = locationImagesAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          locationLatitude = doubleAdapter.fromJson(reader)
          // Bit 31 is the sign bit, so clearing it is 0x7fffffff, which already fits in Int and
          // needs no .toInt(). After this branch mask0 can reach 0, which requires indexes 0–31 to
          // all have been seen.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          locationLongitude = doubleAdapter.fromJson(reader)
          // From index 32 the bits move to mask1 and restart at bit 0, so locationLongitude clears
          // bit 0 of mask1, not bit 32.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          locationName = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          locationNewsHeader = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          locationServiceHeader = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          locationTypes = locationTypesAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          name = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          noUpcomingLocationEventsText = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          officelocationLabel = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          pageURL = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          physicianHeader = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          practiceInfoHeader = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          ratingImage = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          ratingLabel = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          seemoreResults = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          services = servicesAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          specialitiesLabel = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          // A list of plain strings; Moshi's string reading also accepts a JSON number as an
          // element, turning it into its text.
          specialties = specialtiesAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          tabAbout = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          tabAwards = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          tabEmergencyRoom = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          tabEmergencyRoomText = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          tabEventsText = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          tabInfoText = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          tabNewsText = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          tabPhysician = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          tabPublication = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          tabServiceText = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          tabUrgentCare = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          tabUrgentCareText = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          title = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          togglePatientScheduling = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          viewAllTime = stringAdapter.fromJson(reader)
          // Index 63 is bit 31 of mask1, the last bit that mask holds.
          mask1 = mask1 and 0x7fffffff
        }
        64 -> {
          viewMoreText = stringAdapter.fromJson(reader)
          // Index 64 starts mask2 at bit 0.
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          // Index 65 clears bit 1 of mask2.
          workingHours = workingHoursAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        66 -> {
          workingHoursLabel = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
        67 -> {
          wayfindingUrl = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffff7.toInt()
        }
        68 -> {
          wayfindingId = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffef.toInt()
        }
        69 -> {
          temporaryClosingUntil = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffdf.toInt()
        }
        70 -> {
          holidayHours = holidayHoursAdapter.fromJson(reader)
          // Index 70 is the last key and clears bit 6 of mask2, the highest bit the final check
          // looks at.
          mask2 = mask2 and 0xffffffbf.toInt()
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace so the reader is left after this object for whatever reads next.
    reader.endObject()
    // 0xffffff80 is mask2 with bits 0–6 cleared and bits 7–31 still set, since no keys map to
    // those bits. Example: a response missing only holidayHours leaves mask2 at 0xffffffc0, so the
    // test fails and the defaults path below runs.
    if (mask0 == 0 && mask1 == 0 && mask2 == 0xffffff80.toInt()) {
      // Every key was present, so every argument is an explicit value, possibly null, and no
      // reflection is needed.
      return LocationDetailResponse(
        address = address,
        address2 = address2,
        addressLabel = addressLabel,
        articlePublishText = articlePublishText,
        articlemoreText = articlemoreText,
        articles = articles,
        awards = awards,
        bookNow = bookNow,
        closeLabel = closeLabel,
        contactLabel = contactLabel,
        contactNumbers = contactNumbers,
        departmentDirectory = departmentDirectory,
        departmentName = departmentName,
        description = description,
        educationLabel = educationLabel,
        getDirections = getDirections,
        getDirectionsText = getDirectionsText,
        heroImage = heroImage,
        hospitalPhoneNumberText = hospitalPhoneNumberText,
        information = information,
        isPracticeType = isPracticeType,
        isGalmeRoLocation = isGalmeRoLocation,
        learnmore = learnmore,
        listOfPhysician = listOfPhysician,
        locationArticleHeader = locationArticleHeader,
        locationAwardsHeader = locationAwardsHeader,
        locationAwardsText = locationAwardsText,
        locationEventsHeader = locationEventsHeader,
        locationHospitalHeader = locationHospitalHeader,
        locationID = locationID,
        locationImages = locationImages,
        locationLatitude = locationLatitude,
        locationLongitude = locationLongitude,
        locationName = locationName,
        locationNewsHeader = locationNewsHeader,
        locationServiceHeader = locationServiceHeader,
        locationTypes = locationTypes,
        name = name,
        noUpcomingLocationEventsText = noUpcomingLocationEventsText,
        officelocationLabel = officelocationLabel,
        pageURL = pageURL,
        physicianHeader = physicianHeader,
        practiceInfoHeader = practiceInfoHeader,
        ratingImage = ratingImage,
        ratingLabel = ratingLabel,
        seemoreResults = seemoreResults,
        services = services,
        specialitiesLabel = specialitiesLabel,
        specialties = specialties,
        tabAbout = tabAbout,
        tabAwards = tabAwards,
        tabEmergencyRoom = tabEmergencyRoom,
        tabEmergencyRoomText = tabEmergencyRoomText,
        tabEventsText = tabEventsText,
        tabInfoText = tabInfoText,
        tabNewsText = tabNewsText,
        tabPhysician = tabPhysician,
        tabPublication = tabPublication,
        tabServiceText = tabServiceText,
        tabUrgentCare = tabUrgentCare,
        tabUrgentCareText = tabUrgentCareText,
        title = title,
        togglePatientScheduling = togglePatientScheduling,
        viewAllTime = viewAllTime,
        viewMoreText = viewMoreText,
        workingHours = workingHours,
        workingHoursLabel = workingHoursLabel,
        wayfindingUrl = wayfindingUrl,
        wayfindingId = wayfindingId,
        temporaryClosingUntil = temporaryClosingUntil,
        holidayHours = holidayHours
      )
    }
    // The parameter types must match LocationDetailResponse's constructor parameters in
    // declaration order, followed by three Int masks and the marker class. That is the shape of
    // the constructor Kotlin provides for default arguments. Adding, removing, reordering or
    // retyping a property without updating this list makes getDeclaredConstructor throw
    // NoSuchMethodException at runtime.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<LocationDetailResponse> =
        this.constructorRef ?:
        LocationDetailResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java
        , String::class.java, String::class.java, String::class.java, List::class.java,
        List::class.java, String::class.java, String::class.java, String::class.java,
        ContactNumbers::class.java, List::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, List::class.java, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, String::class.java, List::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, List::class.java, Double::class.javaObjectType,
        Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        List::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, List::class.java, String::class.java,
        List::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
        String::class.java,
        WorkingHours::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Map::class.java, Int::class.javaPrimitiveType, 
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Passes all 71 values, then the masks, then null in the marker slot. For each parameter whose
    // mask bit is still set, the constructor ignores the passed null and uses that property's
    // default. With only holidayHours absent, bit 6 of mask2 is set, so holidayHours gets its
    // default while all other properties keep the values read. An exception thrown inside the
    // constructor arrives wrapped in InvocationTargetException.
    return localConstructor.newInstance(
      address,
      address2,
      addressLabel,
      articlePublishText,
      articlemoreText,
      articles,
      awards,
      bookNow,
      closeLabel,
      contactLabel,
      contactNumbers,
      departmentDirectory,
      departmentName,
      description,
      educationLabel,
      getDirections,
      getDirectionsText,
      heroImage,
      hospitalPhoneNumberText,
      information,
      isPracticeType,
      isGalmeRoLocation,
      learnmore,
      listOfPhysician,
      locationArticleHeader,
      locationAwardsHeader,
      locationAwardsText,
      locationEventsHeader,
      locationHospitalHeader,
      locationID,
      locationImages,
      locationLatitude,
      locationLongitude,
      locationName,
      locationNewsHeader,
      locationServiceHeader,
      locationTypes,
      name,
      noUpcomingLocationEventsText,
      officelocationLabel,
      pageURL,
      physicianHeader,
      practiceInfoHeader,
      ratingImage,
      ratingLabel,
      seemoreResults,
      services,
      specialitiesLabel,
      specialties,
      tabAbout,
      tabAwards,
      tabEmergencyRoom,
      tabEmergencyRoomText,
      tabEventsText,
      tabInfoText,
      tabNewsText,
      tabPhysician,
      tabPublication,
      tabServiceText,
      tabUrgentCare,
      tabUrgentCareText,
      title,
      togglePatientScheduling,
      viewAllTime,
      viewMoreText,
      workingHours,
      workingHoursLabel,
      wayfindingUrl,
      wayfindingId,
      temporaryClosingUntil,
      holidayHours,
      mask0,
      mask1,
      mask2,
      null
    )
  }

  /**
   * Writes every property as one JSON object under the keys in options, in options order, so the
   * output can be read back by fromJson. A null property is still handed to its delegate. When
   * that delegate writes a JSON null, the writer's serializeNulls setting decides whether the key
   * stays in the output.
   */
  override fun toJson(writer: JsonWriter, value: LocationDetailResponse?) {
    // Only the top-level value is checked here; null properties inside a non-null value go through
    // their adapters as above.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call below must be followed by exactly one value, which its delegate adapter
    // supplies; skipping one would leave the writer in an invalid state.
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("address2")
    stringAdapter.toJson(writer, value.address2)
    writer.name("addressLabel")
    stringAdapter.toJson(writer, value.addressLabel)
    writer.name("articlePublishText")
    stringAdapter.toJson(writer, value.articlePublishText)
    writer.name("articlemoreText")
    stringAdapter.toJson(writer, value.articlemoreText)
    writer.name("articles")
    articlesAdapter.toJson(writer, value.articles)
    writer.name("awards")
    awardsAdapter.toJson(writer, value.awards)
    writer.name("bookNow")
    stringAdapter.toJson(writer, value.bookNow)
    writer.name("closeLabel")
    stringAdapter.toJson(writer, value.closeLabel)
    writer.name("contactLabel")
    stringAdapter.toJson(writer, value.contactLabel)
    writer.name("contactNumbers")
    contactNumbersAdapter.toJson(writer, value.contactNumbers)
    writer.name("departmentDirectory")
    departmentDirectoryAdapter.toJson(writer, value.departmentDirectory)
    writer.name("departmentName")
    stringAdapter.toJson(writer, value.departmentName)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("educationLabel")
    stringAdapter.toJson(writer, value.educationLabel)
    writer.name("getDirections")
    stringAdapter.toJson(writer, value.getDirections)
    writer.name("getDirectionsText")
    stringAdapter.toJson(writer, value.getDirectionsText)
    writer.name("heroImage")
    stringAdapter.toJson(writer, value.heroImage)
    writer.name("hospitalPhoneNumberText")
    stringAdapter.toJson(writer, value.hospitalPhoneNumberText)
    writer.name("information")
    informationAdapter.toJson(writer, value.information)
    writer.name("isPracticeType")
    booleanAdapter.toJson(writer, value.isPracticeType)
    writer.name("isGalmeRoLocation")
    booleanAdapter.toJson(writer, value.isGalmeRoLocation)
    writer.name("learnmore")
    stringAdapter.toJson(writer, value.learnmore)
    writer.name("listOfPhysician")
    listOfPhysicianAdapter.toJson(writer, value.listOfPhysician)
    writer.name("locationArticleHeader")
    stringAdapter.toJson(writer, value.locationArticleHeader)
    writer.name("locationAwardsHeader")
    stringAdapter.toJson(writer, value.locationAwardsHeader)
    writer.name("locationAwardsText")
    stringAdapter.toJson(writer, value.locationAwardsText)
    writer.name("locationEventsHeader")
    stringAdapter.toJson(writer, value.locationEventsHeader)
    writer.name("locationHospitalHeader")
    stringAdapter.toJson(writer, value.locationHospitalHeader)
    writer.name("locationID")
    stringAdapter.toJson(writer, value.locationID)
    // The singular "locationImage" matches options index 30, so a round trip returns the list to
    // locationImages.
    writer.name("locationImage")
    locationImagesAdapter.toJson(writer, value.locationImages)
    writer.name("locationLatitude")
    // Coordinates are written as JSON numbers; Moshi's writer rejects a NaN or infinite Double
    // unless it is lenient.
    doubleAdapter.toJson(writer, value.locationLatitude)
    writer.name("locationLongitude")
    doubleAdapter.toJson(writer, value.locationLongitude)
    writer.name("locationName")
    stringAdapter.toJson(writer, value.locationName)
    writer.name("locationNewsHeader")
    stringAdapter.toJson(writer, value.locationNewsHeader)
    writer.name("locationServiceHeader")
    stringAdapter.toJson(writer, value.locationServiceHeader)
    writer.name("locationTypes")
    locationTypesAdapter.toJson(writer, value.locationTypes)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("noUpcomingLocationEventsText")
    stringAdapter.toJson(writer, value.noUpcomingLocationEventsText)
    writer.name("officelocationLabel")
    stringAdapter.toJson(writer, value.officelocationLabel)
    writer.name("pageURL")
    stringAdapter.toJson(writer, value.pageURL)
    writer.name("physicianHeader")
    stringAdapter.toJson(writer, value.physicianHeader)
    writer.name("practiceInfoHeader")
    stringAdapter.toJson(writer, value.practiceInfoHeader)
    writer.name("ratingImage")
    stringAdapter.toJson(writer, value.ratingImage)
    writer.name("ratingLabel")
    stringAdapter.toJson(writer, value.ratingLabel)
    writer.name("seemoreResults")
    stringAdapter.toJson(writer, value.seemoreResults)
    writer.name("services")
    servicesAdapter.toJson(writer, value.services)
    writer.name("specialitiesLabel")
    stringAdapter.toJson(writer, value.specialitiesLabel)
    writer.name("specialties")
    specialtiesAdapter.toJson(writer, value.specialties)
    writer.name("tabAbout")
    stringAdapter.toJson(writer, value.tabAbout)
    writer.name("tabAwards")
    stringAdapter.toJson(writer, value.tabAwards)
    writer.name("tabEmergencyRoom")
    stringAdapter.toJson(writer, value.tabEmergencyRoom)
    writer.name("tabEmergencyRoomText")
    stringAdapter.toJson(writer, value.tabEmergencyRoomText)
    writer.name("tabEventsText")
    stringAdapter.toJson(writer, value.tabEventsText)
    writer.name("tabInfoText")
    stringAdapter.toJson(writer, value.tabInfoText)
    writer.name("tabNewsText")
    stringAdapter.toJson(writer, value.tabNewsText)
    writer.name("tabPhysician")
    stringAdapter.toJson(writer, value.tabPhysician)
    writer.name("tabPublication")
    stringAdapter.toJson(writer, value.tabPublication)
    writer.name("tabServiceText")
    stringAdapter.toJson(writer, value.tabServiceText)
    writer.name("tabUrgentCare")
    stringAdapter.toJson(writer, value.tabUrgentCare)
    writer.name("tabUrgentCareText")
    stringAdapter.toJson(writer, value.tabUrgentCareText)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("togglePatientScheduling")
    // The same shared boolean instance as isPracticeType and isGalmeRoLocation writes this value.
    booleanAdapter.toJson(writer, value.togglePatientScheduling)
    writer.name("viewAllTime")
    stringAdapter.toJson(writer, value.viewAllTime)
    writer.name("viewMoreText")
    stringAdapter.toJson(writer, value.viewMoreText)
    writer.name("workingHours")
    workingHoursAdapter.toJson(writer, value.workingHours)
    writer.name("workingHoursLabel")
    stringAdapter.toJson(writer, value.workingHoursLabel)
    writer.name("wayfindingUrl")
    stringAdapter.toJson(writer, value.wayfindingUrl)
    writer.name("wayfindingId")
    stringAdapter.toJson(writer, value.wayfindingId)
    writer.name("temporaryClosingUntil")
    stringAdapter.toJson(writer, value.temporaryClosingUntil)
    writer.name("holidayHours")
    // The map is written as a nested object with one entry per map key, the same shape fromJson
    // expects.
    holidayHoursAdapter.toJson(writer, value.holidayHours)
    // Closes the object opened by beginObject; the writer needs this to end the value.
    writer.endObject()
  }
}
