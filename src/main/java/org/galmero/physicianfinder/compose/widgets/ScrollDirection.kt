/*
 * Two scroll axes a caller can choose: vertical or horizontal.
 */
package org.galmero.physicianfinder.compose.widgets

enum class ScrollDirection {
    VERTICAL, HORIZONTAL
}
