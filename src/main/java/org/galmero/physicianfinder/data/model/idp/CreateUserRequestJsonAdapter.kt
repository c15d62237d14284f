/*
 * Converts CreateUserRequest to and from a JSON object with twelve keys, handing each value to a
 * per-type Moshi adapter fetched once at construction. fromJson gathers values into locals and
 * tracks which keys appeared in a bitmask. It then builds the object with the plain constructor,
 * or reflectively with the default-argument constructor that receives that mask. toJson writes all
 * twelve keys in a fixed order. The cached constructor is the only state that changes after
 * construction.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateUserRequest>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson depend on that
     * order: 0 is email, 2 is password and 11 is plan.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "username"
            , "password", "population", "name", "address", "dateOfBirth", "gender", "primaryPhone"
            , "mobilePhone", "carrier", "plan")

    /**
     * This one String adapter serves all eight string-valued keys, not just email.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "email")

    private val passwordAdapter: JsonAdapter<Password?> = moshi.adapter<Password>(Password::class.java,
            emptySet(), "password")

    private val populationAdapter: JsonAdapter<Population?> = moshi.adapter<Population>(Population::class.java,
            emptySet(), "population")

    private val namesAdapter: JsonAdapter<Names?> = moshi.adapter<Names>(Names::class.java,
            emptySet(), "name")

    private val addressAdapter: JsonAdapter<Address?> = moshi.adapter<Address>(Address::class.java,
            emptySet(), "address")

    /**
     * Holds the default-argument constructor after its first lookup. It is volatile so other
     * threads see it; a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateUserRequest>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("CreateUserRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): CreateUserRequest {
        var email: String? = null
        var username: String? = null
        var password: Password? = null
        var population: Population? = null
        var name: Names? = null
        var address: Address? = null
        var dateOfBirth: String? = null
        var gender: String? = null
        var primaryPhone: String? = null
        var mobilePhone: String? = null
        var carrier: String? = null
        var plan: String? = null
        // Starts with every bit set, and each key read clears its bit (bit 0 for email through bit
        // 11 for plan), so the bits left set mark keys absent from the input.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value, nested objects
                    // included, are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so the property becomes null instead of
                    // its default. A repeated key overwrites the earlier value.
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    username = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    password = passwordAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    population = populationAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    name = namesAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    address = addressAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    dateOfBirth = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    gender = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    primaryPhone = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    mobilePhone = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    carrier = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    plan = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with its low twelve bits cleared, meaning every key was present, so the
        // ordinary constructor can take all values.
        if (mask == -4096) {
            return CreateUserRequest(email, username, password, population, name, address, dateOfBirth, gender, primaryPhone, mobilePhone, carrier, plan)
        } else {
            // For example, input with only email and password gives mask -1 & ~1 & ~4 = -6, and
            // its set bits tell this constructor which parameters take their defaults. The
            // parameter list is the twelve property types, then the Int mask, then the marker
            // type.
            val localConstructor: Constructor<CreateUserRequest> = this.constructorRef ?:
                CreateUserRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Password::class.java, Population::class.java, Names::class.java, Address::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(email, username, password, population, name, address, dateOfBirth, gender, primaryPhone, mobilePhone, carrier, plan, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateUserRequest?) {
        if (value == null) {
            // A null value is rejected here; callers that need null output wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, including properties that are null.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        passwordAdapter.toJson(writer, value.password)
        writer.name("population")
        populationAdapter.toJson(writer, value.population)
        writer.name("name")
        namesAdapter.toJson(writer, value.name)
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
        writer.endObject()
    }
}
