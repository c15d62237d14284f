/*
 * Sealed marker for the toolbar states that GalmeroToolbar switches on.
 */
package org.galmero.physicianfinder.compose.toolbar

sealed interface GalmeroToolbarState
