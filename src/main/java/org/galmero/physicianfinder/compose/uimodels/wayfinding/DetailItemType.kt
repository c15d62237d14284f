/*
 * Declares two constants; their order fixes ordinal values 0 and 1.
 */
package org.galmero.physicianfinder.compose.uimodels.wayfinding

enum class DetailItemType {
    POI,
    SITE
}
