/*
 * Decodes a Long bit mask into an EnumSet of the enum entries whose values share a set bit with
 * it; each feature enum's companion extends this with its own entries.
 */
package com.brivitra.patientengagement.authentication.login.models

import java.util.EnumSet
import kotlin.enums.EnumEntries

abstract class FeatureBit<T>(val entries: EnumEntries<T>) where T : IFeatureBit, T : Enum<T> {

    fun toEnumSet(value: Long): EnumSet<T> {
        val result = mutableListOf<T>()
        for (fb in entries) {
            // The infix and binds tighter than >, so this tests (fb.value and value) > 0; mask 6
            // against the 2016 entries yields CLINICAL_INFO and PREFERENCES_EDIT.
            if (fb.value and value > 0) {
                result.add(fb)
            }
        }
        // EnumSet.copyOf throws on an empty collection, so an empty result uses noneOf instead,
        // which needs entries to be non-empty to learn the enum class.
        return if (result.isEmpty()) {
            return EnumSet.noneOf(entries.first().declaringJavaClass)
        } else {
            EnumSet.copyOf(result)
        }
    }
}
