/*
 * Builds the top header of the organization-selection screen: an image background with a curved
 * lower edge, a title or search bar, a location button and a translucent cover. All shared state
 * lives in OrgSelectionActivity.state. Typing writes searchActive and searchText, and a speech
 * result writes searchText; either change restarts performSearch on Dispatchers.Default. The
 * location button sets locationRequested, which shows the cover until a tap clears it.
 * OrgSelectionHeaderView registers the activity-result launcher and passes it down to the search
 * bar, whose mic button requests audio permission before starting speech recognition.
 */
package epic.mychart.android.library.prelogin.organizationSelection.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.speech.RecognizerIntent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.StringUtils
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils
import epic.mychart.android.library.R
import epic.mychart.android.library.customactivities.MyChartActivity
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity
import epic.mychart.android.library.utilities.PermissionUtil
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

// Search started for the latest search text; cancelled when the text changes again
private var job: Job? = null

/**
 * Hosts the location button, which is a CoreButton view rather than a composable, through
 * AndroidView. The text size is converted from 14sp to pixels with the current density before it
 * reaches the view.
 */
@Composable
private fun LocationRow() {
    val textSize = with(LocalDensity.current) { 14.sp.toPx() }
    BoxWithConstraints {
        val context = LocalContext.current
        val iconSize = 72
        Row(
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                verticalAlignment = Alignment.Bottom
        ) {
            // This label only seeds the view when the factory runs; later label changes reach the
            // button through the update block.
            val text = OrgSelectionActivity.state.getLocationLabel(context)
            val keyboardController = LocalSoftwareKeyboardController.current
            // The factory builds the view once, and update runs after creation and again on
            // recomposition, re-reading the label from state so the button text follows the
            // location state.
            AndroidView(
                    factory = { buttonContext ->
                        createCoreButton(text, textSize, iconSize, keyboardController, buttonContext)
                    },
                    modifier = Modifier.focusable(),
                    update = { bindCoreButtonText(context, it) }
            )
        }
    }
}

/**
 * Configures a new CoreButton from the values computed in LocationRow. The click listener captures
 * the keyboard controller taken from composition, so a click can hide the keyboard outside any
 * composable.
 */
private fun createCoreButton(
    text: String,
    textSize: Float,
    iconSize: Int,
    keyboardController: SoftwareKeyboardController?,
    context: Context
): CoreButton {
    val button = CoreButton(context)
    button.setText(text)
    button.setIcon(R.drawable.menu_onmyway)
    button.setType(CoreButton.ButtonType.STANDARD)
    button.setPriority(ButtonPriority.SECONDARY)
    button.setTone(ButtonTone.NEUTRAL)
    button.setTextSize(textSize)
    button.setIconSize(iconSize)
    button.setOnClickListener {
        onLocationButtonClicked(keyboardController)
    }
    return button
}

/**
 * Hides the soft keyboard first, then raises locationRequested. LoadingHeaderCover reads that same
 * flag, so the header is covered from this point until the flag is cleared.
 */
private fun onLocationButtonClicked(keyboardController: SoftwareKeyboardController?) {
    keyboardController?.hide()
    OrgSelectionActivity.state.locationRequested.value = true
}

private fun bindCoreButtonText(context: Context, button: CoreButton) {
    button.setText(OrgSelectionActivity.state.getLocationLabel(context))
}

// Translucent cover that blocks the header while a location request is pending or nothing is loaded yet
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun LoadingHeaderCover() {
    // Either condition shows the cover. A tap clears only locationRequested, so while countries is
    // still empty the cover stays up after a tap; it goes away only once countries has entries and
    // the request flag is false.
    if (OrgSelectionActivity.state.locationRequested.value || OrgSelectionActivity.state.countries.isEmpty()) {
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(Color.Gray.copy(alpha = 0.6f))
                        .semantics { invisibleToUser() }
                        .clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = null
                        ) { clearLoadingState() }
        )
    }
}

/**
 * Resets only the request flag; the countries list is left alone.
 */
private fun clearLoadingState() {
    OrgSelectionActivity.state.locationRequested.value = false
}

/**
 * Public entry point of the header. launchPrefsOnClick runs from the three-dot menu item. All
 * three children are linked to the parent top, so they overlap, and the cover is declared last so
 * it draws above the other two.
 */
