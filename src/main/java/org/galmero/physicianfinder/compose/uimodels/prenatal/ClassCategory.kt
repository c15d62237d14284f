/*
 * Defines three plain category constants with no values or behaviour attached.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

enum class ClassCategory {
    Class,
    Virtual,
    ViewAll
}
