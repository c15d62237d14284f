/*
 * Converts PasswordResponse to and from JSON with Moshi. fromJson matches each key to an index in
 * the options table and hands the value to that field's adapter. It also records which fields it
 * saw in a bitmask. It then builds the object either directly or through Kotlin's default-argument
 * constructor, which is found by reflection once and cached. toJson writes all six keys in one
 * fixed order, using nested-type adapters taken from the Moshi instance passed in.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasswordResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PasswordResponse>() {
    /**
     * The position of each name here is the contract for fromJson's when branches: 0 is "_links"
     * and 5 is "lastChangedAt". Reordering this list without reordering the branches would route
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_links", "environment", "user",
        "passwordPolicy", "status", "lastChangedAt")

    private val linksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java, emptySet(),
        "links")

    private val environmentAdapter: JsonAdapter<Environment?> =
        moshi.adapter(Environment::class.java, emptySet(), "environment")

    private val userAdapter: JsonAdapter<UserId?> = moshi.adapter(UserId::class.java, emptySet(),
        "user")

    private val passwordPolicyAdapter: JsonAdapter<PasswordPolicyId?> =
        moshi.adapter(PasswordPolicyId::class.java, emptySet(), "passwordPolicy")

    /**
     * This one adapter serves both String fields, status and lastChangedAt, even though it is
     * labelled "status".
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * Caches the default-argument constructor. It is volatile so a value stored by one thread is
     * seen by others, and at worst racing threads each repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PasswordResponse>? = null

    /**
     * Capacity 38 is the exact length of "GeneratedJsonAdapter(PasswordResponse)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PasswordResponse").append(')')
    }

    override
    fun fromJson(reader: JsonReader): PasswordResponse {
        var links: Links? = null
        var environment: Environment? = null
        var user: UserId? = null
        var passwordPolicy: PasswordPolicyId? = null
        var status: String? = null
        var lastChangedAt: String? = null
        // The mask starts with all bits set, and each key read clears its own bit, so a bit left
        // set means that field was absent. A repeated key overwrites the earlier value and clears
        // the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    links = linksAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    environment = environmentAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    user = userAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    passwordPolicy = passwordPolicyAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    lastChangedAt = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }

                -1 -> {
                    // For keys absent from options, selectName returns -1, and both the name and
                    // its whole value, nested objects included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared, meaning all six keys appeared, so no defaults are
        // needed.
        if (mask == -64) {
            @Suppress("UNCHECKED_CAST")
            return PasswordResponse(
                links = links,
                environment = environment,
                user = user,
                passwordPolicy = passwordPolicy,
                status = status,
                lastChangedAt = lastChangedAt
            )
        }
        // Otherwise, the constructor takes the six values, the int mask and a marker, and it
        // applies each parameter's default where its bit is still set. For example, a payload
        // holding only "status" gives -1 and 16.inv() = -17, so bits 0-3 and 5 select defaults.
        val localConstructor: Constructor<PasswordResponse> = this.constructorRef ?:
                    PasswordResponse::class.java.getDeclaredConstructor(Links::class.java,
                    Environment::class.java, UserId::class.java, PasswordPolicyId::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
        // The trailing null fills the marker parameter. Every default here is null, so both paths
        // yield the same field values.
        return localConstructor.newInstance(links, environment, user, passwordPolicy, status,
            lastChangedAt, mask, null)
    }

    override
    fun toJson(writer: JsonWriter, value_: PasswordResponse?) {
        // A null value throws instead of being written as JSON null; wrap the adapter with
        // nullSafe() where null is valid.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_links")
        this.linksAdapter.toJson(writer, value_.links)
        writer.name("environment")
        this.environmentAdapter.toJson(writer, value_.environment)
        writer.name("user")
        this.userAdapter.toJson(writer, value_.user)
        writer.name("passwordPolicy")
        this.passwordPolicyAdapter.toJson(writer, value_.passwordPolicy)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("lastChangedAt")
        this.stringAdapter.toJson(writer, value_.lastChangedAt)
        writer.endObject()
    }
}
