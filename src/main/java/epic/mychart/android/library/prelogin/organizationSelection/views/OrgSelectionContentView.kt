package epic.mychart.android.library.prelogin.organizationSelection.views

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.compose.MyChartTextSegment
import com.brivitra.patientengagement.core.compose.MyChartTextSegmentAttribute
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil
import com.brivitra.patientengagement.core.utilities.StringUtils
import epic.mychart.android.library.R
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity
import kotlinx.coroutines.launch

/**
 * This view is only reached when hasUnseenResults() is true, so searchResults has at least one
 * entry and the searchResults[0] key below cannot be out of range.
 */
@Composable
private fun SearchResultsView() {
    // Copy of the current search results
    val searchResults = OrgSelectionActivity.state.searchResults.toList()
    val context = LocalContext.current

    // Show the list of matching items.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.wp_ExtremelyLightGrey))
            .padding(top = 8.dp)
            .fillMaxSize()
    ){
        val lazyListState: LazyListState = rememberLazyListState()
        var isProgrammaticScroll by remember { mutableStateOf(false) }
        val keyboardController = LocalSoftwareKeyboardController.current // used to hide the keyboard
        val coroutineScope = rememberCoroutineScope() // scope for launching coroutines from callbacks

        // Whether the list is currently being scrolled up
        val isScrollingUp = isScrollingUp(lazyListState)

        // Scroll back to the top when the first result or the selected location changes
        LaunchedEffect(searchResults[0].resultObject, OrgSelectionActivity.state.selectedLocation.value?.name) {
            isProgrammaticScroll = true // to prevent auto hiding of the Keyboard here
            lazyListState.animateScrollToItem(0) // scroll to the first item
            isProgrammaticScroll = false //reset so we can check if a manual scroll happened
        }

        // This check runs during composition. isScrollInProgress is snapshot state, so a change in
        // it triggers a recomposition, and the check runs again then.
        if (lazyListState.isScrollInProgress && !isProgrammaticScroll) { //check to see if manual scroll happens
            // if a manual scroll occurs, close the keyboard
            keyboardController?.hide()
        }

        LazyColumn(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxSize()
                .pointerInput(Unit) { // Close the keyboard when the user drags the list
                    detectDragGestures(
                        onDragStart = { keyboardController?.hide() },
                        onDrag = { change, dragAmount -> keyboardController?.hide() }
                    )
                },
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                MyChartText(
                    text = R.string.wp_org_selection_multi_select_help_text,
                    fontRamp = FontRamp.Body,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 8.dp)
                        .semantics {
                            // The ax string for the spoken text is the instructions and amount of results
                            contentDescription = context.getString(
                                R.string.wp_org_selection_multi_select_help_text
                            ) + " " + context.getString(
                                R.string.wp_org_selection_base_state_search_results_ax,
                                searchResults.size.toString()
                            )
                        }
                        .then(
                            if (OrgSelectionActivity.state.searchResults.isNotEmpty()) {
                                // The focus requester is attached only when there are results.
                                // Otherwise the state's shared requester would have no focusable
                                // target in this view.
                                Modifier
                                    .focusRequester(OrgSelectionActivity.state.focusRequester)
                                    .focusable()
                            } else {
                                Modifier
                            }
                        )
                )
            }

            // Add an item for each search result
            items(
                items = searchResults,
                key = { result ->
                    val orgId = result.resultObject as WebServer
                    orgId.orgId
                },
                contentType = { result -> result }
            ) { result ->
                // Only show any card that isn't already selected
                if (!OrgSelectionActivity.state.selectedResults.contains(result.resultObject)) {

                    Box(modifier = Modifier
                        .focusable()
                        .onFocusChanged {
                            // onFocusChanged fires on both focus gain and focus loss, so the snap
                            // can be launched for each.
                            coroutineScope.launch { // need to wrap in a coroutine so we can use the function
                                // If talkback is on and the list is not scrolling up, scroll to the first visible item
                                if (!isScrollingUp && AccessibilityUtil.isTalkBackEnabled(context)) { // check to make sure we are not scrolling up and talkback is on
                                    // Scrolling to the current first visible index resets its
                                    // offset to 0, so a partly hidden item is aligned to the top
                                    // edge.
                                    lazyListState.animateScrollToItem(lazyListState.firstVisibleItemIndex) // snap to the first visible item
                                }

                            }

                        }

                    ) {
                        // Render the card.
                        orgSelectionCard(
                            webServer = result.resultObject as WebServer,
                            searchResult = result,
                        )
                    }
                }
            }

            // add a single trailing item with bottom padding
            item {
                // Padding is applied before height, so this item takes 16 + 32 + 16 = 64dp at the
                // end of the list.
                Box(modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .height(32.dp))
            }

        }
    }
}

