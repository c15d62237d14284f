/*
 * Converts PhysicianHeaderItemInformation to and from JSON for Moshi. fromJson walks the object
 * once, matching each key against options to get a field index, storing the value and clearing
 * that field's bit in a mask, and it skips unknown keys. After the object closes, the mask decides
 * whether the plain constructor or the Kotlin default-argument constructor builds the result.
 * toJson writes all seven keys in a fixed order through the same two value adapters.
 */
package org.galmero.physicianfinder.data.model.getphysician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.galmero.physicianfinder.data.model.VideoItems
import java.lang.reflect.Constructor

class PhysicianHeaderItemInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhysicianHeaderItemInformation>() {
    /**
     * selectName returns an index into this list, so its order must match the when branches in
     * fromJson, where 0 is bookAppointmentText and 6 is videoItems.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookAppointmentText",
            "externaltarget", "videoUrl", "galmeroBadge", "galmeroBadgeTitle", "galmeroTitle",
            "videoItems")
    /**
     * One adapter serves all six string fields, and both this adapter and the list adapter are
     * resolved once, when this adapter is constructed.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "bookAppointmentText")
    private val nullableListOfVideoItemsAdapter: JsonAdapter<List<VideoItems>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VideoItems::class.java),
            emptySet(), "videoItems")
    @Volatile
    private var constructorRef: Constructor<PhysicianHeaderItemInformation>? = null

    override fun fromJson(reader: JsonReader): PhysicianHeaderItemInformation {
        reader.beginObject()
        var bookAppointmentText: String? = null
        var externaltarget: String? = null
        var videoUrl: String? = null
        var galmeroBadge: String? = null
        var galmeroBadgeTitle: String? = null
        var galmeroTitle: String? = null
        var videoItems: List<VideoItems>? = null
        // Starts with every bit set, and each field read clears its own bit, from bit 0 for
        // bookAppointmentText to bit 6 for videoItems, so a set bit among the low seven means that
        // key never appeared; a key given as JSON null still clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookAppointmentText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    externaltarget = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    galmeroBadge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    galmeroBadgeTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    galmeroTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    videoItems = nullableListOfVideoItemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven fields were present: call the primary constructor directly.
        return if (mask0 == 0xffffff80.toInt()) {
            PhysicianHeaderItemInformation(
                    bookAppointmentText = bookAppointmentText,
                    externaltarget = externaltarget,
                    videoUrl = videoUrl,
                    galmeroBadge = galmeroBadge,
                    galmeroBadgeTitle = galmeroBadgeTitle,
                    galmeroTitle = galmeroTitle,
                    videoItems = videoItems
            )
        } else {
            // Used when a key was missing. The constructor's trailing Int is the mask, and a set
            // bit tells Kotlin to use that parameter's default in place of the passed value. With
            // only videoUrl and videoItems present the mask is -1 with bits 2 and 6 cleared,
            // 0xffffffbb, so the other five take their null defaults; the final null fills the
            // marker parameter.
            val localConstructor: Constructor<PhysicianHeaderItemInformation> = constructorRef ?:
            PhysicianHeaderItemInformation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                    bookAppointmentText,
                    externaltarget,
                    videoUrl,
                    galmeroBadge,
                    galmeroBadgeTitle,
                    galmeroTitle,
                    videoItems,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null, and the message points to nullSafe()
     * for that case.
     */
    override fun toJson(writer: JsonWriter, value: PhysicianHeaderItemInformation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookAppointmentText")
        nullableStringAdapter.toJson(writer, value.bookAppointmentText)
        writer.name("externaltarget")
        nullableStringAdapter.toJson(writer, value.externaltarget)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("galmeroBadge")
        nullableStringAdapter.toJson(writer, value.galmeroBadge)
        writer.name("galmeroBadgeTitle")
        nullableStringAdapter.toJson(writer, value.galmeroBadgeTitle)
        writer.name("galmeroTitle")
        nullableStringAdapter.toJson(writer, value.galmeroTitle)
        writer.name("videoItems")
        nullableListOfVideoItemsAdapter.toJson(writer, value.videoItems)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 52 is the exact length of the result,
        // GeneratedJsonAdapter(PhysicianHeaderItemInformation), which is 21 + 30 + 1 characters.
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter(").append("PhysicianHeaderItemInformation").append(')')
        return sb.toString()
    }
}
