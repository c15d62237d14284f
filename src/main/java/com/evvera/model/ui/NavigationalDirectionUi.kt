/*
 * Pairs an optional icon with optional text; both default to null.
 */
package com.evvera.model.ui

data class NavigationalDirectionUi(
    val icon: Int? = null,

    val text: String? = null
)
