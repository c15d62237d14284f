/*
 * Checks the form validator's rules. Each returns a list of string resource ids for the rules the
 * input breaks, or null when it passes.
 */
package org.galmero.physicianfinder.compose.util

import org.galmero.physicianfinder.compose.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The input rules that the sign-up, account and booking forms rest on. */
@RunWith(RobolectricTestRunner::class)
class FormValidatorTest {
    @Test
    fun aPasswordReportsEveryRuleItBreaksAtOnceAndAMismatchedConfirmation() {
        // "secret" checked against "secrets" breaks five rules at once. The list gives the
        // mismatch first, then uppercase, digits, special characters and length.
        assertEquals(
            listOf(
                R.string.galmero_password_does_not_match,
                R.string.galmero_uppercase_characters,
                R.string.galmero_digits,
                R.string.galmero_special_characters,
                R.string.galmero_characters_limit,
            ),
            FormValidator.validatePassword("secret", comparison = "secrets"),
        )
        // A password that meets every rule and matches its confirmation yields null, not an empty
        // list.
        assertNull(FormValidator.validatePassword("Galmero#2026", comparison = "Galmero#2026", isRequired = true))
    }

    @Test
    fun emailsMustMatchNamesTakeOnlyLettersPhonesTenDigitsAndZipsFive() {
        // The second argument is the address it must match. Two addresses that differ only in the
        // domain ending still fail.
        assertEquals(listOf(R.string.login_invalid_email_error), FormValidator.validateEmail("jo@example.org", "jo@example.com"))
        assertNull(FormValidator.validateEmail("jo@example.org", "jo@example.org"))
        assertNull(FormValidator.validateAlphaOnly("", isRequired = false))
        assertEquals(listOf(R.string.invalid_non_alpha_character), FormValidator.validateAlphaOnly("Jo3"))
        assertNull(FormValidator.validatePhone("(404) 555-0100"))
        // Seven digits are reported as missing required input, not as a separate length error.
        assertEquals(listOf(R.string.missing_required_input_error), FormValidator.validatePhone("555-0100"))
        // An empty zip reports two errors at once: missing input and wrong length.
        assertEquals(
            listOf(R.string.missing_required_input_error, R.string.invalid_zip_code_length),
            FormValidator.validateZipCode(""),
        )
        assertNull(FormValidator.validateZipCode("30060"))
    }
}
