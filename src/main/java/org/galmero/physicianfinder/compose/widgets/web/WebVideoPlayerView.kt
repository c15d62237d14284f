/*
 * Shows a URL in a 16:9 WebView with rounded corners, and optionally a one-line title strip drawn
 * over the top of the video. The WebView state, navigator and a FullscreenChromeClient are
 * remembered across recompositions, so fullscreen playback state lasts while the composable stays
 * in composition. The chrome client is built from the activity found through the local context,
 * which lets the page's fullscreen video take over that activity's content view.
 */
package org.galmero.physicianfinder.compose.widgets.web

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.kevinnzou.web.WebView
import com.kevinnzou.web.rememberWebViewNavigator
import com.kevinnzou.web.rememberWebViewState
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.util.findComponentActivity

@Composable
fun WebVideoPlayerView(
    modifier: Modifier = Modifier,
    url: String = "",
    title: String? = null
) {
    val context = LocalContext.current
    // The state carries url as the page the WebView loads.
    val webViewState = rememberWebViewState(
        url
    )
    val navigator = rememberWebViewNavigator()
    // Remembered without keys, so a single client and its fullscreen state serve this composable
    // for as long as it stays in composition.
    val chromeClient = remember {
        FullscreenChromeClient(
            context.findComponentActivity()
        )
    }

    // Holds a single constrained child; the surface spans the parent's width and takes its height
    // from the aspect ratio.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        val (videoPlayer) = createRefs()

        Surface(
            modifier = Modifier
                .constrainAs(videoPlayer) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Only the top, start and end are linked, and the height comes from
                    // aspectRatio. For example, a player 360 dp wide is 202.5 dp tall.
                    top.linkTo(parent.top)
                }
                .aspectRatio(16f / 9f),
            shape = RoundedCornerShape(getDimens().cornerRadius)
        ) {
            // The Box stacks the title row over the WebView, because the row is drawn after it.
            Box(
                modifier = Modifier
            ) {
                WebView(
                    state = webViewState,
                    modifier = Modifier.fillMaxSize(),
                    navigator = navigator,
                    onCreated = { webView ->
                        webView.settings.apply {
                            // These settings are applied once, when the WebView is created:
                            // JavaScript and DOM storage for embedded players, overview mode with
                            // a wide viewport so the page fits, and zoom with the on-screen
                            // controls hidden.
                            javaScriptCanOpenWindowsAutomatically = true
                            javaScriptEnabled = true
                            setSupportZoom(true)
                            domStorageEnabled = true
                            loadWithOverviewMode = true
                            useWideViewPort = true
                            builtInZoomControls = true
                            displayZoomControls = false
                            // Lets playback start without a user tap, for example when an embedded
                            // player autoplays.
                            mediaPlaybackRequiresUserGesture = false
                        }
                    },
                    chromeClient = chromeClient
                )
                // When the title is null no row is drawn, so the video is fully uncovered.
                if (title != null) {
                    // The row fills the width with a 75 percent opaque white background laid over
                    // the top edge of the video.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(GalmeroColorPalette.white.copy(alpha = .75f))
                            .padding(horizontal = getDimens().horizontalPadding)
                            .padding(vertical = getDimens().verticalPadding)
                    ) {
                        // Long titles are cut to one line with an ellipsis; the 21.6 sp line
                        // height is 1.2 times the 18 sp font size.
                        Text(
                            text = title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = GalmeroTypography.h5.copy(
                                color = GalmeroColorPalette.titleText,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = workSansFamily,
                                letterSpacing = 0.01.em,
                                lineHeight = 21.6.sp
                            )
                        )
                    }
                }
            }
        }
    }
}
