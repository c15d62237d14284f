package com.brivitra.patientengagement.core.compose

import android.text.method.PasswordTransformationMethod

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brivitra.patientengagement.core.R

/**
 * A Text Input Field for secured text, with a way to view the secured text in plain form.
 *
 * @param labelResId the resId of the label for the field, displayed at the top. Can be null.
 * @param hint the hint of the field.
 * @param onTextChangedCallback handler called on text change.
 * @param startingValue the initial value of the field.
 * @param inputType the keyboard input type of the field. Can be null.
 * @param validator the validator for the field.  Defaults to Validator.None.
 * @param onImeAction handler called on the IME action for this field. Can be null.
 */
@Composable
fun MyChartSecureTextField(
    labelResId: Int? = null,
    hint: String? = null,
    onTextChangedCallback: (String) -> Unit,
    startingValue: String,
    inputType: Int? = null,
    validator: Validator = Validator.None,
    onImeAction: (() -> Unit)? = null
) {
    val isPasswordHidden = remember { mutableStateOf(true) }
    // The transformation is kept in state so the text field recomposes when it is toggled. Null
    // shows the text in plain form.
    val selectedVisualTransformation = remember {
        mutableStateOf<PasswordTransformationMethod?>(PasswordTransformationMethod())
    }

    // CenterStart places the field, and the icon aligned CenterEnd overlays the field's trailing
    // edge.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        MyChartTextField(
            modifier = Modifier.fillMaxWidth(),
            hintResId = labelResId,
            hint = hint,
            onTextChangedCallback = onTextChangedCallback,
            startingValue = startingValue,
            true,
            selectedVisualTransformation.value,
            inputType,
            validator,
            onImeAction
        )

        // The icon shows the current state, a crossed-out eye while the text is hidden. The
        // content description names the action a tap performs: "show" while hidden, "hide" while
        // visible.
        val imageResource =
            if (isPasswordHidden.value) R.drawable.wp_eye_crossed_out else R.drawable.wp_eye
        val contentDescriptionResId = if (isPasswordHidden.value) {
            R.string.wp_secure_text_field_show_text_entry
        } else {
            R.string.wp_secure_text_field_hide_text_entry
        }
        // The 44dp height with a 1:1 aspect ratio gives a square touch target. The 8dp padding
        // leaves 28dp for the drawn icon.
        Image(
            painter = painterResource(id = imageResource),
            contentDescription = LocalContext.current.getString(
                contentDescriptionResId
            ),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .height(44.dp)
                .aspectRatio(1.0f, matchHeightConstraintsFirst = true)
                .padding(8.dp)
                .clickable {
                    // Both states flip in the same click so the icon and the transformation never
                    // disagree. A fresh PasswordTransformationMethod is created each time the text
                    // is hidden again.
                    val hidden = !isPasswordHidden.value
                    isPasswordHidden.value = hidden
                    val visualTransform = if (hidden) {
                        PasswordTransformationMethod()
                    } else {
                        null
                    }
                    selectedVisualTransformation.value = visualTransform
                },
            colorFilter = ColorFilter.tint(
                Color(LocalContext.current.getColor(R.color.wp_Grey))
            )
        )
    }
}

/**
 * Preview for [MyChartSecureTextField]
 */
@Preview(
    name = "Default",
    fontScale = 1.0f,
)
@Composable
@Suppress("UnusedPrivateMember")
private fun PreviewMyChartSecureTextField() {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The previews cover an empty value, a filled value, an empty hint and no hint at all.
        MyChartSecureTextField(
            onTextChangedCallback = {},
            hint = "Hint",
            startingValue = "",
        )
        MyChartSecureTextField(
            onTextChangedCallback = {},
            hint = "Hint",
            startingValue = "Value",
        )
        MyChartSecureTextField(
            onTextChangedCallback = {},
            hint = "",
            startingValue = "",
        )
        MyChartSecureTextField(
            onTextChangedCallback = {},
            startingValue = "Value",
        )
    }
}
