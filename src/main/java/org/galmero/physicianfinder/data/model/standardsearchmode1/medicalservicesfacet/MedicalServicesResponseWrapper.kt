/*
 * Holds a list of SearchHeaderResult items together with a hasMore flag as one immutable data
 * value.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.medicalservicesfacet

import org.galmero.physicianfinder.data.model.SearchHeaderResult

data class MedicalServicesResponseWrapper(
  val items: List<SearchHeaderResult>, val hasMore: Boolean,
)