@Composable
fun OrgSelectionHeaderView(launchPrefsOnClick: () -> Unit) {
    // The launcher is registered during composition and handed down to the mic button; each
    // recognition result comes back to handleSpeechResult.
    val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result -> handleSpeechResult(result) }

    ConstraintLayout(
            modifier = Modifier.background(colorResource(R.color.wp_ExtremelyLightGrey))
    ) {
        val (headerBackground, searchHeader, headerCover) = createRefs()
        // Starts at zero and is replaced by the inset callback below. Because it is state, a new
        // value recomposes both the background height and the search header padding; for example,
        // a 24dp top inset gives a 224dp background.
        var headerPadding by remember { mutableStateOf(PaddingValues(0.dp)) }
        val view = LocalView.current
        val density = LocalDensity.current

        // The background's start and end are tied to the search header, so both share the same
        // horizontal extent.
        Column(
                modifier = Modifier
                        .constrainAs(headerBackground) {
                            top.linkTo(parent.top)
                            start.linkTo(searchHeader.start)
                            end.linkTo(searchHeader.end)
                        }
                        .height(200.dp + headerPadding.calculateTopPadding())
        ) {
            HeaderBackgroundView()
        }

        Column(
                modifier = with(SystemBarsUtils) {
                    // The callback stores the computed insets in headerPadding, which the next
                    // line then applies as padding.
                    Modifier.addCustomWindowInsetPadding(view, density, true, true, true) { headerPadding = it }
                }
                        .padding(headerPadding)
                        .constrainAs(searchHeader) {
                            top.linkTo(parent.top)
                        }
        ) {
            SearchHeaderView(launchPrefsOnClick, launcher)
        }

        Column(
                modifier = Modifier.constrainAs(headerCover) {
                    top.linkTo(parent.top)
                }
        ) {
            LoadingHeaderCover()
        }
    }
}

// Puts the first speech recognition match into the search text
private fun handleSpeechResult(result: ActivityResult) {
    // Any result other than RESULT_OK, a missing extra or an empty list leaves the search text
    // unchanged. Unlike typing, this path does not set searchActive.
    if (result.resultCode == Activity.RESULT_OK) {
        val results = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
        results?.firstOrNull()?.let { OrgSelectionActivity.state.searchText.value = it }
    }
}

@Composable
private fun SearchHeaderView(
        launchPrefsOnClick: () -> Unit,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Orientation starts as portrait. The effect restarts whenever the configuration object
        // changes, and snapshotFlow emits the current orientation when collection starts, so the
        // first composition always lays out as portrait and switches once the value arrives.
        val orientation = remember { mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT) }
        val configuration = LocalConfiguration.current
        val isLandscape = orientation.intValue == Configuration.ORIENTATION_LANDSCAPE
        LaunchedEffect(configuration) {
            snapshotFlow { readOrientation(configuration) }.collect { orientation.intValue = it }
        }
        TitleRow(isLandscape, launchPrefsOnClick, launcher)
        // Exactly one SearchBarRow is composed in either orientation: in portrait it is its own
        // row here, and in landscape it sits inside TitleRow. So only one search effect drives the
        // shared job at a time.
        if (!isLandscape) {
            SearchBarRow(false, launcher)
        }
        LocationRow()
    }
}

