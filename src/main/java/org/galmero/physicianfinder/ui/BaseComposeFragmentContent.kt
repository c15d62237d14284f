/*
 * Composable body that calls h.a.a with fixed arguments between optional trace events;
 * BaseComposeFragmentSingletons wraps it under the same key.
 */
package org.galmero.physicianfinder.ui

import androidx.compose.material3.h
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object BaseComposeFragmentContent : (Composer, Int) -> Unit {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The body is skipped only when the masked bits equal 2 and the composer is skipping.
    if ((changed and 0xb) != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-714914174, changed, -1, "org.galmero.physicianfinder.ui.ComposableSingletons${'$'}BaseComposeFragmentKt.lambda-1.<anonymous> (BaseComposeFragment.kt:57)")
      }
      h.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
