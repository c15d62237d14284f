/*
 * Serializable description of display text that becomes a String only once a Context is passed to
 * resolve.
 */
package org.galmero.physicianfinder.ui.util

import android.content.Context
import java.io.Serializable

sealed class UiText: Serializable {
    data class Id(val idRes: Int): UiText()
    data class Raw(val rawString: String): UiText()
    data class Format(val idRes: Int, val formatArgs: List<Any>): UiText()
    // Plural format, param quantity is used to determine which plural form to use
    data class Plural(val idRes: Int, val quantity: Int): UiText()


    fun resolve(context: Context): String {
        return when (this) {
            is Id -> {
                context.getString(idRes)
            }

            is Raw -> {
                rawString
            }

            is Format -> {
                // Arguments that are themselves UiText are resolved first, so a Format can embed
                // an Id or Plural.
                context.getString(
                    idRes,
                    *formatArgs.map { if (it is UiText) it.resolve(context) else it }.toTypedArray()
                )
            }

            is Plural -> {
                // quantity both selects the plural form and fills the single format argument, so 3
                // yields the "3 …" form.
                context.resources.getQuantityString(idRes,quantity, quantity)
            }
        }
    }
}
