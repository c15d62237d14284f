/*
 * Closed set of pill kinds, with UNDETERMINED alongside five action values.
 */
package org.galmero.physicianfinder.compose.uimodels.common

enum class PillType {
    UNDETERMINED,
    NAVIGATE,
    ROUTE_PREVIEW,
    VIEW_INDOOR_MAP,
    SAVE,
    SHARE
}