/**
 * isLandscape only decides whether this field may take the shared focus requester.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SearchBarRow(
    isLandscape: Boolean,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val context = LocalContext.current
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // Restarts the search for every change of the search text, waiting for the previous one to be cancelled
        LaunchedEffect(OrgSelectionActivity.state.searchText.value) {
            // cancelAndJoin waits until the previous search has fully finished, so two
            // performSearch runs never overlap. The new job is a child of the effect scope, so a
            // later key change or leaving composition cancels it as well.
            job?.cancelAndJoin()
            job = launch(Dispatchers.Default) {
                OrgSelectionActivity.state.performSearch()
            }
        }

        // The displayed text comes only from state, so the field changes only after
        // onSearchTextChanged writes the new value.
        BasicTextField(
                value = OrgSelectionActivity.state.searchText.value,
                onValueChange = { onSearchTextChanged(it) },
                modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .semantics {
                            contentDescription =
                                    context.getString(R.string.wp_org_selection_search_bar_content_description)
                        }
                        .then(
                                if (OrgSelectionActivity.state.searchResults.isEmpty() && isLandscape &&
                                        StringUtils.isNullOrWhiteSpace(OrgSelectionActivity.state.searchText.value)
                                ) {
                                    Modifier
                                            .focusRequester(OrgSelectionActivity.state.focusRequester)
                                            .focusable()
                                } else {
                                    Modifier
                                }
                        ),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White, RoundedCornerShape(8.dp))
                                    .border(1.dp, Color.Black, RoundedCornerShape(8.dp))
                    ) {
                        // Supplies the placeholder, icons and padding around the raw field. The
                        // transparent background lets the white rounded box show through, and zero
                        // padding keeps the text against the icons.
                        TextFieldDefaults.TextFieldDecorationBox(
                                value = OrgSelectionActivity.state.searchText.value,
                                innerTextField = { innerTextField() },
                                enabled = true,
                                singleLine = true,
                                visualTransformation = VisualTransformation.None,
                                interactionSource = MutableInteractionSource(),
                                isError = false,
                                placeholder = {
                                    Text(stringResource(R.string.wp_org_selection_search_bar_content_description))
                                },
                                leadingIcon = {
                                    Icon(Icons.Filled.Search, contentDescription = null)
                                },
                                trailingIcon = {
                                    IconButton(onClick = { launchVoiceToText(context, launcher) }) {
                                        Icon(Icons.Filled.Mic, contentDescription = null)
                                    }
                                },
                                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
                                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                                        0.dp,
                                        0.dp,
                                        0.dp,
                                        0.dp
                                )
                        )
                    }
                }
        )
    }
}

/**
 * Marks the search as active before storing the text; the text change is what restarts the search
 * effect in SearchBarRow.
 */
private fun onSearchTextChanged(it: String) {
    with(OrgSelectionActivity.state) {
        searchActive.value = true
        searchText.value = it
    }
}

@Composable
private fun HeaderBackgroundView() {
    // Fills whatever height OrgSelectionHeaderView gives the background column.
    OrgSelectHeaderBezierCurve(Modifier.fillMaxSize())
}

@Composable
private fun TitleRow(
        isLandscape: Boolean,
        launchPrefsOnClick: () -> Unit,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    Row(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // In portrait each side slot gets weight 0.1 against the title's 1, so out of a total of
        // 1.2 the title takes about 83% of the width and each side about 8%. The empty left slot
        // balances the menu on the right so the title stays centred. In landscape the sides wrap
        // their content and the search bar takes the rest.
        val sideModifier = if (isLandscape) Modifier else Modifier.weight(0.1f)
        Row(sideModifier) {
            Spacer(sideModifier)
        }
        if (isLandscape) {
            Column(Modifier.weight(1f)) {
                SearchBarRow(true, launcher)
            }
        } else {
            MyChartText(
                    LocalContext.current.getString(R.string.wp_org_selection_title),
                    Modifier
                            .weight(1f)
                            .semantics { heading() }
                            .then(
                                    if (OrgSelectionActivity.state.searchResults.isEmpty()) {
                                        Modifier
                                                .focusRequester(OrgSelectionActivity.state.focusRequester)
                                                .focusable()
                                    } else {
                                        Modifier
                                    }
                            ),
                    FontRamp.Subtle,
                    TextAlign.Center
            )
        }
        ThreeDotMenu(sideModifier, launchPrefsOnClick)
    }
}

/**
 * Holds its open state per composition. The icon toggles it, and both dismissal and the item close
 * the menu; the item closes it before calling onClick.
 */
@Composable
private fun ThreeDotMenu(modifier: Modifier, onClick: () -> Unit) {
    val context = LocalContext.current
    Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier)
        val menuOpen = remember { mutableStateOf(false) }

        IconButton(onClick = { toggleMenuState(menuOpen) }) {
            Icon(
                    Icons.Filled.MoreVert,
                    context.getString(R.string.wp_org_selection_three_dot_menu_content_description)
            )

            // Declared inside the IconButton content so the menu anchors to the button.
            DropdownMenu(
                    expanded = menuOpen.value,
                    onDismissRequest = { menuOpen.value = false }
            ) {
                DropdownMenuItem(onClick = {
                    menuOpen.value = false
                    onClick()
                }) {
                    Text(stringResource(R.string.wp_org_selection_three_dot_menu_content_description))
                }
            }
        }
    }
}

