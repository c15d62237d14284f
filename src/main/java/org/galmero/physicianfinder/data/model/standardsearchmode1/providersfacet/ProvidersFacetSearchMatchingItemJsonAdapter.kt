/*
 * Converts between JSON objects and ProvidersFacetSearchMatchingItem for Moshi, mapping
 * capitalised JSON keys such as ItemID and OSVisitTypes to camelCase properties. fromJson reads
 * keys in any order and sends each through options to a delegate adapter chosen by the value type.
 * It records each key in the 28-bit mask0 and skips unknown keys. While reading, facet is the only
 * value checked for null. If all 28 keys appeared, the primary constructor is called. Otherwise a
 * default-argument constructor, found by reflection and cached in constructorRef, receives the
 * mask so missing fields take the class's defaults.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.galmero.physicianfinder.data.model.apidata.Distinction
import org.galmero.physicianfinder.data.model.apidata.FeaturedChip
import org.galmero.physicianfinder.data.model.apidata.PhotoImage
import org.galmero.physicianfinder.data.model.apidata.PhysicianLocation
import org.galmero.physicianfinder.data.model.apidata.VisitTypeAlt
import java.lang.reflect.Constructor

internal class ProvidersFacetSearchMatchingItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProvidersFacetSearchMatchingItem>() {
  /**
   * A name's position in this list is the selectName result, the when-branch number and the mask
   * bit. For example, AlternateOnlineSchedulingMessage is 0 with bit value 1, and geoDistance is
   * 27 with bit value 134217728 (1 shl 27). Names are matched as exact strings, so their case here
   * must equal the keys in the incoming JSON.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AlternateOnlineSchedulingMessage",
      "AllowVirtualVisits", "AreasOfFocus", "EnableOnlineScheduling",
      "EnableAlternateOnlineScheduling", "EnableMyChartScheduling", "FeaturedChips", "FirstName",
      "HasMyChart", "IsPartOfGalmeRoGroup", "ItemID", "LastName", "MyChartSchedulingURL", "NPID",
      "PhotoImage", "PhysicianLocations", "PreferredName", "PrimarySpecialty", "Profession",
      "Ratings", "ReviewCount", "SpecialtyTitle", "TogglePatientScheduling", "UrlField",
      "Distinction", "OSVisitTypes", "facet", "geoDistance")

  /**
   * One boxed-Boolean delegate is shared by all eight Boolean properties, and the name passed is
   * only the first of them; being boxed, it returns null for a JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "alternateOnlineSchedulingMessage")

  /**
   * Shared by areasOfFocus and profession, both lists of strings.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "areasOfFocus")

  private val featuredChipsAdapter: JsonAdapter<List<FeaturedChip>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedChip::class.java),
      emptySet(), "featuredChips")

  /**
   * Shared by the ten nullable String properties; facet has its own delegate.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val photoImageAdapter: JsonAdapter<PhotoImage?> =
      moshi.adapter(PhotoImage::class.java, emptySet(), "photoImage")

  private val physicianLocationsAdapter: JsonAdapter<List<PhysicianLocation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhysicianLocation::class.java),
      emptySet(), "physicianLocations")

  /**
   * Boxed Int, so reviewCount can be read as null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reviewCount")

  private val distinctionAdapter: JsonAdapter<Distinction?> =
      moshi.adapter(Distinction::class.java, emptySet(), "distinction")

  /**
   * Serves the JSON key OSVisitTypes, which is stored in visitTypes.
   */
  private val visitTypesAdapter: JsonAdapter<List<VisitTypeAlt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VisitTypeAlt::class.java),
      emptySet(), "visitTypes")

  /**
   * Typed non-null for the non-null facet property, but Moshi's fromJson result is nullable, which
   * is why fromJson checks the value it reads.
   */
  private val facetAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "facet")

  /**
   * Boxed Double, so geoDistance can be read as null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "geoDistance")

  /**
   * Capacity 54 is the exact length of the text: 21 for the prefix ending in an opening
   * parenthesis, 32 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ProvidersFacetSearchMatchingItem").append(')') }

  @Volatile private var constructorRef: Constructor<ProvidersFacetSearchMatchingItem>? = null

  override fun fromJson(reader: JsonReader): ProvidersFacetSearchMatchingItem {
    reader.beginObject()
    // Every local starts null, so a key that never appears keeps null here and is covered by its
    // mask bit rather than by this value.
    var alternateOnlineSchedulingMessage: Boolean? = null
    var allowVirtualVisits: Boolean? = null
    var areasOfFocus: List<String>? = null
    var enableOnlineScheduling: Boolean? = null
    var enableAlternateOnlineScheduling: Boolean? = null
    var enableMyChartScheduling: Boolean? = null
    var featuredChips: List<FeaturedChip>? = null
    var firstName: String? = null
    var hasMyChart: Boolean? = null
    var isPartOfGalmeRoGroup: Boolean? = null
    var itemID: String? = null
    var lastName: String? = null
    var myChartSchedulingURL: String? = null
    var nPID: String? = null
    var photoImage: PhotoImage? = null
    var physicianLocations: List<PhysicianLocation>? = null
    var preferredName: String? = null
    var primarySpecialty: String? = null
    var profession: List<String>? = null
    var ratings: String? = null
    var reviewCount: Int? = null
    var specialtyTitle: String? = null
    var togglePatientScheduling: Boolean? = null
    var urlField: String? = null
    var distinction: Distinction? = null
    var visitTypes: List<VisitTypeAlt>? = null
    var facet: String? = null
    var geoDistance: Double? = null
    // Bits 0 to 27 start set, one per key. Reading a key clears its bit even when the value is
    // null, so an explicit null is passed through instead of the default.
    var mask0 = -1
    // A key seen twice is read twice and the later value wins; clearing its bit again changes
    // nothing.
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                alternateOnlineSchedulingMessage = booleanAdapter.fromJson(reader)
                mask0 = mask0 and (1.inv())
                }
            1 -> {
                allowVirtualVisits = booleanAdapter.fromJson(reader)
                mask0 = mask0 and (2.inv())
                }
            2 -> {
                areasOfFocus = stringListAdapter.fromJson(reader)
                mask0 = mask0 and (4.inv())
                }
            3 -> {
                enableOnlineScheduling = booleanAdapter.fromJson(reader)
                mask0 = mask0 and (8.inv())
                }
            4 -> {
                enableAlternateOnlineScheduling = booleanAdapter.fromJson(reader)
                mask0 = mask0 and (16.inv())
                }
            5 -> {
                enableMyChartScheduling = booleanAdapter.fromJson(reader)
                mask0 = mask0 and (32.inv())
                }
            6 -> {
                featuredChips = featuredChipsAdapter.fromJson(reader)
                mask0 = mask0 and (64.inv())
                }
            7 -> {
                firstName = stringAdapter.fromJson(reader)
                mask0 = mask0 and (128.inv())
                }
            8 -> {
                hasMyChart = booleanAdapter.fromJson(reader)
                mask0 = mask0 and (256.inv())
                }
            9 -> {
                isPartOfGalmeRoGroup = booleanAdapter.fromJson(reader)
                mask0 = mask0 and (512.inv())
                }
            10 -> {
                itemID = stringAdapter.fromJson(reader)
                mask0 = mask0 and (1024.inv())
                }
            11 -> {
                lastName = stringAdapter.fromJson(reader)
                mask0 = mask0 and (2048.inv())
                }
            12 -> {
                myChartSchedulingURL = stringAdapter.fromJson(reader)
                mask0 = mask0 and (4096.inv())
                }
            13 -> {
                nPID = stringAdapter.fromJson(reader)
                mask0 = mask0 and (8192.inv())
                }
            14 -> {
                photoImage = photoImageAdapter.fromJson(reader)
                mask0 = mask0 and (16384.inv())
                }
            15 -> {
                physicianLocations = physicianLocationsAdapter.fromJson(reader)
                mask0 = mask0 and (32768.inv())
            }
            16 -> {
                preferredName = stringAdapter.fromJson(reader)
                mask0 = mask0 and (65536.inv())
                }
            17 -> {
                primarySpecialty = stringAdapter.fromJson(reader)
                mask0 = mask0 and (131072.inv())
                }
            18 -> {
                profession = stringListAdapter.fromJson(reader)
                mask0 = mask0 and (262144.inv())
                }
            19 -> {
                ratings = stringAdapter.fromJson(reader)
                mask0 = mask0 and (524288.inv())
                }
            20 -> {
                reviewCount = integerAdapter.fromJson(reader)
                mask0 = mask0 and (1048576.inv())
                }
            21 -> {
                specialtyTitle = stringAdapter.fromJson(reader)
                mask0 = mask0 and (2097152.inv())
                }
            22 -> {
                togglePatientScheduling = booleanAdapter.fromJson(reader)
                mask0 = mask0 and (4194304.inv())
                }
            23 -> {
                urlField = stringAdapter.fromJson(reader)
                mask0 = mask0 and (8388608.inv())
                }
            24 -> {
                distinction = distinctionAdapter.fromJson(reader)
                mask0 = mask0 and (16777216.inv())
                }
            25 -> {
                visitTypes = visitTypesAdapter.fromJson(reader)
                mask0 = mask0 and (33554432.inv())
            }
            26 -> {
                // Only facet rejects an explicit JSON null: unexpectedNull builds a
                // JsonDataException naming the property and the reader path. A missing facet key
                // is not an error here; it leaves bit 26 set, so the constructor's default
                // applies.
                facet = facetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facet",
                    "facet", reader)
                mask0 = mask0 and (67108864.inv())
            }
            27 -> {
                geoDistance = doubleAdapter.fromJson(reader)
                mask0 = mask0 and (134217728.inv())
                }
            -1 -> {
                // selectName returns -1 for a name not in options; the name and its whole value,
                // including any nested object or array, are skipped.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // -268435456 is -1 with bits 0 to 27 cleared, that is -(1 shl 28), so this branch runs only
    // when all 28 keys were read. The cast facet as String cannot fail then, because the key was
    // read and a null was already rejected.
    if (mask0 == -268435456) {
        return ProvidersFacetSearchMatchingItem(
            alternateOnlineSchedulingMessage = alternateOnlineSchedulingMessage,
            allowVirtualVisits = allowVirtualVisits,
            areasOfFocus = areasOfFocus,
            enableOnlineScheduling = enableOnlineScheduling,
            enableAlternateOnlineScheduling = enableAlternateOnlineScheduling,
            enableMyChartScheduling = enableMyChartScheduling,
            featuredChips = featuredChips,
            firstName = firstName,
            hasMyChart = hasMyChart,
            isPartOfGalmeRoGroup = isPartOfGalmeRoGroup,
            itemID = itemID,
            lastName = lastName,
            myChartSchedulingURL = myChartSchedulingURL,
            nPID = nPID,
            photoImage = photoImage,
            physicianLocations = physicianLocations,
            preferredName = preferredName,
            primarySpecialty = primarySpecialty,
            profession = profession,
            ratings = ratings,
            reviewCount = reviewCount,
            specialtyTitle = specialtyTitle,
            togglePatientScheduling = togglePatientScheduling,
            urlField = urlField,
            distinction = distinction,
            visitTypes = visitTypes,
            facet = facet as String,
            geoDistance = geoDistance
        )
    } else {
        // Any missing key leads here. For example, an object holding only ItemID and facet gives
        // mask0 = -1 - 1024 - 67108864 = -67109889, which leaves 26 bits set, so 26 parameters
        // take their defaults. The type list is the 28 properties in declaration order, then the
        // Int mask and the DefaultConstructorMarker, and it must track any change to the class.
        val localConstructor = constructorRef ?:
            ProvidersFacetSearchMatchingItem::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, List::class.java, String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, PhotoImage::class.java,
            List::class.java, String::class.java, String::class.java, List::class.java,
            String::class.java, Int::class.javaObjectType, String::class.java,
            Boolean::class.javaObjectType, String::class.java, Distinction::class.java,
            List::class.java, String::class.java, Double::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Caches the result so the reflective lookup happens once per adapter instance, apart
            // from races.
            this.constructorRef = it }
        // The arguments follow the same order as the type list, and the final null fills the
        // marker parameter.
        return localConstructor.newInstance(
            alternateOnlineSchedulingMessage,
            allowVirtualVisits,
            areasOfFocus,
            enableOnlineScheduling,
            enableAlternateOnlineScheduling,
            enableMyChartScheduling,
            featuredChips,
            firstName,
            hasMyChart,
            isPartOfGalmeRoGroup,
            itemID,
            lastName,
            myChartSchedulingURL,
            nPID,
            photoImage,
            physicianLocations,
            preferredName,
            primarySpecialty,
            profession,
            ratings,
            reviewCount,
            specialtyTitle,
            togglePatientScheduling,
            urlField,
            distinction,
            visitTypes,
            facet,
            geoDistance,
            mask0,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: ProvidersFacetSearchMatchingItem?) {
    if (`value` === null)
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    // Writes all 28 names in the order of options, under their JSON spelling. Each value goes
    // through the same delegate that fromJson uses for that key, so the output keys match what
    // fromJson reads back.
    writer.beginObject()
    writer.name("AlternateOnlineSchedulingMessage")
    booleanAdapter.toJson(writer, `value`.alternateOnlineSchedulingMessage)

    writer.name("AllowVirtualVisits")
    booleanAdapter.toJson(writer, `value`.allowVirtualVisits)

    writer.name("AreasOfFocus")
    stringListAdapter.toJson(writer, `value`.areasOfFocus)

    writer.name("EnableOnlineScheduling")
    booleanAdapter.toJson(writer, `value`.enableOnlineScheduling)

    writer.name("EnableAlternateOnlineScheduling")
    booleanAdapter.toJson(writer, `value`.enableAlternateOnlineScheduling)

    writer.name("EnableMyChartScheduling")
    booleanAdapter.toJson(writer, `value`.enableMyChartScheduling)

    writer.name("FeaturedChips")
    featuredChipsAdapter.toJson(writer, `value`.featuredChips)

    writer.name("FirstName")
    stringAdapter.toJson(writer, `value`.firstName)

    writer.name("HasMyChart")
    booleanAdapter.toJson(writer, `value`.hasMyChart)

    writer.name("IsPartOfGalmeRoGroup")
    booleanAdapter.toJson(writer, `value`.isPartOfGalmeRoGroup)

    writer.name("ItemID")
    stringAdapter.toJson(writer, `value`.itemID)

    writer.name("LastName")
    stringAdapter.toJson(writer, `value`.lastName)

    writer.name("MyChartSchedulingURL")
    stringAdapter.toJson(writer, `value`.myChartSchedulingURL)

    writer.name("NPID")
    stringAdapter.toJson(writer, `value`.nPID)

    writer.name("PhotoImage")
    photoImageAdapter.toJson(writer, `value`.photoImage)

    writer.name("PhysicianLocations")
    physicianLocationsAdapter.toJson(writer, `value`.physicianLocations)

    writer.name("PreferredName")
    stringAdapter.toJson(writer, `value`.preferredName)

    writer.name("PrimarySpecialty")
    stringAdapter.toJson(writer, `value`.primarySpecialty)

    writer.name("Profession")
    stringListAdapter.toJson(writer, `value`.profession)

    writer.name("Ratings")
    stringAdapter.toJson(writer, `value`.ratings)

    writer.name("ReviewCount")
    integerAdapter.toJson(writer, `value`.reviewCount)

    writer.name("SpecialtyTitle")
    stringAdapter.toJson(writer, `value`.specialtyTitle)

    writer.name("TogglePatientScheduling")
    booleanAdapter.toJson(writer, `value`.togglePatientScheduling)

    writer.name("UrlField")
    stringAdapter.toJson(writer, `value`.urlField)

    writer.name("Distinction")
    distinctionAdapter.toJson(writer, `value`.distinction)

    writer.name("OSVisitTypes")
    visitTypesAdapter.toJson(writer, `value`.visitTypes)

    // Written through facetAdapter, the only delegate typed non-null.
    writer.name("facet")
    facetAdapter.toJson(writer, `value`.facet)

    writer.name("geoDistance")
    doubleAdapter.toJson(writer, `value`.geoDistance)

    writer.endObject()
  }
}
