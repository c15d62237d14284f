/*
 * Reads and writes UserAccomplishmentItem JSON. fromJson walks the object once, sending the
 * accomplishment value to Moshi's AccomplishmentItem adapter and the four String values to one
 * shared String adapter, and clears bits 0 to 4 of mask0 for the names it sees. A complete object
 * goes straight to the constructor, while a partial one goes through the cached reflective
 * defaults constructor with the mask. toJson writes all five names in the same order as options.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserAccomplishmentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserAccomplishmentItem>() {
    /**
     * Each name's index here is also its when branch and the mask bit it clears, so the three must
     * stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accomplishment",
            "accomplishmentId",
            "achievedDate",
            "id",
            "userProfileId")

    /**
     * The nested accomplishment object is decoded by whatever adapter Moshi supplies for
     * AccomplishmentItem.
     */
    private val accomplishmentItemAdapter: JsonAdapter<AccomplishmentItem?> =
            moshi.adapter(AccomplishmentItem::class.java, emptySet(), "accomplishment")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accomplishmentId")

    @Volatile
    private var constructorRef: Constructor<UserAccomplishmentItem>? = null

    override fun fromJson(reader: JsonReader): UserAccomplishmentItem {
        var accomplishment: AccomplishmentItem? = null
        var accomplishmentId: String? = null
        var achievedDate: String? = null
        var id: String? = null
        var userProfileId: String? = null
        // mask0 starts at -1, so every parameter counts as missing until its name is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accomplishment = accomplishmentItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    accomplishmentId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    achievedDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    userProfileId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits cleared, so every field was present. For example, if
        // only id and achievedDate are present, bits 3 and 2 are cleared, giving 0xfffffff3. The
        // defaults path then fills accomplishment, accomplishmentId and userProfileId with null.
        if (mask0 == 0xffffffe0.toInt()) {
            return UserAccomplishmentItem(
                accomplishment = accomplishment,
                accomplishmentId = accomplishmentId,
                achievedDate = achievedDate,
                id = id,
                userProfileId = userProfileId
            )
        }
        // This signature must match the constructor's parameter order exactly: AccomplishmentItem,
        // four Strings, the int mask and the marker type. Changing the data class means changing
        // this list too.
        val localConstructor: Constructor<UserAccomplishmentItem> = this.constructorRef ?:
                UserAccomplishmentItem::class.java.getDeclaredConstructor(AccomplishmentItem::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
        // The final null fills the marker parameter, which only distinguishes this constructor's
        // signature.
        return localConstructor.newInstance(
            accomplishment,
            accomplishmentId,
            achievedDate,
            id,
            userProfileId,
            mask0,
            null
        )
    }

    /**
     * A null value throws unless the adapter is wrapped with nullSafe(). Each field, null or not,
     * is passed to its adapter, so the output for null fields depends on those adapters and the
     * writer.
     */
    override fun toJson(writer: JsonWriter, value: UserAccomplishmentItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accomplishment")
        accomplishmentItemAdapter.toJson(writer, value.accomplishment)

        writer.name("accomplishmentId")
        stringAdapter.toJson(writer, value.accomplishmentId)

        writer.name("achievedDate")
        stringAdapter.toJson(writer, value.achievedDate)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("userProfileId")
        stringAdapter.toJson(writer, value.userProfileId)

        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UserAccomplishmentItem").append(')')
    }
}
