/*
 * Converts a user JSON object to and from UserResponse with Moshi. Reading walks the object's keys
 * once and matches each one against a fixed name table. It decodes each value with a per-type
 * delegate adapter and records in a bitmask which properties arrived. The mask then decides
 * between the plain constructor and Kotlin's default-argument constructor, which is found by
 * reflection and cached. Writing emits all 26 keys in the table's order through the same
 * delegates. The only state is the delegate adapters, set at construction, and the cached
 * constructor, set on first need.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance must supply an adapter for every nested type. Each lookup runs in a field
 * initializer, so a type with no adapter fails when this adapter is built, not on the first read.
 */
internal class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {
    /**
     * A name's index in this table is what selectName returns in fromJson, and that same index
     * picks the when branch and the mask bit it clears. For example, "email" is 4, so it clears
     * bit 4. Reordering or inserting a name shifts the branch, the bit and the constructor
     * argument together, so all three must stay in step. Of the 26 keys, only "_links" differs
     * from its property name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("_links", "id", "environment", "account", "email", "galmeroEmail",
                    "persistentId", "myChartID", "username", "password", "population", "identityProvider",
                    "lifecycle", "name", "address", "dateOfBirth", "gender", "primaryPhone", "mobilePhone",
                    "carrier", "plan", "createdAt", "updatedAt", "enabled", "mfaEnabled", "verifyStatus")

    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(),
            "links")

    /**
     * One String adapter serves all 15 string properties. The last argument is just the first
     * property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val environmentAdapter: JsonAdapter<Environment> =
            moshi.adapter(Environment::class.java, emptySet(), "environment")

    private val accountAdapter: JsonAdapter<Account> = moshi.adapter(Account::class.java,
            emptySet(), "account")

    private val passwordAdapter: JsonAdapter<Password> = moshi.adapter(Password::class.java,
            emptySet(), "password")

    private val populationAdapter: JsonAdapter<Population> = moshi.adapter(Population::class.java,
            emptySet(), "population")

    /**
     * The identityProvider key is the only one decoded as Type.
     */
    private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(),
            "identityProvider")

    private val lifecycleAdapter: JsonAdapter<Lifecycle> = moshi.adapter(Lifecycle::class.java,
            emptySet(), "lifecycle")

    private val namesAdapter: JsonAdapter<Names> = moshi.adapter(Names::class.java, emptySet(),
            "name")

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
            emptySet(), "address")

    /**
     * Uses the boxed Boolean so the adapter matches the nullable Boolean locals and the boxed
     * Boolean parameter types in the reflective constructor lookup. Both enabled and mfaEnabled
     * share it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<UserResponse>? = null

    /**
     * A capacity of 34 equals the output length: 21 characters up to and including the opening
     * parenthesis, 12 for UserResponse and 1 for the closing parenthesis. The builder therefore
     * never grows.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("UserResponse").append(')') }

    override fun fromJson(reader: JsonReader): UserResponse {
        // Throws unless the next token opens an object, so an array or a primitive here fails
        // before any property is read.
        reader.beginObject()
        // Each local stays null when its key is absent. Presence is tracked by mask0, not by the
        // value.
        var links: Links? = null
        // mask0 starts with all 32 bits set, and each key read clears its own bit. After the loop,
        // a set bit among bits 0 to 25 marks an absent property. Bits 26 to 31 never change, so
        // the all-present value is 0xfc000000 rather than 0. A body missing only email ends as
        // 0xfc000010.
        var mask0 = -1
        var id: String? = null
        var environment: Environment? = null
        var account: Account? = null
        var email: String? = null
        var galmeroEmail: String? = null
        var persistentId: String? = null
        var myChartID: String? = null
        var username: String? = null
        var password: Password? = null
        var population: Population? = null
        var identityProvider: Type? = null
        var lifecycle: Lifecycle? = null
        var name: Names? = null
        var address: Address? = null
        var dateOfBirth: String? = null
        var gender: String? = null
        var primaryPhone: String? = null
        var mobilePhone: String? = null
        var carrier: String? = null
        var plan: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var enabled: Boolean? = null
        var mfaEnabled: Boolean? = null
        var verifyStatus: String? = null
        // Keys are handled in the order the JSON gives them. A repeated key is decoded again and
        // overwrites the earlier value, and its bit is already clear.
        while (reader.hasNext()) {
            // selectName yields -1 for any key not in options.
            when (reader.selectName(options)) {
                0 -> {
                    links = linksAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    environment = environmentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    account = accountAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    galmeroEmail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    persistentId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    myChartID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    username = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    password = passwordAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    population = populationAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    identityProvider = typeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    lifecycle = lifecycleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    name = namesAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    address = addressAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    dateOfBirth = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    gender = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    primaryPhone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    mobilePhone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    carrier = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    plan = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    mfaEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    verifyStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                -1 -> {
                    // An unknown key and its whole value, including nested objects or arrays, are
                    // consumed so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing structure resumes at the
        // next token.
        reader.endObject()
        // All 26 properties were present: call the constructor directly
        if (mask0 == 0xfc000000.toInt()) {
            // Every argument is passed explicitly, so no default value of UserResponse is
            // evaluated on this path.
            return UserResponse(
                    links = links,
                    id = id,
                    environment = environment,
                    account = account,
                    email = email,
                    galmeroEmail = galmeroEmail,
                    persistentId = persistentId,
                    myChartID = myChartID,
                    username = username,
                    password = password,
                    population = population,
                    identityProvider = identityProvider,
                    lifecycle = lifecycle,
                    name = name,
                    address = address,
                    dateOfBirth = dateOfBirth,
                    gender = gender,
                    primaryPhone = primaryPhone,
                    mobilePhone = mobilePhone,
                    carrier = carrier,
                    plan = plan,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    enabled = enabled,
                    mfaEnabled = mfaEnabled,
                    verifyStatus = verifyStatus
            )
        }
        // Some properties were missing: use the synthetic defaults constructor
        val localConstructor: Constructor<UserResponse> = this.constructorRef
                ?: UserResponse::class.java.getDeclaredConstructor(Links::class.java, String::class.java,
                        Environment::class.java, Account::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Password::class.java,
                        Population::class.java, Type::class.java, Lifecycle::class.java, Names::class.java,
                        Address::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The arguments are the 26 values, then the mask, then a null marker. In Kotlin's scheme,
        // a set bit i makes parameter i take its declared default and ignores the value passed for
        // it. With only email absent, mask 0xfc000010 gives email its default and the other 25
        // parameters their decoded values. An empty JSON object leaves mask0 at -1, so every
        // property takes its default.
        return localConstructor.newInstance(links, id, environment, account, email, galmeroEmail,
                persistentId, myChartID, username, password, population, identityProvider, lifecycle,
                name, address, dateOfBirth, gender, primaryPhone, mobilePhone, carrier, plan, createdAt,
                updatedAt, enabled, mfaEnabled, verifyStatus, mask0, null)
    }

    /**
     * Writes every property in the same order as the options table, even when its value is null.
     * How a null is rendered is left to the delegate adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value: UserResponse?) {
        // A null top-level value is rejected. Wrapping this adapter with nullSafe() handles null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The links property is written under "_links", the same key fromJson matches at index 0,
        // so output reads back into the same property.
        writer.name("_links")
        linksAdapter.toJson(writer, value.links)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("environment")
        environmentAdapter.toJson(writer, value.environment)
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("galmeroEmail")
        stringAdapter.toJson(writer, value.galmeroEmail)
        writer.name("persistentId")
        stringAdapter.toJson(writer, value.persistentId)
        writer.name("myChartID")
        stringAdapter.toJson(writer, value.myChartID)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        passwordAdapter.toJson(writer, value.password)
        writer.name("population")
        populationAdapter.toJson(writer, value.population)
        writer.name("identityProvider")
        typeAdapter.toJson(writer, value.identityProvider)
        writer.name("lifecycle")
        lifecycleAdapter.toJson(writer, value.lifecycle)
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
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("enabled")
        // enabled and mfaEnabled go through the shared boxed Boolean adapter.
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("mfaEnabled")
        booleanAdapter.toJson(writer, value.mfaEnabled)
        writer.name("verifyStatus")
        stringAdapter.toJson(writer, value.verifyStatus)
        // Closes the object opened by beginObject, and must come after every property.
        writer.endObject()
    }
}
