/*
 * A shared singleton handler that accepts a Boolean and ignores it.
 */
package org.galmero.physicianfinder.compose.wayfinding

internal object BooleanNoOpLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
