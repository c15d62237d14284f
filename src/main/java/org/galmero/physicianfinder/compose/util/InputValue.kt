package org.galmero.physicianfinder.compose.util

/** The text a form field holds, as the validators take it. */
typealias InputValue = String
