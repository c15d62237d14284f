package org.galmero.physicianfinder.ui.booking.selecttime

/**
 * Returns true if either flag is true, and false only when both are false.
 */
internal class AnyFlagCombiner {

  suspend fun evaluate(first: Boolean, second: Boolean): Boolean = first || second
}
