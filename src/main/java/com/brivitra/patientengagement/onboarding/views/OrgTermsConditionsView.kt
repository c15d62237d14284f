/*
 * Shows an organization's terms and conditions as one onboarding step, lets the user accept or
 * decline, and reports the choice back through a local broadcast and the activity result. onCreate
 * reads the optional progress-step list from the intent, then sets the Compose content, which
 * creates the shared MutableState fields before any composable reads them. The layout splits the
 * screen in two in landscape and stacks the parts in portrait. The body first shows a link
 * sentence; tapping it fetches the terms HTML, fills in patient names and flips
 * hideFullTermsContent, which makes the body show a WebView. The accept and decline buttons call
 * the reference component API, show a loading indicator through a broadcast, and end in
 * sendResultAndFinish, which reads termsAccepted.
 */
package com.brivitra.patientengagement.onboarding.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.brivitra.patientengagement.core.compat.getSerializableExtraCompat
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.compose.MyChartTextSegment
import com.brivitra.patientengagement.core.compose.MyChartTextSegmentAttribute
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.session.IPEOrganization
import com.brivitra.patientengagement.core.session.IPEPatient
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.R
import com.brivitra.patientengagement.onboarding.broadcast.OnboardingLoadingIndicatorBroadcastReceiver
import com.brivitra.patientengagement.onboarding.util.LoadingIndicatorBroadcasts
import com.fullstory.FS
import kotlin.math.max

/**
 * Activity for the terms step; all screen state lives in fields, so every composable below reads
 * and writes the same objects.
 */
class OrgTermsConditionsView : CoreActivity() {

    /**
     * Holds the fetched terms HTML, with the patient-list token already replaced; it stays an
     * empty string until loadTerms succeeds.
     */
    private lateinit var termsString: MutableState<String>
    /**
     * Set just before each call to sendResultAndFinish, which copies it into the broadcast extra
     * and picks the result code from it.
     */
    private var termsAccepted = false
    /**
     * When non-null, OrgLogoImage draws this bitmap in preference to the branding or default logo.
     */
    private lateinit var orgLogo: MutableState<ImageBitmap?>
    private lateinit var orgLogoURL: MutableState<String?>
    /**
     * True shows the link sentence and false shows the WebView; loadTerms sets it to false on
     * success.
     */
    private lateinit var hideFullTermsContent: MutableState<Boolean>
    /**
     * Set to false when the link is tapped and back to true when the WebView reports that its page
     * finished loading.
     */
    private lateinit var isLoadingComplete: MutableState<Boolean>
    /**
     * Ordered onboarding steps used to draw the progress dots; null means no dots are drawn.
     */
    private var progressDotsSteps: List<IOnboardingComponentAPI.MidLoginOnboardingStep>? = null

