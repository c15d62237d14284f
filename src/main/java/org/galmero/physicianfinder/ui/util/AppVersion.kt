/*
 * Wraps a version made only of digits and dots, and orders versions part by part as integers, with
 * missing trailing parts counted as zero, so "1.2" equals "1.2.0". Equality follows that ordering,
 * and the hash code normalizes zeros to match it.
 */
package org.galmero.physicianfinder.ui.util

/**
 * A comparable app version.
 *
 * @constructor Create a version from the given [version] string e.g. "1.2.3".
 */
class AppVersion(version: String?) : Comparable<AppVersion?> {
    val version: String

    init {
        requireNotNull(version) {"Version can not be null"}
        // Only digit groups joined by single dots pass; "v1" or "1..2" throw
        // IllegalArgumentException.
        require(version.matches(Regex("[0-9]+(\\.[0-9]+)*"))) {"Invalid version format"}
        this.version = version
    }

    /**
     * Null sorts below any version. Example: "1.10" against "1.9" compares 10 with 9 at index 1
     * and returns 1.
     */
    override fun compareTo(other: AppVersion?): Int {
        if (other == null) return 1
        val thisParts = this.version.split(Regex("\\."))
        val thatParts = other.version.split(Regex("\\."))
        val length = maxOf(thisParts.size, thatParts.size)

        for (i in 0 until length) {
            val thisPart: Int = if (i < thisParts.size) thisParts[i].toInt() else 0
            val thatPart: Int = if (i < thatParts.size) thatParts[i].toInt() else 0
            if (thisPart < thatPart) return -1
            if (thisPart > thatPart) return 1
        }

        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersion) return false

        return compareTo(other) == 0
    }

    override fun hashCode(): Int {
        // Versions that compare equal, such as "1.0" and "01", share a hash code.
        return version.split(Regex("\\."))
            .map { it.trimStart('0') }
            .dropLastWhile { it.isEmpty() }
            .hashCode()
    }
}
