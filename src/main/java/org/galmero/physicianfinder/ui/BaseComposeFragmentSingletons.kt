/*
 * Holds one shared composable lambda instance wrapping BaseComposeFragmentContent, created once
 * when the object is first used.
 */
package org.galmero.physicianfinder.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object BaseComposeFragmentSingletons {
  @Suppress("UNCHECKED_CAST")
  val content: (Composer, Int) -> Unit = composableLambdaInstance(-714914174, false, BaseComposeFragmentContent) as (Composer, Int) -> Unit
}
