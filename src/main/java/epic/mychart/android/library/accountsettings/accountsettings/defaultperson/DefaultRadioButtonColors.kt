package epic.mychart.android.library.accountsettings.accountsettings.defaultperson

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Implementation of [RadioButtonColors].
 */
internal class DefaultRadioButtonColors(
    private val checkedColor: Color,
    private val uncheckedColor: Color,
    private val disabledColor: Color
): RadioButtonColors {
    /**
     * Disabled takes priority over checked, so a disabled checked button still gets disabledColor.
     */
    @Composable
    override fun radioColor(enabled: Boolean, checked: Boolean): State<Color> {
        val targetValue = when {
            !enabled -> disabledColor
            !checked -> uncheckedColor
            else -> checkedColor
        }
        // If not enabled 'snap' to the disabled state, as there should be no animations between
        // states. If enabled, 'fade' to the new state.
        val wrapper: State<Color> = if (enabled) {
            // While enabled, every color change fades over 200 ms toward the new target.
            animateColorAsState(targetValue, tween(durationMillis = 200))
        } else {
            rememberUpdatedState(targetValue)
        }
        return wrapper
    }
}
