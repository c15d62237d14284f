/*
 * String checks for letters, email and phone, plus InputWrapper helpers. These trim the value, run
 * a validation callback only when the trimmed input is non-empty, and reset wrappers that fail
 * validation.
 */
package org.galmero.physicianfinder.compose.util

import android.util.Patterns

fun String.isAllLetters(): Boolean {
    // Seeding with isNotEmpty makes an empty string return false.
    var isMatch = this.isNotEmpty()
    for (i in this.indices) {
        val letter = this[i]
        isMatch = isMatch && Character.isLetter(letter)
    }
    return isMatch
}

fun String.isValidEmail(): Boolean {
    return this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * The phone number must match Patterns.PHONE and keep exactly 10 digits after extractDigits.
 */
fun String.isValidPhone(): Boolean {
    return this.isNotEmpty() &&
        Patterns.PHONE.matcher(this).matches() &&
        this.extractDigits().length == 10
}

fun InputWrapper.trimInput(): InputWrapper {
    return this.copy(value = this.value.trim())
}

fun InputWrapper.validateWithCallback(
    wrapperValidationCallback: (InputWrapper, InputValue) -> InputWrapper?
): InputWrapper {
    // Empty trimmed input skips the callback, and a null callback result keeps the trimmed
    // wrapper.
    return this.trimInput().let { trimmedInput ->
        when {
            trimmedInput.value.isNotEmpty() -> {
                wrapperValidationCallback(
                    trimmedInput,
                    trimmedInput.value
                ) ?: trimmedInput
            }
            else -> trimmedInput
        }
    }
}

fun InputWrapper.resetIfInvalid(): InputWrapper {
    // An invalid wrapper is replaced with a fresh default InputWrapper().
    return if (!this.isValidWithoutErrors()) {
        return InputWrapper()
    } else {
        this
    }
}
