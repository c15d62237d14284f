/*
 * Recreates the main activity on each invocation; the Unit argument is ignored.
 */
package org.galmero.physicianfinder.ui

class ActivityRefresher(private val activity: MainActivity) {
    suspend operator fun invoke(unit: Unit) {
        activity.recreate()
    }
}
