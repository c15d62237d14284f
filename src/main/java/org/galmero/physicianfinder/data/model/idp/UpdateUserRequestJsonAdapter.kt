/*
 * Moshi adapter that maps UpdateUserRequest to and from a JSON object with fourteen keys. fromJson
 * reads keys in any order and hands nested objects to the Names, Address and Password adapters;
 * the remaining ten values go to one String adapter. Each key seen clears a bit in an Int mask.
 * When all fourteen were present it calls the primary constructor; otherwise the mask goes to a
 * reflective defaults constructor so absent properties take their declared defaults. toJson writes
 * every key in declaration order.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserRequest>() {
    /**
     * Position in this list is the index selectName returns, the when branch taken and the mask
     * bit cleared, so reordering or inserting keys means renumbering all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "email",
        "username",
        "address",
        "dateOfBirth",
        "gender",
        "primaryPhone",
        "mobilePhone",
        "carrier",
        "plan",
        "password",
        "galmeroEmail",
        "persistentId",
        "myChartID"
    )

    /**
     * Nested name objects are parsed and written by whatever adapter Moshi supplies for Names; the
     * final argument is the property name Moshi uses in error messages.
     */
    private val nameAdapter: JsonAdapter<Names> = moshi.adapter(
        Names::class.java, emptySet(),
        "name"
    )

    /**
     * One String adapter serves all ten string properties, although it is requested under the
     * email label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "email"
    )

    /**
     * Address and password likewise delegate their nested objects to their own Moshi adapters.
     */
    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(
        Address::class.java, emptySet(),
        "address"
    )

    private val passwordAdapter: JsonAdapter<Password> = moshi.adapter(
        Password::class.java, emptySet(),
        "password"
    )


    /**
     * Holds the defaults constructor after its first reflective lookup, so later partial objects
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateUserRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateUserRequest {
        var name: Names? = null
        var email: String? = null
        var username: String? = null
        var address: Address? = null
        var dateOfBirth: String? = null
        var gender: String? = null
        var primaryPhone: String? = null
        var mobilePhone: String? = null
        var carrier: String? = null
        var plan: String? = null
        var password: Password? = null
        var galmeroEmail: String? = null
        var persistentId: String? = null
        var myChartID: String? = null
        // Bits 0 to 13 stand for the properties in declaration order; a bit still set after the
        // loop means that key never appeared.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    username = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    address = addressAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    dateOfBirth = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    gender = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    primaryPhone = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    mobilePhone = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    carrier = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    plan = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    // Key index 10 clears bit 10 (value 1024), matching password's place among the
                    // constructor parameters.
                    password = passwordAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    galmeroEmail = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    persistentId = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    myChartID = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
                -1 -> {
                    // Unrecognized keys and their values are skipped so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16384 is -1 with its low fourteen bits cleared, meaning every key was read. For
        // example, a body with only email and password clears bits 1 and 10, leaving -1 - 2 - 1024
        // = -1027, so the else branch runs.
        if (mask == -16384) {
            return UpdateUserRequest(
                name = name,
                email = email,
                username = username,
                address = address,
                dateOfBirth = dateOfBirth,
                gender = gender,
                primaryPhone = primaryPhone,
                mobilePhone = mobilePhone,
                carrier = carrier,
                plan = plan,
                password = password,
                galmeroEmail = galmeroEmail,
                persistentId = persistentId,
                myChartID = myChartID
            )
        } else {
            // Parameter types follow the declaration order of the fourteen properties, then the
            // Int mask and Moshi's marker; any change to UpdateUserRequest's properties must be
            // mirrored here and in newInstance.
            val localConstructor = this.constructorRef
                ?: UpdateUserRequest::class.java.getDeclaredConstructor(
                    Names::class.java,
                    String::class.java,
                    String::class.java,
                    Address::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Password::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Passing the mask lets the defaults constructor substitute the declared default for
            // each property whose bit is still set; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                name,
                email,
                username,
                address,
                dateOfBirth,
                gender,
                primaryPhone,
                mobilePhone,
                carrier,
                plan,
                password,
                galmeroEmail,
                persistentId,
                myChartID,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserRequest?) {
        // Rejects a null request; callers writing nullable values must wrap this adapter with
        // nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key name is emitted in declaration order, with nested objects written by their own
        // adapters.
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("primaryPhone")
        stringAdapter.toJson(writer, value.primaryPhone)
        writer.name("mobilePhone")
        stringAdapter.toJson(writer, value.mobilePhone)
        writer.name("carrier")
        stringAdapter.toJson(writer, value.carrier)
        writer.name("plan")
        stringAdapter.toJson(writer, value.plan)
        writer.name("password")
        passwordAdapter.toJson(writer, value.password)
        writer.name("galmeroEmail")
        stringAdapter.toJson(writer, value.galmeroEmail)
        writer.name("persistentId")
        stringAdapter.toJson(writer, value.persistentId)
        writer.name("myChartID")
        stringAdapter.toJson(writer, value.myChartID)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UpdateUserRequest" + ")"
    }
}
