/*
 * Lists the three states a form field can be in.
 */
package org.galmero.physicianfinder.ui.common

enum class FieldState {
    EMPTY, ACTIVE, POPULATED
}
