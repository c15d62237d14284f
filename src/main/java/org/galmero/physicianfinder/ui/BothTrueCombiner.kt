/*
 * Stores both inputs, overwriting earlier calls, and returns true only when both are true.
 */
package org.galmero.physicianfinder.ui

class BothTrueCombiner {
    var flag = false
    var other = false

    suspend fun combineAndRun(flag: Boolean, other: Boolean): Boolean {
        this.flag = flag
        this.other = other
        return this.flag && this.other
    }
}
