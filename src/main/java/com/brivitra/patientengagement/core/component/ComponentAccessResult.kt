/*
 * The result of asking whether the current user may open a component's feature.
 */
package com.brivitra.patientengagement.core.component

enum class ComponentAccessResult {
    ACCESS_ALLOWED,
    NOT_AUTHENTICATED,
    NO_ACCESS
}
