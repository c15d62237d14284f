/*
 * Each subclass holds a resource id, and its arguments where needed, and reads the value from the
 * application only when asked. Nothing is cached, so each read reflects the current resources.
 */
package org.galmero.physicianfinder.util

import android.app.Application
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves resource ids against the application's resources, for callers that hold no context
 * (view models, mappers, enums). The application comes from Koin.
 */
sealed class ResourceResolver : KoinComponent {

    /**
     * Looked up from Koin on every access, so Koin must be started before any value is read.
     */
    protected val application: Application get() = get()

    class StringResolver(val resId: Int, vararg val formatArgs: Any?) : ResourceResolver() {
        fun getString(): String = application.getString(resId, *formatArgs)

        // Same result as getString(), formatted again on every read.
        val value: String get() = getString()
    }

    /**
     * quantity picks the plural form, and formatValues fill that form's placeholders.
     */
    class QuantityStringResolver(
        val resId: Int,
        val quantity: Int,
        vararg val formatValues: Any?
    ) : ResourceResolver() {
        fun getQuantityString(): String =
            application.resources.getQuantityString(resId, quantity, *formatValues)
    }

    class ColorResolver(val resId: Int) : ResourceResolver() {
        val color: Int get() = ContextCompat.getColor(application, resId)
    }

    class DimensionResolver(val resId: Int) : ResourceResolver() {
        /**
         * Returns the dimension in pixels for the current display.
         */
        val dimension: Float get() = application.resources.getDimension(resId)
    }

    class DrawableResolver(val resId: Int) : ResourceResolver() {
        fun getDrawable() = ContextCompat.getDrawable(application, resId)
    }

    class StringArrayResolver(val resId: Int) : ResourceResolver() {
        fun getStringArray(): Array<String> = application.resources.getStringArray(resId)
    }
}
