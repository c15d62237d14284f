package org.galmero.physicianfinder.compose.util

import org.galmero.physicianfinder.compose.R

/**
 * Each validator returns string resource ids for failed rules, or null when the input passes.
 */
object FormValidator {

    fun validateAlphaOnly(
        input: InputValue,
        comparison: InputValue? = null,
        isRequired: Boolean = false
    ): List<Int>? {
        // Passes when the input is optional and blank. Otherwise it must be all letters and, when
        // a comparison is given, equal to it.
        return if ((!isRequired && input.isBlank()) || (comparison != null && comparison == input && input.isAllLetters()) || (comparison == null && input.isAllLetters())
        ) {
            null
        } else {
            listOf(R.string.invalid_non_alpha_character)
        }
    }

    /**
     * Both errors can be reported together. Length counts characters, so "abcdef" with
     * maxCharacters 5 fails.
     */
    fun validateLength(
        input: InputValue,
        maxCharacters: Int,
        isRequired: Boolean
    ): List<Int>? {
        val errors = mutableListOf<Int>()
        if (input.isEmpty() && isRequired) {
            errors.add(R.string.missing_required_input_error)
        }

        if (input.count() > maxCharacters) {
            errors.add(R.string.invalid_character_length)
        }

        return errors.ifEmpty { null }
    }

    fun validateEmail(
        input: InputValue,
        comparison: InputValue? = null
    ): List<Int>? {
        // With a comparison, a mismatch and a malformed address both report the same email error.
        return if ((comparison != null && comparison == input && input.isValidEmail()) ||
            (comparison == null && input.isValidEmail())
        ) {
            null
        } else {
            listOf(R.string.login_invalid_email_error)
        }
    }

    fun validatePassword(
        input: InputValue,
        comparison: InputValue? = null,
        isRequired: Boolean = false
    ): List<Int>? {
        // Every rule is checked without stopping early, so all failures are returned together.
        val errors = mutableListOf<Int>()

        // password string incorrect when compared to another password string
        if (comparison != null && comparison != input) {
            errors.add(R.string.galmero_password_does_not_match)
        }

        // at least one uppercase character must be present
        if (!input.containsUppercase()) {
            errors.add(R.string.galmero_uppercase_characters)
        }

        // at least one lowercase character must be present
        if (!input.containsLowercase()) {
            errors.add(R.string.galmero_lowercase_characters)
        }

        // at least one digit must be present
        if (!input.containsDigit()) {
            errors.add(R.string.galmero_digits)
        }

        // at least one special character must be present
        if (!Regex("[^A-Za-z\\d ]").containsMatchIn(input)) {
            errors.add(R.string.galmero_special_characters)
        }

        // a character repeated three times in a row CANNOT be present
        if (Regex("(.)\\1{2}").containsMatchIn(input)) {
            errors.add(R.string.galmero_repeating_characters)
        }

        // required check
        if (isRequired) {
            validateRequired(input)?.let { requiredError -> errors.addAll(requiredError) }
        }

        // minimum of 8 characters must be present
        if (input.length < 8) {
            errors.add(R.string.galmero_characters_limit)
        }

        return errors.ifEmpty { null }
    }

    fun validatePhone(input: InputValue): List<Int>? {
        // An invalid phone number reports the missing-input message, not a format message.
        return if (!input.isValidPhone()) {
            listOf(R.string.missing_required_input_error)
        } else {
            null
        }
    }

    fun validateRequired(input: InputValue): List<Int>? {
        return if (input.isEmpty()) {
            listOf(R.string.missing_required_input_error)
        } else {
            null
        }
    }

    fun validateZipCode(input: InputValue): List<Int>? {
        val errors = mutableListOf<Int>()

        // zip code can NOT be empty
        if (input.isEmpty()) {
            errors.add(R.string.missing_required_input_error)
        }

        // zip code must be 5 characters in length
        if (input.count() != 5) {
            errors.add(R.string.invalid_zip_code_length)
        }

        return errors.ifEmpty { null }
    }
}
