/*
 * Four states for a section heading: blank, loading, empty or titled.
 */
package org.galmero.physicianfinder.ui

sealed class SectionHeader {
    object Blank : SectionHeader()
    object Loading : SectionHeader()
    object Empty : SectionHeader()
    data class Title(val title: String): SectionHeader()
}
