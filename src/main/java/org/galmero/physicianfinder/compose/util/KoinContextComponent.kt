/*
 * Gives subclasses a Koin-supplied Context, which FormattedStringRes uses to format its string
 * resource with stored arguments.
 */
package org.galmero.physicianfinder.compose.util

import android.content.Context
import androidx.annotation.StringRes
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

sealed class KoinContextComponent : KoinComponent {
    /**
     * Lazy injection: Koin resolves the Context on first read, not at construction.
     */
    private val contextLazy = inject<Context>()
    protected val context: Context get() = contextLazy.value

    class FormattedStringRes(@StringRes private val resId: Int, private vararg val args: Any) : KoinContextComponent() {
        fun format(): String = context.getString(resId, *args)
    }
}
