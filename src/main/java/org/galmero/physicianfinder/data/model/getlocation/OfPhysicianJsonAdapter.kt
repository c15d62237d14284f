/*
 * Turns JSON objects into OfPhysician instances and back, reading and writing 21 named keys
 * through a few shared delegate adapters taken from Moshi. fromJson reads keys in any order into
 * local variables and records which ones appeared in a bit mask. It then calls the primary
 * constructor directly when every key appeared, or otherwise calls the defaults constructor
 * through reflection and caches it in constructorRef. toJson emits the same 21 names in the same
 * order as the options table, and both directions map the JSON key osVisitTypes to the visitTypes
 * property.
 */
package org.galmero.physicianfinder.data.model.getlocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.galmero.physicianfinder.data.model.apidata.PhysicianDistinction
import org.galmero.physicianfinder.data.model.apidata.VisitType

class OfPhysicianJsonAdapter(moshi: Moshi) : JsonAdapter<OfPhysician>() {
    @Volatile
    private var constructorRef: Constructor<OfPhysician>? = null

    /**
     * The position of each name here is the index selectName returns, and the when branches and
     * mask bits in fromJson depend on that order: index n clears bit 1 shl n. Reordering or
     * inserting a name means renumbering both the branches and the bit values.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("degree", "description", "education", "firstName", "lastName", "photo", "npid", "pageUrl", "profession", "ratings", "reviewCount", "speciality", "specialties", "specialtyTitle", "yearSince", "hasMyChart", "allowVirtualVisits", "distinction", "enableMyChartScheduling", "myChartSchedulingURL", "osVisitTypes")

    /**
     * One instance serves degree, education, profession and specialties, because all four are
     * lists of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ), emptySet(), "degree")

    /**
     * Shared by all twelve String? properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(),
            "description")

    /**
     * javaObjectType asks for the boxed Boolean so that a JSON null can be decoded; hasMyChart,
     * allowVirtualVisits and enableMyChartScheduling all use it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "hasMyChart")

    private val nullablePhysicianDistinctionAdapter: JsonAdapter<PhysicianDistinction?> =
        moshi.adapter(PhysicianDistinction::class.java,
            emptySet(),
            "distinction")

    private val nullableListOfVisitTypeAdapter: JsonAdapter<List<VisitType>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                VisitType::class.java,
            ), emptySet(), "visitTypes")

    /**
     * A key that appears twice keeps its last value, since the later branch simply overwrites the
     * local.
     */
    override fun fromJson(reader: JsonReader): OfPhysician? {
        // Every local starts as null, so an absent key and a key present with a JSON null look the
        // same here; only mask0 tells them apart.
        var degree: List<String>? = null
        var description: String? = null
        var education: List<String>? = null
        var firstName: String? = null
        var lastName: String? = null
        var photo: String? = null
        var npid: String? = null
        var pageUrl: String? = null
        var profession: List<String>? = null
        var ratings: String? = null
        var reviewCount: String? = null
        var speciality: String? = null
        var specialties: List<String>? = null
        var specialtyTitle: String? = null
        var yearSince: String? = null
        var hasMyChart: Boolean? = null
        var allowVirtualVisits: Boolean? = null
        var distinction: PhysicianDistinction? = null
        var enableMyChartScheduling: Boolean? = null
        var myChartSchedulingURL: String? = null
        var visitTypes: List<VisitType>? = null
        // Starts with all 32 bits set, and each recognised key clears its own bit, from degree at
        // bit 0 to osVisitTypes at bit 20, even when its value is null. Bits still set mark the
        // parameters for which the defaults constructor substitutes the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a name that matches an entry in options and returns its index;
            // for any other name it returns -1 and leaves the name unread, which is why that
            // branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    degree = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    education = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    photo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    npid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    pageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    profession = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    ratings = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    reviewCount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    speciality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    specialties = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    specialtyTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    yearSince = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    hasMyChart = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    allowVirtualVisits = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    distinction = nullablePhysicianDistinctionAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    enableMyChartScheduling = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    myChartSchedulingURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    // The JSON key is osVisitTypes, but the value goes into visitTypes, the last
                    // constructor parameter, guarded by bit 20 (1048576).
                    visitTypes = nullableListOfVisitTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2097152 is -1 with the low 21 bits cleared, meaning all 21 keys were seen. Example: an
        // object with every key except photo leaves bit 5 set, giving -2097152 + 32 = -2097120, so
        // it takes the reflective branch and photo gets its declared default.
        return if (mask0 == (-2097152).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OfPhysician(
                degree = degree,
                description = description,
                education = education,
                firstName = firstName,
                lastName = lastName,
                photo = photo,
                npid = npid,
                pageUrl = pageUrl,
                profession = profession,
                ratings = ratings,
                reviewCount = reviewCount,
                speciality = speciality,
                specialties = specialties,
                specialtyTitle = specialtyTitle,
                yearSince = yearSince,
                hasMyChart = hasMyChart,
                allowVirtualVisits = allowVirtualVisits,
                distinction = distinction,
                enableMyChartScheduling = enableMyChartScheduling,
                myChartSchedulingURL = myChartSchedulingURL,
                visitTypes = visitTypes
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which is cached in constructorRef
            var localConstructor: Constructor<OfPhysician>? = this.constructorRef
            if (localConstructor == null) {
                // The types must match the constructor's full signature: the 21 property types in
                // declaration order (boxed Boolean for the nullable flags), then the Int mask,
                // then the marker type Kotlin adds to such constructors. A property added to
                // OfPhysician has to be added here, in newInstance below and in options.
                localConstructor = OfPhysician::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    PhysicianDistinction::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }
            // Arguments follow the order of the lookup above, with null in the marker slot. Absent
            // keys pass null here, but that null is ignored because their mask bits are still set.
            localConstructor!!.newInstance(
                degree,
                description,
                education,
                firstName,
                lastName,
                photo,
                npid,
                pageUrl,
                profession,
                ratings,
                reviewCount,
                speciality,
                specialties,
                specialtyTitle,
                yearSince,
                hasMyChart,
                allowVirtualVisits,
                distinction,
                enableMyChartScheduling,
                myChartSchedulingURL,
                visitTypes,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON name, in options order. With the writer's
     * serializeNulls off, Moshi drops any name whose value is null, so reading that output back
     * takes the reflective path and supplies defaults for those properties.
     */
    override fun toJson(writer: JsonWriter, value_: OfPhysician?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("degree")
        listOfStringAdapter.toJson(writer, value_.degree)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("education")
        listOfStringAdapter.toJson(writer, value_.education)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("photo")
        nullableStringAdapter.toJson(writer, value_.photo)
        writer.name("npid")
        nullableStringAdapter.toJson(writer, value_.npid)
        writer.name("pageUrl")
        nullableStringAdapter.toJson(writer, value_.pageUrl)
        writer.name("profession")
        listOfStringAdapter.toJson(writer, value_.profession)
        writer.name("ratings")
        nullableStringAdapter.toJson(writer, value_.ratings)
        writer.name("reviewCount")
        nullableStringAdapter.toJson(writer, value_.reviewCount)
        writer.name("speciality")
        nullableStringAdapter.toJson(writer, value_.speciality)
        writer.name("specialties")
        listOfStringAdapter.toJson(writer, value_.specialties)
        writer.name("specialtyTitle")
        nullableStringAdapter.toJson(writer, value_.specialtyTitle)
        writer.name("yearSince")
        nullableStringAdapter.toJson(writer, value_.yearSince)
        writer.name("hasMyChart")
        nullableBooleanAdapter.toJson(writer, value_.hasMyChart)
        writer.name("allowVirtualVisits")
        nullableBooleanAdapter.toJson(writer, value_.allowVirtualVisits)
        writer.name("distinction")
        nullablePhysicianDistinctionAdapter.toJson(writer, value_.distinction)
        writer.name("enableMyChartScheduling")
        nullableBooleanAdapter.toJson(writer, value_.enableMyChartScheduling)
        writer.name("myChartSchedulingURL")
        nullableStringAdapter.toJson(writer, value_.myChartSchedulingURL)
        // Written as osVisitTypes to mirror the name fromJson accepts for visitTypes.
        writer.name("osVisitTypes")
        nullableListOfVisitTypeAdapter.toJson(writer, value_.visitTypes)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the result: 21 characters of prefix, 11 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("OfPhysician")
                .append(')')
        }
    }
}
