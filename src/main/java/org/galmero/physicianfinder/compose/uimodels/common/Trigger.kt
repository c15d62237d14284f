/*
 * Single-method callback: implementers run their action when fire is called.
 */
package org.galmero.physicianfinder.compose.uimodels.common

interface Trigger {
    fun fire()
}
