/*
 * Names four mutually exclusive states for prenatal location content: loading, error, empty, or
 * with results.
 */
package org.galmero.physicianfinder.compose.prenatal

enum class PrenatalLocationClassState {
    Loading,
    Error,
    Empty,
    HasResults,
}
