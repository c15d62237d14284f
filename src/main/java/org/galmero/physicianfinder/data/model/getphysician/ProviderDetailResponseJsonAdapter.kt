/*
 * Converts between JSON objects and ProviderDetailResponse values with Moshi, reading 44 named
 * keys and writing the same keys back. The constructor builds one delegate adapter per value type,
 * and both fromJson and toJson send every property through these shared delegates. fromJson
 * collects each key into a local variable and clears one bit per key seen, across two Int masks.
 * It then calls the primary constructor if every key appeared, or otherwise the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef, so absent properties take their
 * declared defaults. The order of options, the when branches, the reflective parameter list and
 * the newInstance arguments must stay aligned.
 */
package org.galmero.physicianfinder.data.model.getphysician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.galmero.physicianfinder.data.model.apidata.PhysicianDistinction
import org.galmero.physicianfinder.data.model.apidata.VisitType
import java.lang.reflect.Constructor

class ProviderDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProviderDetailResponse>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, and that index is
   * also the property's bit number: indices 0–31 use the same bit in mask0, and indices 32–43 use
   * bit index minus 32 in mask1. The key "osVisitTypes" at index 43 fills the visitTypes property,
   * and toJson writes that same key back.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("affiliations", "articles",
      "certification", "degree", "description", "enableOnlineScheduling",
      "enableMyChartScheduling", "myChartSchedulingURL", "faq", "featuredChips", "fellowship",
      "firstName", "gender", "isPartOfGalmeRoGroup", "itemID", "languages", "lastName",
      "licenseID", "locationIds", "middleName", "name", "npid", "openSchedulingIds",
      "pageMetaTags", "photoImage", "physicianHeaderItemInformation", "physicianLocations",
      "primarySpecialty", "profession", "questions", "ratings", "residency", "reviewCount",
      "reviews", "school", "secondarySpecialties", "specialtyNegation", "specialtyTitle",
      "togglePatientScheduling", "urlField", "yearSince", "allowVirtualVisits", "distinction",
      "osVisitTypes")

  /**
   * Serves ten List<String> properties, from affiliations through specialtyNegation; a JSON null
   * read through it is kept as a null property. secondarySpecialties has its own adapter below.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "affiliations")

  private val articlesAdapter: JsonAdapter<List<Article>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet(),
      "articles")

  /**
   * Serves all 17 String properties; a JSON null yields a null property and still counts the key
   * as present.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * Boxed Boolean, so enableOnlineScheduling, enableMyChartScheduling and togglePatientScheduling
   * can hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enableOnlineScheduling")

  private val featuredChipsAdapter: JsonAdapter<List<FeaturedChip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedChip::class.java),
      emptySet(), "featuredChips")

  /**
   * Primitive Boolean for isPartOfGalmeRoGroup and allowVirtualVisits; fromJson rejects a JSON
   * null for these two with Util.unexpectedNull instead of storing it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPartOfGalmeRoGroup")

  private val pageMetaTagsAdapter: JsonAdapter<PageMetaTags?> =
      moshi.adapter(PageMetaTags::class.java, emptySet(), "pageMetaTags")

  private val photoImageAdapter: JsonAdapter<PhotoImage?> =
      moshi.adapter(PhotoImage::class.java, emptySet(), "photoImage")

  private
      val physicianHeaderItemInformationAdapter: JsonAdapter<PhysicianHeaderItemInformation?> =
      moshi.adapter(PhysicianHeaderItemInformation::class.java, emptySet(),
      "physicianHeaderItemInformation")

  private val physicianLocationsAdapter: JsonAdapter<List<PhysicianLocation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhysicianLocation::class.java),
      emptySet(), "physicianLocations")

  private val questionsAdapter: JsonAdapter<List<Question>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(),
      "questions")

  /**
   * Boxed Int so reviewCount can be null; it matches the Int::class.javaObjectType slot in the
   * reflective constructor lookup.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reviewCount")

  private val reviewsAdapter: JsonAdapter<List<Review>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Review::class.java), emptySet(),
      "reviews")

  /**
   * Same element type as listOfStringAdapter, but fromJson null-checks its result, so
   * secondarySpecialties is the only list that throws on an explicit JSON null.
   */
  private val secondarySpecialtiesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "secondarySpecialties")

  private val distinctionAdapter: JsonAdapter<PhysicianDistinction?> =
      moshi.adapter(PhysicianDistinction::class.java, emptySet(), "distinction")

  /**
   * Reads and writes the JSON key "osVisitTypes", not "visitTypes", as set by options index 43 and
   * by toJson.
   */
  private val visitTypesAdapter: JsonAdapter<List<VisitType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VisitType::class.java), emptySet(),
      "visitTypes")

  // Cached defaults constructor, used when some properties were absent from the JSON.
  @Volatile
  private var constructorRef: Constructor<ProviderDetailResponse>? = null

  /**
   * Capacity 44 equals the output length: "GeneratedJsonAdapter(" is 21 characters,
   * "ProviderDetailResponse" is 22 and ")" is 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProviderDetailResponse").append(')')
      }

  /**
   * Reads one JSON object and never returns null. Unknown keys are skipped. A duplicate key
   * overwrites the earlier value, and clearing an already-cleared bit changes nothing. An explicit
   * JSON null on a nullable property stores null and marks the key as present, so it overrides the
   * declared default, while an absent key does not. A null for the three null-checked properties
   * throws the JsonDataException from Util.unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): ProviderDetailResponse {
    // newInstance cannot unbox null into the primitive boolean slot, so this starts with a
    // non-null placeholder. If the key is absent, bit 13 stays set and the defaults constructor
    // uses the declared default instead of the placeholder.
    var isPartOfGalmeRoGroup: Boolean? = false
    reader.beginObject()
    // Every bit starts set, meaning "not seen", and each key read clears its bit. Example: JSON
    // lacking only "faq" (index 8) leaves mask0 = 0x00000100.
    var mask0 = -1
    // Holds indices 32–43 as bits 0–11; bits 12–31 belong to no property and are never cleared.
    var mask1 = -1
    var affiliations: List<String>? = null
    var articles: List<Article>? = null
    var certification: List<String>? = null
    var degree: List<String>? = null
    var description: String? = null
    var enableOnlineScheduling: Boolean? = null
    var enableMyChartScheduling: Boolean? = null
    var myChartSchedulingURL: String? = null
    var faq: String? = null
    var featuredChips: List<FeaturedChip>? = null
    var fellowship: List<String>? = null
    var firstName: String? = null
    var gender: String? = null
    var itemID: String? = null
    var languages: List<String>? = null
    var lastName: String? = null
    var licenseID: String? = null
    var locationIds: String? = null
    var middleName: String? = null
    var name: String? = null
    var npid: String? = null
    var openSchedulingIds: List<String>? = null
    var pageMetaTags: PageMetaTags? = null
    var photoImage: PhotoImage? = null
    var physicianHeaderItemInformation: PhysicianHeaderItemInformation? = null
    var physicianLocations: List<PhysicianLocation>? = null
    var primarySpecialty: String? = null
    var profession: List<String>? = null
    var questions: List<Question>? = null
    var ratings: String? = null
    var residency: List<String>? = null
    var reviewCount: Int? = null
    var reviews: List<Review>? = null
    var school: List<String>? = null
    var secondarySpecialties: List<String>? = null
    var specialtyNegation: List<String>? = null
    var specialtyTitle: String? = null
    var togglePatientScheduling: Boolean? = null
    var urlField: String? = null
    var yearSince: String? = null
    // Starts as false for the same reason as isPartOfGalmeRoGroup.
    var allowVirtualVisits: Boolean? = false
    var distinction: PhysicianDistinction? = null
    var visitTypes: List<VisitType>? = null
    // Loops until the object's closing brace, so keys may arrive in any order.
    while (reader.hasNext()) {
      // Matches the next name against the prepared options and returns its index, or -1 for a name
      // not in the list.
      when (reader.selectName(options)) {
        0 -> {
          affiliations = listOfStringAdapter.fromJson(reader)
          // Clears bit 0; each branch below clears bit n of mask0 for index n, up to index 31.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          articles = articlesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          certification = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          degree = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          enableOnlineScheduling = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          enableMyChartScheduling = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          myChartSchedulingURL = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          faq = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          featuredChips = featuredChipsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          fellowship = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          gender = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // A JSON null for this primitive property throws rather than storing null, so once bit
          // 13 is cleared the variable is non-null.
          isPartOfGalmeRoGroup = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPartOfGalmeRoGroup", "isPartOfGalmeRoGroup", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          itemID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          languages = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          licenseID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          locationIds = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          middleName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          npid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          openSchedulingIds = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          pageMetaTags = pageMetaTagsAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          photoImage = photoImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          physicianHeaderItemInformation =
              physicianHeaderItemInformationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          physicianLocations = physicianLocationsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          primarySpecialty = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          profession = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          questions = questionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          ratings = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          residency = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffffff.toInt()
        }
        32 -> {
          reviewCount = integerAdapter.fromJson(reader)
          // From index 32 on, bits move to mask1, so reviewCount clears mask1 bit 0 and yearSince
          // (index 40) clears bit 8.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          reviews = reviewsAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          school = listOfStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          // Throws on JSON null. An absent key leaves null here with bit 3 of mask1 still set, so
          // the defaults constructor receives null with its default flag on.
          secondarySpecialties = secondarySpecialtiesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("secondarySpecialties", "secondarySpecialties", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          specialtyNegation = listOfStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          specialtyTitle = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          togglePatientScheduling = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          urlField = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          yearSince = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          // JSON null throws, the same as for isPartOfGalmeRoGroup.
          allowVirtualVisits = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allowVirtualVisits", "allowVirtualVisits", reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          distinction = distinctionAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          visitTypes = visitTypesAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched name and skipValue discards its whole value, including
          // nested arrays and objects.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for whatever the
    // caller reads next.
    reader.endObject()
    // The fast path runs only when every key appeared. Clearing all 32 bits brings mask0 to 0, and
    // clearing bits 0–11 brings mask1 to 0xfffff000, because its upper 20 bits have no property.
    // Example: all 44 keys present gives the primary constructor; any absent key leaves a bit set
    // and selects the reflective path.
    return if (mask0 == 0 && mask1 == 0xfffff000.toInt()) {
      // The !! on isPartOfGalmeRoGroup, secondarySpecialties and allowVirtualVisits cannot fail
      // here. Reaching this branch means each of these keys was read, and its branch throws on
      // null.
      ProviderDetailResponse(
          affiliations = affiliations,
          articles = articles,
          certification = certification,
          degree = degree,
          description = description,
          enableOnlineScheduling = enableOnlineScheduling,
          enableMyChartScheduling = enableMyChartScheduling,
          myChartSchedulingURL = myChartSchedulingURL,
          faq = faq,
          featuredChips = featuredChips,
          fellowship = fellowship,
          firstName = firstName,
          gender = gender,
          isPartOfGalmeRoGroup = isPartOfGalmeRoGroup!!,
          itemID = itemID,
          languages = languages,
          lastName = lastName,
          licenseID = licenseID,
          locationIds = locationIds,
          middleName = middleName,
          name = name,
          npid = npid,
          openSchedulingIds = openSchedulingIds,
          pageMetaTags = pageMetaTags,
          photoImage = photoImage,
          physicianHeaderItemInformation = physicianHeaderItemInformation,
          physicianLocations = physicianLocations,
          primarySpecialty = primarySpecialty,
          profession = profession,
          questions = questions,
          ratings = ratings,
          residency = residency,
          reviewCount = reviewCount,
          reviews = reviews,
          school = school,
          secondarySpecialties = secondarySpecialties!!,
          specialtyNegation = specialtyNegation,
          specialtyTitle = specialtyTitle,
          togglePatientScheduling = togglePatientScheduling,
          urlField = urlField,
          yearSince = yearSince,
          allowVirtualVisits = allowVirtualVisits!!,
          distinction = distinction,
          visitTypes = visitTypes
      )
    } else {
      // Parameter types must match the declared constructor exactly. That means primitive boolean
      // at positions 13 and 41 and boxed Boolean and Int elsewhere, followed by two Int mask slots
      // and the marker type. A mismatch makes getDeclaredConstructor throw NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProviderDetailResponse> = this.constructorRef ?:
          ProviderDetailResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
              List::class.java, List::class.java, String::class.java, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, String::class.java, String::class.java,
              List::class.java, List::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, List::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, PageMetaTags::class.java,
              PhotoImage::class.java, PhysicianHeaderItemInformation::class.java, List::class.java,
              String::class.java, List::class.java, List::class.java, String::class.java,
              List::class.java, Int::class.javaObjectType, List::class.java, List::class.java,
              List::class.java, List::class.java, String::class.java, Boolean::class.javaObjectType,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              PhysicianDistinction::class.java, List::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the lookup for later reads. If two threads race, each may look the
                // constructor up and write it, and both write the same constructor.
                this.constructorRef = it
          }
      // Passes the 44 values in property order, then mask0 and mask1 as default flags (a set bit
      // means use the declared default), then null for the marker parameter. Example: with only
      // "faq" missing, mask0 is 0x00000100 and mask1 is 0xfffff000, so faq alone takes its
      // default.
      localConstructor.newInstance(
          affiliations, // 0
          articles, // 1
          certification, // 2
          degree, // 3
          description, // 4
          enableOnlineScheduling, // 5
          enableMyChartScheduling, // 6
          myChartSchedulingURL, // 7
          faq, // 8
          featuredChips, // 9
          fellowship, // 10
          firstName, // 11
          gender, // 12
          isPartOfGalmeRoGroup, // 13
          itemID, // 14
          languages, // 15
          lastName, // 16
          licenseID, // 17
          locationIds, // 18
          middleName, // 19
          name, // 20
          npid, // 21
          openSchedulingIds, // 22
          pageMetaTags, // 23
          photoImage, // 24
          physicianHeaderItemInformation, // 25
          physicianLocations, // 26
          primarySpecialty, // 27
          profession, // 28
          questions, // 29
          ratings, // 30
          residency, // 31
          reviewCount, // 32
          reviews, // 33
          school, // 34
          secondarySpecialties, // 35
          specialtyNegation, // 36
          specialtyTitle, // 37
          togglePatientScheduling, // 38
          urlField, // 39
          yearSince, // 40
          allowVirtualVisits, // 41
          distinction, // 42
          visitTypes, // 43
          mask0, // 44
          mask1, // 45
          null
      )
    }
  }

  /**
   * Writes every property under the same keys fromJson reads, in options order. A null property
   * goes through its delegate as a JSON null, and the writer's serializeNulls setting decides
   * whether that name appears in the output.
   */
  override fun toJson(writer: JsonWriter, value_: ProviderDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("affiliations")
    listOfStringAdapter.toJson(writer, value_.affiliations)
    writer.name("articles")
    articlesAdapter.toJson(writer, value_.articles)
    writer.name("certification")
    listOfStringAdapter.toJson(writer, value_.certification)
    writer.name("degree")
    listOfStringAdapter.toJson(writer, value_.degree)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("enableOnlineScheduling")
    nullableBooleanAdapter.toJson(writer, value_.enableOnlineScheduling)
    writer.name("enableMyChartScheduling")
    nullableBooleanAdapter.toJson(writer, value_.enableMyChartScheduling)
    writer.name("myChartSchedulingURL")
    stringAdapter.toJson(writer, value_.myChartSchedulingURL)
    writer.name("faq")
    stringAdapter.toJson(writer, value_.faq)
    writer.name("featuredChips")
    featuredChipsAdapter.toJson(writer, value_.featuredChips)
    writer.name("fellowship")
    listOfStringAdapter.toJson(writer, value_.fellowship)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("isPartOfGalmeRoGroup")
    // Primitive properties always emit true or false, never null.
    booleanAdapter.toJson(writer, value_.isPartOfGalmeRoGroup)
    writer.name("itemID")
    stringAdapter.toJson(writer, value_.itemID)
    writer.name("languages")
    listOfStringAdapter.toJson(writer, value_.languages)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("licenseID")
    stringAdapter.toJson(writer, value_.licenseID)
    writer.name("locationIds")
    stringAdapter.toJson(writer, value_.locationIds)
    writer.name("middleName")
    stringAdapter.toJson(writer, value_.middleName)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("npid")
    stringAdapter.toJson(writer, value_.npid)
    writer.name("openSchedulingIds")
    listOfStringAdapter.toJson(writer, value_.openSchedulingIds)
    writer.name("pageMetaTags")
    pageMetaTagsAdapter.toJson(writer, value_.pageMetaTags)
    writer.name("photoImage")
    photoImageAdapter.toJson(writer, value_.photoImage)
    writer.name("physicianHeaderItemInformation")
    physicianHeaderItemInformationAdapter.toJson(writer, value_.physicianHeaderItemInformation)
    writer.name("physicianLocations")
    physicianLocationsAdapter.toJson(writer, value_.physicianLocations)
    writer.name("primarySpecialty")
    stringAdapter.toJson(writer, value_.primarySpecialty)
    writer.name("profession")
    listOfStringAdapter.toJson(writer, value_.profession)
    writer.name("questions")
    questionsAdapter.toJson(writer, value_.questions)
    writer.name("ratings")
    stringAdapter.toJson(writer, value_.ratings)
    writer.name("residency")
    listOfStringAdapter.toJson(writer, value_.residency)
    writer.name("reviewCount")
    integerAdapter.toJson(writer, value_.reviewCount)
    writer.name("reviews")
    reviewsAdapter.toJson(writer, value_.reviews)
    writer.name("school")
    listOfStringAdapter.toJson(writer, value_.school)
    writer.name("secondarySpecialties")
    secondarySpecialtiesAdapter.toJson(writer, value_.secondarySpecialties)
    writer.name("specialtyNegation")
    listOfStringAdapter.toJson(writer, value_.specialtyNegation)
    writer.name("specialtyTitle")
    stringAdapter.toJson(writer, value_.specialtyTitle)
    writer.name("togglePatientScheduling")
    nullableBooleanAdapter.toJson(writer, value_.togglePatientScheduling)
    writer.name("urlField")
    stringAdapter.toJson(writer, value_.urlField)
    writer.name("yearSince")
    stringAdapter.toJson(writer, value_.yearSince)
    writer.name("allowVirtualVisits")
    booleanAdapter.toJson(writer, value_.allowVirtualVisits)
    writer.name("distinction")
    distinctionAdapter.toJson(writer, value_.distinction)
    // The property visitTypes is written under "osVisitTypes", the key fromJson matches at index
    // 43, so a round trip keeps the value.
    writer.name("osVisitTypes")
    visitTypesAdapter.toJson(writer, value_.visitTypes)
    writer.endObject()
  }
}
