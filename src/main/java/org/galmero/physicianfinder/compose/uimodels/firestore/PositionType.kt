/*
 * Four placement values, each paired with its lowercase string name.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

enum class PositionType(val position: String) {
    NONE("none"),
    START("start"),
    MIDDLE("middle"),
    END("end")

}
