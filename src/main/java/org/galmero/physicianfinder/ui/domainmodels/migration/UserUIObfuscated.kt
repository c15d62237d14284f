package org.galmero.physicianfinder.ui.domainmodels.migration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Compose migration ONLY.
 */
@Keep
data class UserUIObfuscated(
    val a: LinksUIObfuscated? = null,
    val b: String? = null,
    val c: String? = null,
    val d: String? = null,
    val e: String? = null,
    val f: Boolean? = null,
    val g: String? = null,
    val h: String? = null,
    val i: String? = null,
    val j: String? = null,
    val k: String? = null,
    val l: String? = null,
    val m: String? = null,
    val n: String? = null,
    val o: String? = null,
    val p: String? = null,
    val q: String? = null,
    val r: String? = null,
    val s: PingAddressUIObfuscated? = null,
    val t: String? = null,
    val u: String? = null,
    val v: String? = null,
    val w: String? = null,
    val x: String? = null,
    val y: String? = null,
    val z: String? = null,
    private val fA: String? = null,
    private val fB: Boolean? = null,
    private val fC: Boolean? = null,
    private val fD: String? = null
) : Parcelable {
    /**
     * These accessors return the private values as given. The data class equals, hashCode and copy
     * still include those private values.
     */
    fun fetchA(): String? = fA
    fun fetchB(): Boolean? = fB
    fun fetchC(): Boolean? = fC
    fun fetchD(): String? = fD

    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order; a nested object or Boolean is preceded by a presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (a == null) 0 else 1); a?.writeToParcel(parcel, flags)
        parcel.writeString(b)
        parcel.writeString(c)
        parcel.writeString(d)
        parcel.writeString(e)
        // A nullable Boolean takes up to two ints: the flag, then 1 or 0 only when present. true
        // writes 1,1, false writes 1,0 and null writes a single 0.
        parcel.writeInt(if (f == null) 0 else 1); f?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(g)
        parcel.writeString(h)
        parcel.writeString(i)
        parcel.writeString(j)
        parcel.writeString(k)
        parcel.writeString(l)
        parcel.writeString(m)
        parcel.writeString(n)
        parcel.writeString(o)
        parcel.writeString(p)
        parcel.writeString(q)
        parcel.writeString(r)
        parcel.writeInt(if (s == null) 0 else 1); s?.writeToParcel(parcel, flags)
        parcel.writeString(t)
        parcel.writeString(u)
        parcel.writeString(v)
        parcel.writeString(w)
        parcel.writeString(x)
        parcel.writeString(y)
        parcel.writeString(z)
        parcel.writeString(fA)
        // fB and fC use the same two-int scheme as f, one after the other.
        parcel.writeInt(if (fB == null) 0 else 1); fB?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (fC == null) 0 else 1); fC?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(fD)
    }

    class Creator : Parcelable.Creator<UserUIObfuscated> {
        override fun createFromParcel(parcel: Parcel) = UserUIObfuscated(
            if (parcel.readInt() == 0) null else LinksUIObfuscated.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else PingAddressUIObfuscated.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<UserUIObfuscated?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserUIObfuscated> = Creator()
    }
}
