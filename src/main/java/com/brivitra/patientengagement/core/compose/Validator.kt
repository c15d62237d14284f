package com.brivitra.patientengagement.core.compose

/**
 * What a text field accepts while it is edited: any text, or a passcode of up to six digits.
 */
enum class Validator(val validator: ITextValidator?) {
    None(null),
    Passcode(ITextValidator { text -> text.length <= 6 && text.all { it.isDigit() } });

    fun interface ITextValidator {
        fun validateText(text: String): Boolean
    }
}