/**
 * Exactly one of the four views is composed at a time. This matters because SearchResultsView and
 * NoResultsView attach the same state.focusRequester, and only one of them may hold it.
 */
@Composable
fun OrgSelectionContentView(nearbyOrgsOnClick: () -> Unit) {
    val state = OrgSelectionActivity.state
    // The base view needs both conditions: no non-blank search text and no selected location.
    // Whitespace-only text with no location still counts as the base state.
    if (StringUtils.isNullOrWhiteSpace(state.searchText.value) && state.selectedLocation.value == null) {
        // The base state view is shown when there's no search text yet and no location is selected
        BaseStateView(nearbyOrgsOnClick)
    } else {
        // The reload check comes before the results check, so results left over from an earlier
        // search are never shown while a reload is pending.
        if (state.needsReload.value) {
            // If the state needs to be reloaded, display the loading spinner
            LoadingSearchResultsView()
        } else if (hasUnseenResults()) {
            // The search results view is shown when there are search results to show
            SearchResultsView()
        } else {
            // The no results view is shown when there are no results to show
            NoResultsView()
        }
    }
}

@Composable
private fun LoadingSearchResultsView() {

    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.wp_ExtremelyLightGrey))
        .padding(start = 8.dp, end = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Row(
                modifier = Modifier.weight(0.25f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    color = Color(OrgSelectionActivity.theme.getBrandedColor(LocalContext.current, IPETheme.BrandedColor.TINT_COLOR))
                )
            }
            Spacer(modifier = Modifier.weight(0.75f))
        }
    }

}

@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
private fun NoResultsView() {
    val density = LocalDensity.current
    val context = LocalContext.current
    val requester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    // Track the current orientation; the bring-into-view spacer is only added in landscape mode
    val orientation = remember { mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT) }
    val newConfig = LocalConfiguration.current
    val isLandscape = orientation.intValue == Configuration.ORIENTATION_LANDSCAPE

    // Launch a coroutine to observe configuration changes and update orientation
    LaunchedEffect(newConfig) {
        // Configuration.orientation is not snapshot state, so this flow emits once per launch.
        // Keying the effect on newConfig relaunches it whenever the configuration object changes.
        snapshotFlow { newConfig.orientation }
            .collect { orientation.intValue = it }
    }

    // Show the magnifying glass and error message
    Row(modifier = Modifier
        .background(colorResource(R.color.wp_ExtremelyLightGrey))
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(32.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row {
                val circleSize = 130.dp
                Image(
                    painter = painterResource(R.drawable.wp_magnifying_glass_grayscale),
                    contentDescription = "",
                    modifier = Modifier
                        .height(circleSize)
                        .width(circleSize)
                        .semantics { invisibleToUser() }
                        .drawBehind { // controls styling of the circle
                            drawCircle(
                                color = Color.White,
                                radius = with(density) { circleSize.toPx() } / 1.5f
                            )
                        },
                    alpha = 0.7f
                )
            }

            Row {
                // Get the search term or use the default text associated with mychart (this shows up when they clear all input from search bar)
                val query = if (OrgSelectionActivity.state.searchText.value == "") {
                    OrgSelectionActivity.state.getDefaultText(context)
                } else {
                    OrgSelectionActivity.state.searchText.value
                }

                // The no results text should be styled based on the searchText value.
                val resultString = LocalContext.current.getString(
                    R.string.wp_org_selection_no_results,
                    "!!$query!!"
                )

                // This will give us a list of segments. Most will have blank values,
                // but the part we care about will have the marked query
                val segments = MyChartTextSegment.styleSubstringInText(
                    resultString,
                    "!!$query!!",
                    MyChartTextSegment("", FontRamp.Body),
                    MyChartTextSegment("", FontRamp.Body, listOf(MyChartTextSegmentAttribute.BOLD)),
                ).map {
                    // Any segment that has the substring will have the query be the text
                    if (it.text == "!!$query!!") {
                        // The markers are stripped again, so for a query of "clinic" the bold
                        // segment "!!clinic!!" is rendered as "clinic".
                        it.copy(text = query)
                    } else {
                        it
                    }
                }

                MyChartText(
                    segments = segments,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .focusRequester(OrgSelectionActivity.state.focusRequester)
                        .focusable()
                )
            }

            // If talkback is on and we are in landscape mode, bring the error message into view
            if (AccessibilityUtil.isTalkBackEnabled(context) && isLandscape) {
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth()
                        .bringIntoViewRequester(requester)
                        //onGloballyPositioned triggers each time the position changes which is why this is limited to landscape
                        .onGloballyPositioned {
                            // Only brings the spacer into view while showNearbyOrgs is true. The
                            // nearby-orgs button in BaseStateView sets it to false.
                            if (OrgSelectionActivity.state.showNearbyOrgs.value) {
                                coroutineScope.launch { requester.bringIntoView() }
                            }
                        }
                )
            }
        }
    }
}

