/*
 * Three outcomes, each with a label and rank from one to three.
 */
package org.galmero.physicianfinder.data.model.sharecare

enum class ShareCareBenefitCost(val label: String, val zOrder: Int) {
    cost("Making you older", 1),
    neither("On Track", 2),
    benefit("Making you younger", 3)
}
