/*
 * Defines three carrier groupings, each pairing a display label with a numeric type from 0 to 2.
 */
package org.galmero.physicianfinder.compose.uimodels.booking

enum class InsuranceCarrierGroup(val label: String, val type: Int) {
    SelfPay(label = "Self Pay", type = 0),
    Popular(label = "Popular", type = 1),
    Other(label = "Other", type = 2)
}