/**
 * Reports whether the first visible item moved toward the top since the last read. For example,
 * index 3 at offset 40 then index 3 at offset 20 gives true, and index 2 then index 4 gives false.
 * When nothing changed, the >= comparison gives true.
 */
@Composable
private fun isScrollingUp(listState: LazyListState): Boolean {
    // Remember the last seen index and scroll offset
    var previousIndex by remember(listState) { mutableIntStateOf(listState.firstVisibleItemIndex) }
    var previousScrollOffset by remember(listState) { mutableIntStateOf(listState.firstVisibleItemScrollOffset) }

    // Derive the scroll direction from the change in index and offset
    return remember(listState) { derivedStateOf {
            // If we have scrolled to a new index, determine direction that way
            if (previousIndex != listState.firstVisibleItemIndex) {
                previousIndex > listState.firstVisibleItemIndex
            } else {
                // If the index is the same we can check the scroll offset to determine the direction
                previousScrollOffset >= listState.firstVisibleItemScrollOffset
            }.also {
                // Set local values to current
                previousIndex = listState.firstVisibleItemIndex
                previousScrollOffset = listState.firstVisibleItemScrollOffset
            }
        }
    }.value
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun BaseStateView(nearbyOrgsOnClick: () -> Unit) {
    Row(
        modifier = Modifier
            .background(colorResource(R.color.wp_ExtremelyLightGrey))
            .fillMaxSize()
            .padding(8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row {
                // Show the initial globe
                val globeSize = 200.dp
                Icon(
                    painter = painterResource(R.drawable.wp_globe_hospitalbuilding),
                    contentDescription = "",
                    modifier = Modifier
                        .height(globeSize)
                        .width(globeSize)
                        .semantics { invisibleToUser() },
                    tint = Color.Unspecified
                )
            }
            Row {
                // Show the help text
                MyChartText(
                    text = R.string.wp_org_selection_base_state_help_text,
                    fontRamp = FontRamp.Body,
                    textAlign = TextAlign.Center,
                )
            }
            Row {
                // The factory runs when the view is created, so the icon, text, style and click
                // listener are set here once, not on each recomposition.
                AndroidView(
                    factory = { context ->
                        val coreNearbyOrgsButton = CoreButton(context)

                        coreNearbyOrgsButton.setIcon(R.drawable.wp_locationarrow)
                        coreNearbyOrgsButton.setText(context.getString(R.string.wp_org_selection_nearby_orgs_button_text))
                        coreNearbyOrgsButton.setType(CoreButton.ButtonType.STANDARD)
                        coreNearbyOrgsButton.setPriority(ButtonPriority.TERTIARY)
                        coreNearbyOrgsButton.setTone(ButtonTone.NEUTRAL)
                        coreNearbyOrgsButton.setPutIconAfterText(false)
                        coreNearbyOrgsButton.setOnClickListener {
                            // Update state
                            OrgSelectionActivity.state.showNearbyOrgs.value = false
                            // showNearbyOrgs is cleared before the callback runs, so the callback
                            // sees the updated state.
                            nearbyOrgsOnClick()
                        }

                        coreNearbyOrgsButton
                    }
                )
            }
        }
    }
}

/**
 * Uses the same membership test as the card filter in SearchResultsView. It returns false for an
 * empty result list and also when every result is already selected; both cases lead to
 * NoResultsView.
 */
private fun hasUnseenResults(): Boolean {
    for (result in OrgSelectionActivity.state.searchResults) {
        if (result.resultObject !in OrgSelectionActivity.state.selectedResults) return true
    }
    return false
}
