/*
 * Draws the home screen's MyChart strip: a dark row holding an outlined call-to-action button with
 * the MyChart logo, plus a short status message when the user is signed in. HomeMyChartButton asks
 * getMyChartButtonState for a ChartButtonState matching isSignedIn, then reads the background,
 * message style, border and both string resources from it. Spacing comes from getDimens and text
 * from GalmeroTypography. The caller owns the signed-in flag and the click handler, and the button
 * forwards each click to that handler unchanged.
 */
package org.galmero.physicianfinder.compose.home.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import androidx.annotation.StringRes
import androidx.compose.ui.text.TextStyle

/**
 * Lays out the status message and the button side by side when signed in, and the button alone
 * when signed out; onClick defaults to doing nothing.
 */
@Composable
public fun HomeMyChartButton(
    isSignedIn: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Recomputed on every recomposition, so a change in isSignedIn swaps colours, border and
    // labels together.
    val buttonState: ChartButtonState = getMyChartButtonState(isSignedIn = isSignedIn)
    // Applies the section's vertical padding and then a start inset, so only the message gets this
    // spacing, not the button.
    val messageModifier =
        Modifier
            .padding(
                vertical = getDimens().sectionVerticalPadding,
            )
            .padding(
                start = getDimens().horizontalPadding,
            )

    // The FullStory tag changes with the sign-in state, letting recorded sessions tell the open
    // action from the sign-in action.
    Row(
        modifier =
            modifier
                .fsTag(if (isSignedIn) "#myChartOpen" else "#myChart_signIn")
                .wrapContentHeight()
                .fillMaxWidth()
                .background(buttonState.backgroundColor),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both the message and the button carry weight(1f), so when signed in they split the row's
        // width equally; when signed out the button's weight lets it take the whole width.
        if (isSignedIn) {
            Text(
                text = stringResource(id = buttonState.buttonResId),
                modifier = messageModifier.wrapContentWidth().weight(1f),
                style = buttonState.messageTextStyle,
            )
        }
        // Both insets are read here so the padding blocks below only work with values that have
        // already been resolved.
        val signedInPadding = getDimens().horizontalPadding
        val signedOutPadding = getDimens().buttonPadding
        // The container is always white while the border comes from the state, so only the outline
        // differs between the signed-in and signed-out looks.
        OutlinedButton(
            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
            border = buttonState.outlinedBorderStroke,
            modifier =
                Modifier
                    .defaultMinSize(
                        minHeight = getDimens().buttonMinHeight,
                    )
                    .conditionalIfElse(
                        isSignedIn,
                        {
                            // Signed in, the button is inset only on its left and right sides,
                            // using the same horizontal padding as the message.
                            padding(
                                horizontal = signedInPadding,
                            )
                        },
                        {
                            // Signed out, the button is inset on all four sides by the button
                            // padding, which also adds height to the strip.
                            padding(
                                horizontal = signedOutPadding,
                                vertical = signedOutPadding,
                            )
                        },
                    )
                    .weight(1f),
            shape = RoundedCornerShape(getDimens().buttonCornerRadius),
            contentPadding =
                PaddingValues(
                    vertical = getDimens().smallPadding,
                    horizontal = getDimens().buttonCornerRadius,
                ),
            onClick = { onClick() },
        ) {
            // Centres the label and the logo together inside the button, so they stay grouped
            // whatever width the weight gives the button.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The negative y offset raises the label by labelOffset without changing its
                // measured size, so its visual alignment with the logo changes but the row height
                // does not.
                Text(
                    text = stringResource(id = buttonState.ctaResId),
                    textAlign = TextAlign.Center,
                    style =
                        GalmeroTypography.buttonTextStyle.copy(
                            fontFamily = workSansFamily,
                            fontWeight = FontWeight.Medium,
                            color = GalmeroColorPalette.silver,
                        ),
                    modifier =
                        Modifier.offset(
                            y = -getDimens().labelOffset,
                        ),
                )
                // The logo follows the label with a small start gap; its height is fixed by
                // logoHeight and its width is left to the image's proportions.
                Image(
                    painter = painterResource(id = R.drawable.mychart_logo),
                    contentDescription = stringResource(R.string.cd_mychart_logo),
                    modifier =
                        Modifier
                            .wrapContentWidth()
                            .height(getDimens().logoHeight)
                            .padding(
                                start = getDimens().smallPadding,
                            ),
                )
            }
        }
    }
}

/**
 * This is composable because it reads GalmeroColorPalette.appColors and the button defaults. Both states use the
 * GalmeroColorPalette.darkGrey background. The signed-out buttonResId is never shown, because the message Text is only
 * composed when signed in.
 */
@Composable
public fun getMyChartButtonState(isSignedIn: Boolean): ChartButtonState {
    // Both states start from the body style with the Work Sans family and a 22sp line height, then
    // differ only in font weight.
    val baseStyle =
        GalmeroTypography.bodyTextStyle.copy(
            fontFamily = workSansFamily,
            lineHeight = 22.sp,
        )
    return if (isSignedIn) {
        // Signed in, the message is medium weight and the button gets a 1dp silver outline.
        ChartButtonState(
            backgroundColor = GalmeroColorPalette.darkGrey,
            messageTextStyle =
                baseStyle.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                ),
            outlinedBorderStroke =
                BorderStroke(
                    width = 1.dp,
                    color = GalmeroColorPalette.silver,
                ),
            buttonResId = R.string.currently_signed_in,
            ctaResId = R.string.go_to_mychart,
        )
    } else {
        // Signed out, the message is normal weight and the border falls back to Material's default
        // outlined button border rather than the silver stroke.
        ChartButtonState(
            backgroundColor = GalmeroColorPalette.darkGrey,
            messageTextStyle =
                baseStyle.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                ),
            outlinedBorderStroke = ButtonDefaults.outlinedButtonBorder,
            buttonResId = R.string.empty_label,
            ctaResId = R.string.sign_into_mychart_btn,
        )
    }
}

/** How the home screen's MyChart button looks when signed in or out: its colours, text style and labels. */
data class ChartButtonState(
    val backgroundColor: Color,
    val messageTextStyle: TextStyle,
    val outlinedBorderStroke: BorderStroke,
    @StringRes val buttonResId: Int,
    @StringRes val ctaResId: Int,
)
