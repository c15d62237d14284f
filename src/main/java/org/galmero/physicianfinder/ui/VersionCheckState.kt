/*
 * Records how far a version check has progressed: not begun, running or finished.
 */
package org.galmero.physicianfinder.ui

enum class VersionCheckState {
    None,
    Started,
    Completed
}
