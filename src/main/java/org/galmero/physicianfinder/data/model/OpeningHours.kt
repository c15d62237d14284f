/*
 * Exposes one nullable string per day of the week, Monday through Sunday.
 */
package org.galmero.physicianfinder.data.model

interface OpeningHours {
    val monday: String?
    val tuesday: String?
    val wednesday: String?
    val thursday: String?
    val friday: String?
    val saturday: String?
    val sunday: String?
}