    /**
     * Resolved once, when the activity object is built; both may be null. loadTerms, acceptTerms
     * and declineTerms look the API up again instead of using this field.
     */
    private val myChartApi: IMyChartRefComponentAPI? = ComponentAPIProvider.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
    private val applicationApi: IApplicationComponentAPI? = ComponentAPIProvider.get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)
    /**
     * Captured at construction; its patient list drives both the terms name and the names put into
     * the HTML.
     */
    private val userContext: UserContext? = applicationApi?.currentUserContext
    /**
     * Supplies the organization name in the link sentence; a missing organization gives an empty
     * name.
     */
    private val organization: IPEOrganization? = ContextProvider.get().context?.organization

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read as a plain Serializable and cast to the step list, so a missing extra
        // yields null and the dots are hidden.
        @Suppress("UNCHECKED_CAST")
        progressDotsSteps = intent.getSerializableExtraCompat(
            "IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS",
            java.io.Serializable::class.java
        ) as List<IOnboardingComponentAPI.MidLoginOnboardingStep>?
        setContent {
            // Back navigation is disabled on this screen
            BackHandler(true) {}
            // These states are remembered so they survive recomposition, and they are assigned to
            // the lateinit fields here, so the composables that read those fields may only run
            // inside this block.
            termsString = remember { mutableStateOf("") }
            isLoadingComplete = remember { mutableStateOf(true) }
            orgLogo = remember { mutableStateOf(null) }
            orgLogoURL = remember { mutableStateOf(null) }
            hideFullTermsContent = remember { mutableStateOf(true) }
            // The LogoURL extra is copied into state on each composition of this block when
            // present.
            if (intent.hasExtra("LogoURL")) {
                orgLogoURL.value = intent.extras?.getString("LogoURL")
            }
            LaunchedEffect(orgLogoURL) {}
            Surface(
                modifier = with(SystemBarsUtils) { Modifier.fillMaxSize().addEdgeToEdgePadding(null, false, false, false, true) }
            ) {
                // Every field above is assigned by this point, so the view tree can read them.
                OrgTermsConditionsComposeView()
            }
        }
    }

    /**
     * Chooses the layout from the available size: two halves of equal weight side by side in
     * landscape, or header above content in portrait.
     */
    @Composable
    private fun OrgTermsConditionsComposeView() {
        val context = LocalContext.current
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.wp_ExtremelyLightGrey))
        ) {
            val isLandscape = remember { mutableStateOf(false) }
            // Recomputed on each composition, so a change in size switches the layout; for example
            // 800 by 400 dp is landscape, while a square area stays portrait.
            isLandscape.value = maxWidth > maxHeight
            if (isLandscape.value) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                ) {
                    Box(modifier = Modifier.weight(0.5f)) {
                        // The landscape header already shows the title and logo, so the second
                        // half below is told it is in landscape and skips its own logo.
                        TermsConditionsHeaderLandscapeView(context.getString(R.string.wp_onboarding_org_terms))
                    }
                    TermsConditionsSecondHalf(
                        with(SystemBarsUtils) { Modifier.weight(0.5f).addEdgeToEdgePadding(null, false, true, true, false) },
                        true
                    )
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        TermsConditionsHeaderView()
                    }
                    Column(
                        modifier = with(SystemBarsUtils) { Modifier.addEdgeToEdgePadding(null, true, false, true, false) },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Weight 1 lets the content fill the height left under the header.
                        TermsConditionsSecondHalf(Modifier.weight(1f), false)
                    }
                }
            }
        }
    }

    /**
     * Stacks the logo (portrait only), the progress dots, a scrolling body and the two buttons;
     * the buttons stay at the bottom.
     */
    @Composable
    private fun TermsConditionsSecondHalf(modifier: Modifier, isLandscape: Boolean) {
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        BoxWithConstraints(
            modifier = modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (!isLandscape) {
                    // The logo takes one eighth of the available height; for example 640 dp gives
                    // an 80 dp logo.
                    OrgLogoImage(Modifier.height(this@BoxWithConstraints.maxHeight / 8))
                }
                TermsConditionsProgressDotsView(isLandscape)
                // The body takes all remaining height and scrolls, so long terms never push the
                // buttons off screen.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                ) {
                    TermsConditionsBodyView()
                }
                // Both click lambdas capture the composition's context, which acceptTerms and
                // declineTerms need to send the loading broadcast.
                TermsConditionsButtonsView(
                    context.getString(R.string.wp_onboarding_accept),
                    { acceptTerms(context) },
                    context.getString(R.string.wp_onboarding_decline),
                    { declineTerms(context) }
                )
            }
        }
    }

    /**
     * Uses, in order, the stored bitmap, the branding logo resource and the bundled default
     * drawable; each is decorative, with no description and hidden from accessibility.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun OrgLogoImage(modifier: Modifier) {
        val logo = orgLogo.value
        if (logo != null) {
            Image(
                bitmap = logo,
                contentDescription = null,
                modifier = modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .semantics { invisibleToUser() }
            )
        } else if (myChartApi?.brandingLoginLogo != null) {
            Image(
                painter = painterResource(myChartApi.brandingLoginLogo),
                contentDescription = null,
                modifier = modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .semantics { invisibleToUser() }
            )
        } else {
            Image(
                painter = painterResource(R.drawable.mychart_epiclogoblack),
                contentDescription = null,
                modifier = modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .semantics { invisibleToUser() }
            )
        }
    }

    /**
     * Portrait header: the curved background fills the Box through matchParentSize, so the title
     * text and its padding set the header height.
     */
    @Composable
    private fun TermsConditionsHeaderView() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            OnboardingHeaderBackgroundImage(Modifier.matchParentSize(), false)
            Box(
                modifier = with(SystemBarsUtils) { Modifier.fillMaxWidth().addEdgeToEdgePadding(null, true, true, true, false) }
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    MyChartText(
                        R.string.wp_onboarding_org_terms,
                        Modifier
                            .semantics { heading() }
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        FontRamp.Subtle,
                        TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * Switches between the link sentence and the full terms depending on hideFullTermsContent.
     */
    @Composable
    private fun TermsConditionsBodyView() {
        if (hideFullTermsContent.value) {
            HideFullTermsConditionsContentView() // Learn more link
        } else {
            ShowFullTermsConditionsContentView() // Terms html
        }
    }

    /**
     * Builds the sentence that names the terms and the organization, styles only the terms name as
     * an underlined link, and makes the whole text one tappable element.
     */
    @Composable
    private fun HideFullTermsConditionsContentView() {
        val context = LocalContext.current
        val organizationName = organization?.organizationName ?: ""
        val termsName = getTermsName(context)
        // Local text that hides the termsString field; it is the link sentence, not the terms
        // HTML.
        val termsString = context.getString(
            R.string.wp_onboarding_org_terms_link,
            termsName,
            organizationName
        )
        // A separate string is used as the accessibility description, so screen readers announce
        // different wording from the visible text.
        val axId = context.getString(
            R.string.wp_onboarding_org_terms_ax_link,
            termsName,
            organizationName
        )
        // The first segment styles the text around termsName as body text and the second styles
        // termsName itself as a link with underline.
        val termsStyledString = MyChartTextSegment.styleSubstringInText(
            termsString,
            termsName,
            MyChartTextSegment("", FontRamp.Body, emptyList()),
            MyChartTextSegment(
                "",
                FontRamp.Link,
                listOf(MyChartTextSegmentAttribute.UNDERLINE)
            )
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MyChartText(
                termsStyledString,
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 24.dp)
                    .semantics {
                        // Announced as a button, so screen readers treat the whole sentence as the
                        // control that opens the terms.
                        contentDescription = axId
                        role = Role.Button
                    }
                    .clickable {
                        // Marks loading as incomplete before the fetch; the WebView's
                        // onPageFinished sets it back to true once the HTML is shown.
                        isLoadingComplete.value = false
                        loadTerms(context)
                    },
                TextAlign.Center
            )
        }
    }

    /**
     * Shows the fetched terms HTML in a WebView placed inside the Compose layout.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun ShowFullTermsConditionsContentView() {
        val context = LocalContext.current
        // The HTML is UTF-8 encoded and then base64 encoded so that loadData, told the data is
        // base64, gets the markup without characters such as '#' or '%' being read as URL syntax.
        val termsHtml = Base64.encodeToString(termsString.value.encodeToByteArray(), Base64.NO_PADDING)
        // The factory runs only when the view is first created, so the HTML is loaded once per
        // WebView; a later change to termsString does not reload it.
        AndroidView(
            factory = { _ ->
                WebView(context).apply {
                    FS.setWebViewClient(this, object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // Signals that the terms page is fully shown.
                            isLoadingComplete.value = true
                        }
                    })
                    FS.trackWebView(this)
                    loadData(termsHtml, "text/html", "base64")
                }
            },
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxHeight()
                .semantics(mergeDescendants = false) { invisibleToUser() }
        )
    }

    /**
     * Draws the header background in two layers: a blurred dark stroke along the curved edge as a
     * shadow, then the header shape filled with a tiled image. The curve is on the bottom edge in
     * portrait and on the right edge in landscape.
     */
    @Composable
    private fun OnboardingHeaderBackgroundImage(modifier: Modifier, isLandscape: Boolean) {
        val context: Context = LocalContext.current
        // The bitmap is decoded from resources on every composition of this function.
        val backgroundImage: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.captured_workflow_icon_background)
        val imageBitmap = backgroundImage.asImageBitmap()
        // Depth of the curved bottom (or side) edge of the header
        val curveOffset = if (LocalInspectionMode.current) {
            16f
        } else {
            16 * resources.displayMetrics.density
        }
        Box(modifier = modifier) {
            Canvas(modifier = modifier.blur(4.dp)) {
                val height = size.height
                val width = size.width
                val path = Path()
                if (isLandscape) {
                    path.moveTo(width - curveOffset, 0f)
                    // Landscape curve: with width 1000 and offset 44 it runs from (956, 0) through
                    // control point (1016, h/2) to (956, h), so it bulges to the right.
                    path.quadraticBezierTo(width + curveOffset / 2 - 6, height / 2, width - curveOffset, height)
                } else {
                    path.moveTo(0f, height - curveOffset)
                    // Portrait curve: with offset 44 it runs from (0, h-44) through control point
                    // (w/2, h+16) to (w, h-44), dipping below the straight edge.
                    path.quadraticBezierTo(width / 2, height + curveOffset / 2 - 6, width, height - curveOffset)
                }
                drawPath(
                    path,
                    color = Color.DarkGray,
                    style = Stroke(width = max(density * 2f, 4f))
                )
            }
            Canvas(modifier = modifier) {
                val height = size.height
                val width = size.width
                // The outline goes from the top-left corner along the straight edge, across the
                // curve and back along the opposite edge, and close() completes the shape used for
                // clipping.
                val path = Path()
                path.moveTo(0f, 0f)
                if (isLandscape) {
                    path.lineTo(width - curveOffset, 0f)
                    path.quadraticBezierTo(curveOffset / 2 + width - 6, height / 2, width - curveOffset, height)
                    path.lineTo(0f, height)
                } else {
                    path.lineTo(0f, height - curveOffset)
                    path.quadraticBezierTo(width / 2, curveOffset / 2 + height - 6, width, height - curveOffset)
                    path.lineTo(width, 0f)
                }
                path.close()
                // Tile the background image across the clipped header shape
                clipPath(path) {
                    val imageWidth = imageBitmap.width.toFloat()
                    val imageHeight = imageBitmap.height.toFloat()
                    // One column more than fits whole, so the remainder is covered; for example
                    // width 1080 with a 256 px tile gives 4 + 1 = 5 columns covering 1280 px, and
                    // clipPath trims the overflow.
                    val columns = (width / imageWidth).toInt() + 1
                    for (column in 0 until columns) {
                        // The row count depends only on the heights, so it is the same for every
                        // column.
                        val rows = (height / imageHeight).toInt() + 1
                        for (row in 0 until rows) {
                            drawImage(
                                imageBitmap,
                                dstOffset = IntOffset((column * imageWidth).toInt(), (row * imageHeight).toInt())
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Landscape header: the column weights 0.1, 0.2, 0.4 and 0.3 add up to 1, so the gap, title,
     * logo and bottom gap take those shares of the height.
     */
    @Composable
    private fun TermsConditionsHeaderLandscapeView(text: String) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            OnboardingHeaderBackgroundImage(Modifier.fillMaxSize(), true)
            Column(
                modifier = with(SystemBarsUtils) { Modifier.align(Alignment.Center).fillMaxSize().addEdgeToEdgePadding(null, true, true, false, false) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.weight(0.1f))
                MyChartText(
                    text,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .weight(0.2f)
                        .semantics { heading() },
                    FontRamp.Subtle,
                    TextAlign.Center
                )
                OrgLogoImage(
                    Modifier
                        .weight(0.4f)
                        .padding(horizontal = 48.dp)
                )
                Spacer(modifier = Modifier.weight(0.3f))
            }
        }
    }

    /**
     * Returns silently when the API is missing. On success it stores the HTML with patient names
     * filled in and sets hideFullTermsContent to false, which recomposes the body into the
     * WebView; onFailed changes no state, so the link stays on screen.
     */
    private fun loadTerms(context: Context) {
        val api = ComponentAPIProvider.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java) ?: return
        api.getOrgTermsConditions(
            false,
            object : IOnboardingComponentAPI.IOnGetOrgTermsConditionsListener {
                override fun onSucceeded(data: String) {
                    // String.replace swaps every occurrence of the token, not only the first.
                    termsString.value = data.replace(
                        "@MYCHART@PATIENTLIST@", getPatientNames(context)
                    )
                    hideFullTermsContent.value = false
                }

                override fun onFailed() {}
            })
    }

    /**
     * Returns the proxy-disclaimer name when the patient list is non-empty and either the user has
     * no own patient or there is more than one patient; a null or empty list gives the plain name.
     */
    private fun getTermsName(context: Context): String {
        userContext?.patients?.let { patients ->
            val patient: IPEPatient? = userContext.user?.patient
            if (!patients.isNullOrEmpty()) {
                // && binds tighter than ||, so this means (own patient and more than one patient)
                // or no own patient; for example own patient with one patient gives the plain
                // name, own patient with two gives the proxy name, and no own patient with one
                // gives the proxy name.
                return if (patient != null && patients.size > 1 || patient == null) {
                    context.getString(R.string.wp_onboarding_org_terms_and_proxy_disclaimer_name)
                } else {
                    context.getString(R.string.wp_onboarding_org_terms_name)
                }
            }
        }
        return context.getString(R.string.wp_onboarding_org_terms_name)
    }

    /**
     * Joins patient full names with the localized separator plus a space, leaving out the first
     * entry when it equals the user's own patient.
     */
    private fun getPatientNames(context: Context): String {
        userContext?.patients?.let { patients ->
            val patient: IPEPatient? = userContext.user?.patient
            if (patients.isNotEmpty()) {
                // Skip the first patient when it is the logged-in user's own patient record
                val startIndex = if (patients[0] == patient) 1 else 0
                val separator = context.getString(R.string.wp_onboarding_name_list_separator) + " "
                return patients.subList(startIndex, patients.size).joinToString(separator) { it.fullname }
            }
        }
        // No user context or no patients gives an empty string, so the token is removed from the
        // HTML.
        return ""
    }

    /**
     * Draws one 8 dp dot per step, with the terms step in blue and the others in gray; nothing is
     * drawn when the step list is null or has only one step.
     */
    @Composable
    fun TermsConditionsProgressDotsView(isLandscape: Boolean) {
        val steps = progressDotsSteps
        if (steps != null) {
            val currentIndex = steps.indexOf(
                IOnboardingComponentAPI.MidLoginOnboardingStep.ORG_TERMS_CONDITIONS
            )
            val totalSteps = steps.size
            val context = LocalContext.current
            // The spoken position is one-based; for three steps with the terms step at index 1 it
            // announces 2 of 3.
            val semanticsText = context.getString(
                R.string.wp_onboarding_progress_dots,
                (currentIndex + 1).toString(),
                totalSteps.toString()
            )
            if (totalSteps > 1) {
                LazyRow(
                    modifier = Modifier
                        .padding(top = if (isLandscape) 16.dp else 4.dp)
                        .padding(bottom = 4.dp)
                        .padding(start = if (isLandscape) 8.dp else 0.dp)
                        .semantics(mergeDescendants = true) {
                            contentDescription = semanticsText
                            role = Role.Image
                        }
                        .zIndex(3f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(steps) { step ->
                        val dotColor = if (step == IOnboardingComponentAPI.MidLoginOnboardingStep.ORG_TERMS_CONDITIONS)
                            Color.Blue
                        else
                            Color.Gray
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(dotColor, CircleShape)
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the accept and decline buttons; both are disabled, and a spinner is drawn over them,
     * while showLoadingIndicator is true.
     */
    @Composable
    private fun TermsConditionsButtonsView(
        primaryButtonText: String,
        onPrimaryButtonClick: () -> Unit,
        secondaryButtonText: String,
        onSecondaryButtonClick: () -> Unit
    ) {
        // Remembered so it survives recomposition; the same state object is given to the receiver,
        // and the button updates and the spinner read it.
        val showLoadingIndicator = remember { mutableStateOf(false) }
        val loadingReceiver: BroadcastReceiver by lazy { OnboardingLoadingIndicatorBroadcastReceiver(showLoadingIndicator) }
        val loadingFilter: IntentFilter by lazy { OnboardingLoadingIndicatorBroadcastReceiver.getIntentFilter() }
        val context = LocalContext.current

        // The constant key registers the receiver once when the buttons enter composition and
        // unregisters it in onDispose when they leave, so registration and removal stay paired.
        DisposableEffect(true) {
            BroadcastManager.registerLocalReceiver(context, loadingReceiver, loadingFilter)
            onDispose {
                BroadcastManager.unregisterReceiver(context, loadingReceiver)
            }
        }

        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(vertical = 16.dp)
                .padding(horizontal = 16.dp)
        ) {
            Column {
                // The factory builds each button once; the update lambda reruns whenever
                // showLoadingIndicator changes and toggles the disabled flag.
                AndroidView(
                    factory = { buttonContext ->
                        CoreButton(buttonContext).apply {
                            setType(CoreButton.ButtonType.STANDARD)
                            setText(primaryButtonText)
                            setPriority(ButtonPriority.PRIMARY)
                            setTone(ButtonTone.POSITIVE)
                            setOnClickListener { onPrimaryButtonClick() }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { it.setDisabled(showLoadingIndicator.value) }
                )
                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                AndroidView(
                    factory = { buttonContext ->
                        CoreButton(buttonContext).apply {
                            setType(CoreButton.ButtonType.STANDARD)
                            setText(secondaryButtonText)
                            setPriority(ButtonPriority.SECONDARY)
                            setTone(ButtonTone.NEGATIVE)
                            setOnClickListener { onSecondaryButtonClick() }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { it.setDisabled(showLoadingIndicator.value) }
                )
            }
            // The spinner is centered over the button column in the same Box, so it sits on top of
            // the buttons.
            if (showLoadingIndicator.value) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(IntrinsicSize.Max),
                    color = Color(0xFF0091EA),
                    strokeWidth = 6.dp
                )
            }
        }
    }

    /**
     * With no API the outcome is reported as not accepted right away. Otherwise the loading
     * broadcast is sent, the acceptance request is made, and both callbacks end the activity with
     * the matching result.
     */
    private fun acceptTerms(context: Context) {
        val api = ComponentAPIProvider.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
        if (api == null) {
            termsAccepted = false
            sendResultAndFinish()
            return
        }

        // Sent before the request so the buttons are disabled while waiting for the callback.
        LoadingIndicatorBroadcasts.toggleLoadingIndicator(context)

        api.setUserAcceptedOrgTermsConditions(object : IOnboardingComponentAPI.IOnAcceptOrgTermsConditionsListener {
            override fun onSucceeded() {
                termsAccepted = true
                sendResultAndFinish()
            }

            override fun onFailed() {
                termsAccepted = false
                sendResultAndFinish()
            }
        })
    }

    /**
     * Unlike acceptTerms, the decline call takes no listener, so the activity finishes right after
     * the request is made.
     */
    private fun declineTerms(context: Context) {
        val api = ComponentAPIProvider.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
        if (api == null) {
            termsAccepted = false
            sendResultAndFinish()
            return
        }

        LoadingIndicatorBroadcasts.toggleLoadingIndicator(context)

        api.setUserDeclinedOrgTermsConditions()
        termsAccepted = false
        sendResultAndFinish()
    }

    /**
     * Sends the outcome two ways: a local broadcast carrying termsAccepted as a boolean extra, and
     * the activity result set from the same intent. Accepted terms use result code 10000 and
     * anything else uses RESULT_CANCELED; the activity then finishes.
     */
    private fun sendResultAndFinish() {
        val result = Intent("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_TERMS_AND_CONDITIONS_COMPLETE")
        result.putExtra("IAuthenticationComponentAPI#EXTRA_TERMS_AND_CONDITIONS_WORKFLOW_COMPLETE", termsAccepted)
        BroadcastManager.sendLocalBroadcast(this, result)

        if (termsAccepted) {
            setResult(10000, result)
        } else {
            setResult(android.app.Activity.RESULT_CANCELED, result)
        }
        finish()
    }
}
