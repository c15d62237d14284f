/*
 * Maps each font weight that a theme names, keyed by its stored string, to an Android Typeface and
 * to a Compose FontWeight.
 */
package com.brivitra.patientengagement.core.session.theme.styles

import android.graphics.Typeface

/**
 * The font weights a theme names, by the value it stores.
 */
enum class FontWeight(val value: String) {
    Regular("regular"),
    Semibold("semibold"),
    Bold("bold");

    /**
     * Both when expressions cover all three constants, so a new constant must be added to each
     * mapping.
     */
    fun getTypeface(): Typeface = when (this) {
        Regular -> Typeface.DEFAULT
        // No Typeface constant exists for semibold, so it uses the sans-serif-medium family in
        // normal style.
        Semibold -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
        Bold -> Typeface.DEFAULT_BOLD
    }

    fun toCompose(): androidx.compose.ui.text.font.FontWeight = when (this) {
        Regular -> androidx.compose.ui.text.font.FontWeight.Normal
        Semibold -> androidx.compose.ui.text.font.FontWeight.SemiBold
        Bold -> androidx.compose.ui.text.font.FontWeight.Bold
    }
}
