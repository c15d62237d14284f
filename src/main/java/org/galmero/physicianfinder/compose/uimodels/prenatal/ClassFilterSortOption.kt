/*
 * Lists the sort choices, each carrying two display strings and an integer zOrder.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

enum class ClassFilterSortOption(val displayedOption: String, val selectedLabel: String, val zOrder: Int) {
    Date("Date", "Sort by date", 1),
    OrderAscending("Alphabet (A-Z)", "(A-Z order)", 2),
    OrderDescending("Alphabet (Z-A)", "(Z-A order)", 3),
}
