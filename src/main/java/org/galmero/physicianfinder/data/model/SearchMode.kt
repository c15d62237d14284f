/*
 * Three search modes, each with a fixed integer apiValue.
 */
package org.galmero.physicianfinder.data.model

enum class SearchMode(val apiValue: Int) {
  STANDARD(1), TYPE_AHEAD(2), GLOBAL(3)
}
