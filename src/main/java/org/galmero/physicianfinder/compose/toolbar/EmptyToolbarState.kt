/*
 * Provides one shared GalmeroToolbarState instance that has no title and no callbacks.
 */
package org.galmero.physicianfinder.compose.toolbar

object EmptyToolbarState: GalmeroToolbarState
