package org.galmero.physicianfinder.ui.util

/**
 * Wrap any String into a Raw UiText
 */
fun String.toRawText(): UiText.Raw =
    UiText.Raw(rawString = this)
