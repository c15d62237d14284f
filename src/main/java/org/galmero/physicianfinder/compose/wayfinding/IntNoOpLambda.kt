/*
 * A shared singleton handler that accepts an Int and ignores it.
 */
package org.galmero.physicianfinder.compose.wayfinding

internal object IntNoOpLambda : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
