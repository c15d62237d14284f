/*
 * Converts Links to and from JSON with Moshi, matching the object's keys against a fixed name
 * table and writing every key back under its JSON name. fromJson collects each value into a local
 * and clears one bit of a mask for each key it sees. When all thirteen keys arrived, it calls the
 * Kotlin constructor directly. When some were absent, it calls, through reflection, the
 * constructor that takes the mask, so absent properties get their declared defaults. That
 * constructor is looked up once and cached in a volatile field shared by later calls, and one Link
 * adapter serves every property in both directions.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {
    /**
     * Index order here is the contract. A name's position is the number selectName returns, the
     * branch taken in fromJson and the mask bit cleared (index i clears bit 1 shl i), so inserting
     * a name shifts all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("self",
        "environment", "population", "devices", "roleAssignments", "password", "password.reset",
        "password.set", "password.check", "password.recover", "linkedAccounts",
        "account.sendVerificationCode", "memberOfGroups")

    /**
     * A single adapter obtained from moshi is reused for all thirteen properties, reading and
     * writing alike.
     */
    private val linkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "self")

    /**
     * Cache for the mask-taking constructor. Two threads racing may both perform the lookup, and
     * whichever result is stored is used afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<Links>? = null

    /**
     * Builds the label GeneratedJsonAdapter(Links). The capacity 27 matches its length: 21 + 5 +
     * 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Links").append(')')
    }

    override fun fromJson(reader: JsonReader): Links {
        var self: Link? = null
        var environment: Link? = null
        var population: Link? = null
        var devices: Link? = null
        var roleAssignments: Link? = null
        var password: Link? = null
        var passwordReset: Link? = null
        var passwordSet: Link? = null
        var passwordCheck: Link? = null
        var passwordRecover: Link? = null
        var linkedAccounts: Link? = null
        var accountSendVerificationCode: Link? = null
        var memberOfGroups: Link? = null
        // All bits start set and each key read clears its bit, so after the loop a set low bit
        // means that key never appeared. A key present with a null value still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matched name's index in options, or -1 without consuming the name when
            // the name isn't listed.
            when (reader.selectName(options)) {
                0 -> {
                    self = linkAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, and clearing an already clear
                    // bit changes nothing.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    environment = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    population = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    devices = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    roleAssignments = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    password = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    passwordReset = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    passwordSet = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    passwordCheck = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    passwordRecover = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    linkedAccounts = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    accountSendVerificationCode = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    memberOfGroups = linkAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, including whole nested objects or arrays, so
                    // unknown keys never abort parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 has exactly the low 13 bits clear, which happens only when all thirteen keys
        // were seen. Example: if only self and devices are seen, mask0 = -1 and not 9 =
        // 0xfffffff6, so the else branch runs.
        if (mask0 == 0xffffe000.toInt()) {
            return Links(
                self = self,
                environment = environment,
                population = population,
                devices = devices,
                roleAssignments = roleAssignments,
                password = password,
                passwordReset = passwordReset,
                passwordSet = passwordSet,
                passwordCheck = passwordCheck,
                passwordRecover = passwordRecover,
                linkedAccounts = linkedAccounts,
                accountSendVerificationCode = accountSendVerificationCode,
                memberOfGroups = memberOfGroups,
            )
        } else {
            // Looks up the constructor taking the thirteen links, an int mask and a
            // default-constructor marker. Set mask bits tell it to use the declared default for
            // those parameters.
            val localConstructor = this.constructorRef ?:
                    Links::class.java.getDeclaredConstructor(Link::class.java, Link::class.java,
                        Link::class.java, Link::class.java, Link::class.java, Link::class.java,
                        Link::class.java, Link::class.java, Link::class.java, Link::class.java,
                        Link::class.java, Link::class.java, Link::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Passes mask0 so still-set bits pick defaults, and null for the marker argument,
            // which only distinguishes the signature.
            return localConstructor.newInstance(
                self,
                environment,
                population,
                devices,
                roleAssignments,
                password,
                passwordReset,
                passwordSet,
                passwordCheck,
                passwordRecover,
                linkedAccounts,
                accountSendVerificationCode,
                memberOfGroups,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Links?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self")
        linkAdapter.toJson(writer, value_.self)
        writer.name("environment")
        linkAdapter.toJson(writer, value_.environment)
        writer.name("population")
        linkAdapter.toJson(writer, value_.population)
        writer.name("devices")
        linkAdapter.toJson(writer, value_.devices)
        writer.name("roleAssignments")
        linkAdapter.toJson(writer, value_.roleAssignments)
        writer.name("password")
        linkAdapter.toJson(writer, value_.password)
        writer.name("password.reset")
        linkAdapter.toJson(writer, value_.passwordReset)
        writer.name("password.set")
        linkAdapter.toJson(writer, value_.passwordSet)
        writer.name("password.check")
        linkAdapter.toJson(writer, value_.passwordCheck)
        writer.name("password.recover")
        linkAdapter.toJson(writer, value_.passwordRecover)
        writer.name("linkedAccounts")
        linkAdapter.toJson(writer, value_.linkedAccounts)
        writer.name("account.sendVerificationCode")
        linkAdapter.toJson(writer, value_.accountSendVerificationCode)
        writer.name("memberOfGroups")
        linkAdapter.toJson(writer, value_.memberOfGroups)
        writer.endObject()
    }
}
