/*
 * Lists the two application types that the core code distinguishes.
 */
package com.brivitra.patientengagement.core.component

enum class ApplicationType {
    MyChart,
    Bedside
}
