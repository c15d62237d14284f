/*
 * Shared broadcast helpers: an action-name prefix, builders that put every given action into one
 * IntentFilter, and a null-tolerant action reader.
 */
package com.brivitra.patientengagement.core.utilities.broadcast

import android.content.Intent
import android.content.IntentFilter

const val BROADCAST_NAMESPACE = "com.brivitra.patientengagement.core.broadcast."

internal fun intentFilterOf(vararg actions: String) = IntentFilter().apply { for (action in actions) addAction(action) }

internal fun intentFilterOf(actions: Collection<String>) = IntentFilter().apply { for( action in actions ) addAction(action) }

/**
 * Yields an empty string when the intent or its action is null.
 */
internal fun unwrapAction(intent: Intent?) = intent?.action ?: ""
