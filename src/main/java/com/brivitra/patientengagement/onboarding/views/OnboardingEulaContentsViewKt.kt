/*
 * Builds the onboarding screen that shows a legal document (EULA or privacy policy) in a web view,
 * with accept or acknowledge and return buttons below it, and picks which bundled EULA asset name
 * fits the user's language. The composable places a web view in the flexible top area and a native
 * button set beneath it. The web view shares a Compose state flag with its client, so a progress
 * indicator covers the page until loading finishes. Button clicks hand the button's context to
 * caller-supplied callbacks. Two launcher functions start the EULA activity with a boolean extra
 * that chooses between the URL variants.
 */
package com.brivitra.patientengagement.onboarding.views

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.*
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.locales.Language
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.ui.buttons.CoreButtonSet
import com.brivitra.patientengagement.core.utilities.LocaleUtil
import com.brivitra.patientengagement.onboarding.R
import com.fullstory.FS

/**
 * Gets the correct EULA file based on language preference
 */
internal fun getEulaFileName(context: Context): String {
    // Returns a name prefix rather than a full asset file name: any asset whose name starts with
    // it counted as a match.
    return findEulaAsset(context)
}

/**
 * Legal contents view for EULA and Privacy policy display.
 */
@Composable
internal fun ShowLegalContents(
    isAcknowledgeOnly: Boolean,
    url: String?,
    onAcceptClick: (Context) -> Unit,
    onAcknowledgeClick: (Context) -> Unit,
    onReturnClick: (Context) -> Unit
) {
    LegalContents(isAcknowledgeOnly, url, onAcceptClick, onAcknowledgeClick, onReturnClick)
}

/**
 * English keeps the bare name; any other language appends an underscore and its uppercased code,
 * so a language coded "fr" turns "branding_EULA" into "branding_EULA_FR".
 */
private fun appendLocaleSuffix(baseName: String, locale: PELocale): String {
    return if (locale.language == Language.english) {
        baseName
    } else {
        baseName + "_" + locale.language.code.uppercase()
    }
}

// Prefers a EULA asset for the current locale, then (in branded apps) one for the default locale.
private fun findEulaAsset(context: Context): String {
    val baseName = "branding_EULA"
    val componentAPI = ComponentAPIProvider.get(
        ComponentAPIKey.Application,
        IApplicationComponentAPI::class.java
    ) ?: return baseName

    // An empty path lists the root of the assets folder; only names containing the base name are
    // kept for the prefix checks below.
    val contains = context.assets?.list("")
        ?.filter { it.contains(baseName) } ?: return baseName

    val currentPELocale = LocaleUtil.currentPELocale()
    val currentEulaName = appendLocaleSuffix(baseName, currentPELocale)

    val defaultPELocale = LocaleUtil.defaultLocale()
    val defaultEulaName = appendLocaleSuffix(baseName, defaultPELocale)

    // Order matters: a current-locale match wins over the default locale. For English the current
    // name equals the base name, so any match returns the base name.
    return when {
        contains.isEmpty() -> baseName
        contains.any { it.startsWith(currentEulaName) } -> currentEulaName
        componentAPI.isBrandedApp && contains.any { it.startsWith(defaultEulaName) } ->
            defaultEulaName
        else -> baseName
    }
}

@Suppress("UNUSED_VARIABLE")
@Composable
private fun LegalContents(
    isAcknowledgeOnly: Boolean,
    url: String?,
    onAcceptClick: (Context) -> Unit,
    onAcknowledgeClick: (Context) -> Unit,
    onReturnClick: (Context) -> Unit
) {
    val context = LocalContext.current

    // Child content gets maxWidth and maxHeight from this scope.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val isLandscape = remember { mutableStateOf(false) }
        // Remembered across recompositions and set to true by the web view client; flipping it
        // recomposes and hides the progress indicator.
        val isWebViewReady = remember { mutableStateOf(false) }
        isLandscape.value = maxWidth > maxHeight
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the web view all the height the button set leaves over.
            Box(
                Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The factory runs only when the view is first created, so the web view and its
                // initial page load are set up once.
                AndroidView(
                    factory = { c ->
                        createEulaWebView(context, url, isWebViewReady, c)
                    }
                )

                if (!isWebViewReady.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.Companion
                            .size(64.dp)
                            .align(Alignment.Center)
                    )
                }
            }

            // IntrinsicSize.Min sizes the button set to its content, so both stacked buttons stay
            // fully visible.
            AndroidView(
                factory = { c ->
                    createLegalButtonSet(isAcknowledgeOnly, onAcknowledgeClick, onAcceptClick, onReturnClick, c)
                },
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(horizontal = 16.dp)
            )
        }
    }
}

