/*
 * Reads a Serializable from a Bundle or Intent extra as the requested class. It returns null when
 * the key is absent or holds another type.
 */
package com.brivitra.patientengagement.core.compat

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable

object SerializableCompat {
    fun <T : Serializable> getSerializable(bundle: Bundle, name: String?, clazz: Class<T>): T? {
        // From API 33 the platform's typed getter checks the class. Earlier versions read untyped
        // and filter with isInstance, so cast never throws.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(name, clazz)
        } else {
            clazz.cast(bundle.getSerializable(name)?.takeIf(clazz::isInstance))
        }
    }

    fun <T : Serializable> getSerializableExtra(intent: Intent, name: String?, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(name, clazz)
        } else {
            clazz.cast(intent.getSerializableExtra(name)?.takeIf(clazz::isInstance))
        }
    }
}
