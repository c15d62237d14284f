/*
 * Draws a full-screen, 60%-opaque gray overlay. While the organization list in the shared
 * OrgSelectionActivity.state is empty, it also shows a centered spinner tinted with the theme's
 * branded tint color. The overlay consumes every tap and responds by setting the shared isLoading
 * flag to false, and its semantics mark it invisible to accessibility services.
 */
package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.brivitra.patientengagement.core.session.IPETheme
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity

@Composable
fun LoadingView() {
    // fillMaxSize makes the overlay cover its whole parent, so a tap anywhere lands on this
    // clickable instead of on content beneath it.
    val modifier =
        Modifier.fillMaxSize().background(Color.Gray.copy(alpha = 0.6f))

    val interactionSource: MutableInteractionSource = MutableInteractionSource()
    // Taps on the overlay are consumed without indication and clear the loading flag
    val clickableModifier: Modifier =
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) 
        {
            // Clears only the flag. The spinner check below reads the organization list, not
            // isLoading.
            resetLoadingState()
        }
    val semanticsModifier: Modifier =
        clickableModifier.semantics { markAccessible(this) }
    // The outer alignment has little effect here, because its only child fills the whole size and
    // centers the spinner itself.
    Box(
        modifier = semanticsModifier,
        contentAlignment = Alignment.TopStart,
        content = 
        {
            // The spinner is only shown while there are no organizations
            if (OrgSelectionActivity.state.organizations.isEmpty()) {

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                    content = 
                    {
                        CircularProgressIndicator(
                            color = Color(
                                OrgSelectionActivity.theme.getBrandedColor(
                                    LocalContext.current,
                                    IPETheme.BrandedColor.TINT_COLOR
                                )
                            )
                        )

                    },
                )

            }

        },
    )

}

private fun resetLoadingState() {
    OrgSelectionActivity.state.isLoading.value = false
}

@OptIn(ExperimentalComposeUiApi::class)
private fun markAccessible(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    // Despite the helper's name, this hides the overlay from accessibility services. The API is
    // experimental, hence the opt-in.
    semanticsPropertyReceiver.invisibleToUser()
}
