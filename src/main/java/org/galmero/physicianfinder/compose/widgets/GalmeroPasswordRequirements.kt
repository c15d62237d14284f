/*
 * Renders a password-requirements panel: a centered bold header, a body paragraph, then a column
 * of six requirement bullets. Only the first state in the list is read. Whether that state holds a
 * non-blank value, together with its error ids, decides each bullet's visibility flag and color
 * through getValidationPair. Until a value is entered every bullet is reported unmet in red;
 * afterwards any requirement whose string id is absent from the error ids turns green.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.InputWrapper

@Composable
fun GalmeroPasswordRequirements(
    modifier: Modifier = Modifier,
    stateWrapper: List<State<InputWrapper>>,
) {
    // Built on the caller's modifier, so any padding or sizing the caller passes also applies to
    // the body text and to every bullet below.
    val bodyModifier = modifier.padding(bottom = getDimens().spaceLarge)
    // Also derived from the caller's modifier, so the header inherits the same caller settings
    // plus full width and its own bottom spacing.
    val headerModifier = modifier
        .fillMaxWidth()
        .padding(bottom = getDimens().spaceMedium)

    Text(
        text = stringResource(id = R.string.galmero_password_requirements),
        modifier = headerModifier,
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = GalmeroColorPalette.titleTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = workSansFamily,
        )
    )
    Text(
        text = stringResource(id = R.string.galmero_password_requirements_body),
        modifier = bodyModifier.fillMaxWidth(),
        style = TextStyle(
            color = colorResource(id = R.color.specialty_gray),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = workSansFamily,
        )
    )

    // An empty list or a blank value yields false, which makes every bullet unmet regardless of
    // the error ids.
    val valuesChanged = stateWrapper.getOrNull(0)?.value?.hasNonBlankValue() ?: false
    // These ids are compared with the bullets' string resource ids, so a failed rule must be
    // reported using the exact id that labels its bullet; null when the list is empty.
    val validatedFailures = stateWrapper.getOrNull(0)?.value?.errorIds

    // Starts from a fresh Modifier rather than the caller's, so caller padding does not reach the
    // layout container.
    val layoutModifier = Modifier
        .padding(vertical = getDimens().spaceLarge)
        .fillMaxWidth(1f)
        .wrapContentHeight()

    ConstraintLayout(
        modifier = layoutModifier
    ) {
        // Only the column's top edge is linked to the parent; no other constraints are set.
        val (column) = createRefs()
        Column(
            modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth(0.85f)
                .constrainAs(column) {
                    top.linkTo(parent.top)
                }
        ) {
            // Validate character limit
            R.string.galmero_characters_limit.let { textRes ->
                val (valid, color) = getValidationPair(valuesChanged, validatedFailures, textRes)
                // The validity result is passed as the visible flag, and its matching color is
                // passed alongside it; the same pattern repeats for each requirement below.
                PasswordRequirementBulletPoint(
                    modifier = bodyModifier,
                    color = color,
                    visible = valid,
                    labelRes = textRes,
                )
            }
            // Validate Uppercase
            R.string.galmero_uppercase_characters.let { textRes ->
                val (valid, color) = getValidationPair(valuesChanged, validatedFailures, textRes)
                PasswordRequirementBulletPoint(
                    modifier = bodyModifier,
                    color = color,
                    visible = valid,
                    labelRes = textRes,
                )
            }
            // Validate Lowercase
            R.string.galmero_lowercase_characters.let { textRes ->
                val (valid, color) = getValidationPair(valuesChanged, validatedFailures, textRes)
                PasswordRequirementBulletPoint(
                    modifier = bodyModifier,
                    color = color,
                    visible = valid,
                    labelRes = textRes,
                )
            }
            // Validate Digits
            R.string.galmero_digits.let { textRes ->
                val (valid, color) = getValidationPair(valuesChanged, validatedFailures, textRes)
                PasswordRequirementBulletPoint(
                    modifier = bodyModifier,
                    color = color,
                    visible = valid,
                    labelRes = textRes,
                )
            }
            // Validate Special
            R.string.galmero_special_characters.let { textRes ->
                val (valid, color) = getValidationPair(valuesChanged, validatedFailures, textRes)
                PasswordRequirementBulletPoint(
                    modifier = bodyModifier,
                    color = color,
                    visible = valid,
                    labelRes = textRes,
                )
            }
            // Validate Repeating
            R.string.galmero_repeating_characters.let { textRes ->
                val (valid, color) = getValidationPair(valuesChanged, validatedFailures, textRes)
                PasswordRequirementBulletPoint(
                    modifier = bodyModifier,
                    color = color,
                    visible = valid,
                    labelRes = textRes,
                )
            }
        }
    }
}

// A requirement counts as met once the value has changed and its string id is not among the failures.
@Composable
private fun getValidationPair(
    valuesChanged: Boolean,
    validatedFailures: List<Int>?,
    stringId: Int
): Pair<Boolean, Color> = if (valuesChanged && (validatedFailures.isNullOrEmpty() || !validatedFailures.contains(stringId))) {
    // Reached only once a value is entered and this id is not listed as a failure; a null or empty
    // failure list counts as no failures. Example: with a non-blank value and errorIds
    // [galmero_digits], the digits bullet gets false and red while the other five get true and
    // green.
    true to colorResource(id = R.color.valid_input_field_green)
} else {
    // Also chosen whenever valuesChanged is false, even if there are no failures yet.
    false to GalmeroColorPalette.errorRed
}