/**
 * Draws the blurred stroke first and the sharp image fill over it, so only the part of the blur
 * that spills below the curve stays visible. curveHeight is 16dp in pixels; at density 3 it is
 * 48px.
 */
@Composable
private fun OrgSelectHeaderBezierCurve(modifier: Modifier) {
    val image = BitmapFactory.decodeResource(
            LocalContext.current.resources,
            R.drawable.captured_workflow_icon_background
    ).asImageBitmap()

    val curveHeight = 16 * LocalContext.current.resources.displayMetrics.density

    Box {
        Canvas(modifier = modifier.blur(4.dp)) {
            drawCurveStroke(curveHeight)
        }
        Canvas(modifier = modifier) {
            drawCurveFill(curveHeight, image)
        }
    }
}

// Blurred outline of the bottom curve
private fun DrawScope.drawCurveStroke(curveHeight: Float) {
    val height = size.height
    val width = size.width
    val path = Path()
    // Worked example with height 600 and curveHeight 48: the curve starts and ends at y 552, the
    // control point is at y 618, and the curve's midpoint lands at 0.25·552 + 0.5·618 + 0.25·552 =
    // 585, inside the 600px canvas.
    val curveTop = height - curveHeight
    path.moveTo(0f, curveTop)
    path.quadraticBezierTo(width / 2f, height + curveHeight / 2f - 6, width, curveTop)
    drawPath(
            path = path,
            color = Color.DarkGray,
            style = Stroke(width = max(density * 2.0f, 4.0f))
    )
}

// Background image clipped to the area above the bottom curve
private fun DrawScope.drawCurveFill(curveHeight: Float, image: ImageBitmap) {
    val height = size.height
    val width = size.width
    val path = Path()
    path.moveTo(0f, 0f)
    val curveTop = height - curveHeight
    path.lineTo(0f, curveTop)
    // Uses the same control point as the stroke with its terms reordered, so the filled edge runs
    // along the stroke's centre line.
    path.quadraticBezierTo(width / 2f, curveHeight / 2f + height - 6, width, curveTop)
    path.lineTo(width, 0f)
    path.close()
    clipPath(path) {
        // Draws the image from the origin as a square on the larger side so it covers the whole
        // clip at any aspect ratio; for example, a 1080×600 canvas gets a 1080×1080 image with its
        // lower part clipped away.
        val imageSize = (if (width > height) width else height).toInt()
        drawImage(image, dstSize = IntSize(imageSize, imageSize))
    }
}

/**
 * The context must be an instance of the activity type named in the cast; any other context throws
 * ClassCastException before permission is requested.
 */
internal fun launchVoiceToText(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    PermissionUtil.requestPermission(
            context as MyChartActivity,
            PermissionGroup.AUDIO,
            PermissionUtil.DeniedPermissionBehaviorEnum.SHOW_IF_NEVER_ASK_AGAIN,
            R.string.wp_permissions_microphone_error_title,
            R.string.wp_permissions_microphone_error_message, object :
            PermissionUtil.PermissionCallback {
        override fun onGranted() {
            // Requests free-form recognition in the device's default locale; the matches come back
            // through the launcher to handleSpeechResult.
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    Locale.getDefault().toLanguageTag()
            )
            launcher.launch(intent)
        }

        // The other permission outcomes take no action here, so the search text stays unchanged.
        override fun onDenied() {
        }

        override fun onDismissed() {
        }

        override fun onSettings() {
        }
    })
}

/**
 * Flips the menu state; ThreeDotMenu's DropdownMenu reads it as its expanded value.
 */
private fun toggleMenuState(menuOpen: MutableState<Boolean>) {
    menuOpen.value = !menuOpen.value
}

/**
 * Reads a plain field that snapshot state does not track, so the snapshotFlow in SearchHeaderView
 * emits it only once per effect launch.
 */
private fun readOrientation(configuration: Configuration): Int = configuration.orientation
