package org.galmero.physicianfinder.compose.util

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

/** The activity a composable's context belongs to, unwrapping context wrappers; fails if there is none. */
fun Context.findComponentActivity(): ComponentActivity {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    error("No ComponentActivity for $this")
}