// Marks the web view as ready once its page has loaded.
private class EulaWebViewClient(
    private val isWebViewReady: MutableState<Boolean>
) : WebViewClient() {
    /**
     * Called on the main thread when a page finishes loading, so the state can be written
     * directly.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        isWebViewReady.value = true
    }
}

private fun createEulaWebView(
    context: Context,
    url: String?,
    isWebViewReady: MutableState<Boolean>,
    c: Context
): WebView {
    val webview = WebView(context)
    webview.focusable = View.NOT_FOCUSABLE
    webview.settings.javaScriptEnabled = true
    webview.settings.domStorageEnabled = true
    // The client is installed through FullStory before any load starts, so the first page's finish
    // reaches the ready flag.
    FS.setWebViewClient(webview, EulaWebViewClient(isWebViewReady))

    // With a null url nothing is loaded, onPageFinished never fires, and the progress indicator
    // keeps showing.
    url?.let {
        FS.trackWebView(webview)
        webview.loadUrl(it)
    }
    return webview
}

private fun createLegalButtonSet(
    isAcknowledgeOnly: Boolean,
    onAcknowledgeClick: (Context) -> Unit,
    onAcceptClick: (Context) -> Unit,
    onReturnClick: (Context) -> Unit,
    c: Context
): CoreButtonSet {
    val buttonSet = CoreButtonSet(c)
    // Stacks the buttons vertically at equal width, with the primary button on top because it is
    // added first.
    buttonSet.setForceVerticalOrientation(true)
    buttonSet.setEqualWidth(true)
    val acceptButton = CoreButton(c)
    acceptButton.setType(CoreButton.ButtonType.STANDARD)
    acceptButton.setText(
        c.getString(
            if (isAcknowledgeOnly)
                R.string.wp_onboarding_acknowledge_button_text
            else
                R.string.wp_onboarding_accept_button
        )
    )
    acceptButton.setPriority(ButtonPriority.PRIMARY)
    acceptButton.setTone(ButtonTone.POSITIVE)
    // The flag read here is the one captured when the view was built, so text and callback always
    // match.
    acceptButton.setOnClickListener {
        if (isAcknowledgeOnly) {
            onAcknowledgeClick(c)
        } else {
            onAcceptClick(c)
        }
    }
    buttonSet.addView(acceptButton)

    val returnButton = CoreButton(c)
    returnButton.setType(CoreButton.ButtonType.STANDARD)
    returnButton.setText(c.getString(R.string.wp_onboarding_return_button))
    returnButton.setPriority(ButtonPriority.SECONDARY)
    returnButton.setTone(ButtonTone.NEUTRAL)
    returnButton.setOnClickListener {
        onReturnClick(c)
    }
    buttonSet.addView(returnButton)

    return buttonSet
}

/**
 * Both launchers open the same activity and differ only in the boolean "USE_PRIVACY_URL" extra.
 */
fun openEulaWithoutPrivacyUrl(context: Context) {
    val intent = Intent(context, OnboardingEulaContentsView::class.java)
    intent.putExtra("USE_PRIVACY_URL", false)
    context.startActivity(intent)
}

fun openEulaWithPrivacyUrl(context: Context) {
    val intent = Intent(context, OnboardingEulaContentsView::class.java)
    intent.putExtra("USE_PRIVACY_URL", true)
    context.startActivity(intent)
}
