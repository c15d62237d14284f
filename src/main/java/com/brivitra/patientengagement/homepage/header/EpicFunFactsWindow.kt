/*
 * Builds the homepage fun-facts window in Compose: a colored background with a curved bottom edge,
 * a pager with one page per fact, and each fact's image, text, optional link button and scroll
 * fades. EpicFunFactCollectionView works out width constraints, asks the view model for the window
 * and pager heights, writes pagerHeight and factMaxHeight back onto the view model, then builds
 * one EpicFunFactView per fact and passes them to MyChartPagerView. The expanded flag comes from
 * the view model's expanded LiveData. It makes fact text focusable and, after the pager moves,
 * triggers a focus request.
 */
package com.brivitra.patientengagement.homepage.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer

import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.compose.MyChartTextSegment
import com.brivitra.patientengagement.core.compose.MyChartTextSegmentAttribute
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.header.webservice.FunFactContent

import kotlinx.coroutines.delay

/**
 * The fun facts window that appears on the homepage
 */
@Composable
internal fun EpicFunFactCollectionView(
    viewModel: FunFactViewModel,
    accentColorInt: Int,
    textColorInt: Int
) {
    val context = LocalContext.current
    // remember has no key, so the facts are fetched once and kept even if a different viewModel is
    // passed later.
    val facts = remember { viewModel.getFunFacts(context) }
    // The pager's page count is read from viewModel.pageCount, while facts.size is passed to
    // MyChartPagerView separately.
    val pagerState = rememberPagerState(initialPage = 0) { viewModel.pageCount }
    // Single page selection shared by the pager callback and the two effects at the end.
    var pageIndex by remember { mutableIntStateOf(0) }
    // One requester is attached to the text of every page; the effect at the end calls it after
    // the pager moves.
    val focusRequester = remember { FocusRequester() }
    var isExpanded by remember { mutableStateOf(false) }

    // observeForever has no lifecycle owner, so the onDispose removal is what stops updates; a new
    // viewModel key removes the old observer and registers a fresh one.
    DisposableEffect(viewModel) {
        val observer = Observer { value: Boolean ->
            isExpanded = value
        }
        viewModel.expanded.observeForever(observer)
        onDispose {
            viewModel.expanded.removeObserver(observer)
        }
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .semantics { isTraversalGroup = true }
    ) {
        val density = LocalDensity.current
        // Width is the smaller of the available width minus 10dp and 500dp, and height is
        // unbounded so the whole fact can be measured. For example, at density 2 with 720px
        // available: 720 − 20 = 700 against 1000, giving 700px.
        val factConstraints = Constraints(
            maxWidth = minOf(
                constraints.maxWidth - with(density) { 10.dp.toPx() }.toInt(),
                with(LocalDensity.current) { 500.dp.toPx() }.toInt()
            ),
            maxHeight = Int.MAX_VALUE
        )
        // The window height is derived from the fact constraints and half the screen height, e.g.
        // 400dp on an 800dp-tall screen.
        val factHeight = viewModel.factHeight(factConstraints, (LocalConfiguration.current.screenHeightDp.dp / 2))
        // 90dp in pixels, taken straight from display density; at density 3 this is 270px, the
        // depth the swoop shape dips by.
        val curveHeightPx = LocalContext.current.resources.displayMetrics.density * 90

        // Drawn first in the box so the pager is placed over it.
        SwoopBackground(accentColorInt, factHeight, curveHeightPx)

        val factHeightPx = with(LocalDensity.current) { factHeight.toPx() }
        // The view model picks a pager height from the pixel range between the start of the curve
        // and the full window height, and the result is converted back to dp.
        val pagerHeight = with(LocalDensity.current) {
            viewModel.calculatePagerHeight(factHeightPx - curveHeightPx, factHeightPx).toDp()
        }

        // Both values are written to the view model on every composition; the pages read
        // factMaxHeight, which leaves 95dp of the window below each fact.
        viewModel.pagerHeight = pagerHeight
        viewModel.factMaxHeight = factHeight - 95.dp

        val pages = facts.map { fact ->
            @Composable {
                EpicFunFactView(
                    content = fact,
                    constraints = factConstraints,
                    focusRequester = focusRequester,
                    isFocusable = isExpanded,
                    viewModel = viewModel,
                    accentColorInt = accentColorInt,
                    textColorInt = textColorInt,
                    maxHeight = viewModel.factMaxHeight)
            }
        }

        // Passes the text color and a halfway blend of the accent and text colors (white and black
        // would blend to mid grey), a height 20dp under pagerHeight, and a callback that feeds
        // pageIndex.
        MyChartPagerView(
            pagerState,
            isExpanded,
            pages,
            facts.size,
            Color(textColorInt),
            Color(ColorUtils.blendARGB(accentColorInt, textColorInt, 0.5f)),
            pagerHeight - 20.dp,
            { pageIndex = it },
            "Fact"
        )
    }

    // A settled swipe copies its page into pageIndex; setting the same value again changes
    // nothing, so the next effect does not rerun.
    LaunchedEffect(pagerState.settledPage) {
        pageIndex = pagerState.settledPage
    }
    // Runs whenever pageIndex changes, whether from a swipe or from the pager callback. It jumps
    // the pager without animation, which does nothing if the pager is already there, then, only
    // while expanded, waits 10 ms and moves focus to the fact text.
    LaunchedEffect(pageIndex) {
        pagerState.scrollToPage(pageIndex)
        if (isExpanded) {
            delay(10L)
            focusRequester.requestFocus()
        }
    }
}

/**
 * Fun fact view
 *
 * @param content [FunFactContent] content for fun fact
 * @param constraints [Constraints] the constraints the fact is laid out in
 * @param focusRequester [FocusRequester] a requester responsible for focusing/selecting text on screen
 * @param isFocusable [Boolean] checks whether or not the fun fact is focusable
 * @param viewModel [FunFactViewModel] that handles the logic for fun fact view
 * @param accentColorInt [Int] the color used for the scroll fades at the top and bottom
 * @param textColorInt [Int] the color of the text and the link button
 * @param maxHeight [Dp] the maximum height of the fun fact
 */
@Composable
internal fun EpicFunFactView(
    content: FunFactContent,
    constraints: Constraints,
    focusRequester: FocusRequester,
    isFocusable: Boolean,
    viewModel: FunFactViewModel,
    accentColorInt: Int,
    textColorInt: Int,
    maxHeight: Dp) {
    // Caps the fact at maxHeight (factHeight − 95dp from the caller); anything taller scrolls
    // inside.
    Column(
        modifier = Modifier.heightIn(max = maxHeight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val painter = painterResource(content.imageResId)
        // The image height comes from the view model for this content and these constraints.
        val imageHeight = viewModel.imageHeight(content, constraints)
        val scrollState = rememberScrollState()
        // Takes off the same 10dp margin that the collection view removes from its width
        // constraint.
        val screenWidthWithMarginDp = (LocalConfiguration.current.screenWidthDp.dp - 10.dp)

        // With the hint, there are three segments: bold hint, a space, then the fact. Without it,
        // only the fact text is shown. Fact segments use the text color for links.
        val funFactTextSegments = if (content.showMyChartHint) {
            listOf(
                MyChartTextSegment(
                    stringResource(R.string.wp_epicfun_mychart_hint),
                    FontRamp.Body,
                    listOf(MyChartTextSegmentAttribute.BOLD),
                    textColorInt
                ),
                MyChartTextSegment(
                    " ",
                    FontRamp.Body,
                    linkColorInt = textColorInt
                ),
                MyChartTextSegment(
                    stringResource(content.textResId),
                    FontRamp.Body,
                    linkColorInt = textColorInt
                )
            )
        } else {
            listOf(
                MyChartTextSegment(
                    stringResource(content.textResId),
                    FontRamp.Body,
                    linkColorInt = textColorInt
                )
            )
        }

        // The Box lets the fade overlay take the exact size of the scrolling column through
        // matchParentSize.
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .semantics { isTraversalGroup = true },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The description stays null when the content has no description resource.
                val imageDescription = content.imageDescriptionResId?.let { stringResource(it) }
                // Within the traversal group the text has index 0 and the image 1, so screen
                // readers read the text first even though the image is above it.
                Image(
                    painter = painter,
                    contentDescription = imageDescription,
                    modifier = Modifier
                        .height(imageHeight)
                        .semantics { traversalIndex = 1f },
                )
                val maxWindowWidthDp = 500.dp
                val margin = 5.dp
                // Text width is the smaller of screen width minus 10dp and 500dp. For example, a
                // 360dp screen gives 350dp, and 5dp of padding is kept on the top and sides.
                MyChartText(
                    funFactTextSegments,
                    Modifier
                        .width(min(screenWidthWithMarginDp, maxWindowWidthDp))
                        .padding(start = margin, top = margin, end = margin)
                        .semantics { traversalIndex = 0f }
                        .focusRequester(focusRequester)
                        .then(if (isFocusable) Modifier.focusable() else Modifier)
                )
                // Needs both the hint and a link text. A click does nothing when content.link or
                // the view model's listener is null.
                if (content.showMyChartHint && content.linkTextResId != null) {
                    Spacer(modifier = Modifier.padding(margin))
                    LinkToActivityButton(
                        onClick = {
                            content.link?.let { link ->
                                viewModel.linkListener?.onLinkClicked(link)
                            }
                        },
                        buttonText = stringResource(content.linkTextResId),
                        colorInt = textColorInt
                    )
                }
            }

            // Fades the edges that can still be scrolled to
            if (scrollState.canScrollForward || scrollState.canScrollBackward) {
                Box(
                    Modifier
                        .matchParentSize()
                        .graphicsLayer { alpha = 1f }
                        .drawWithContent {
                            drawContent()
                            if (scrollState.canScrollForward) {
                                // Bottom fade while more content lies below, covering the last 20%
                                // of the height; in a 300px box it runs from y 240 to 300.
                                drawRect(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            Color.Transparent,
                                            Color(accentColorInt).copy(alpha = 0.8f)),
                                        startY = 0.8f * size.height,
                                        endY = size.height
                                    )
                                )
                            }
                            if (scrollState.canScrollBackward) {
                                // Top fade while content lies above, covering the first 20%, from
                                // y 0 to 60 in a 300px box.
                                drawRect(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            Color(accentColorInt).copy(alpha = 0.8f),
                                            Color.Transparent),
                                        startY = 0f,
                                        endY = size.height * 0.2f,
                                    )
                                )
                            }
                        }
                )
            }
        }
    }
}

/**
 * A background whose bottom edge curves down towards the middle.
 * Helper function of [EpicFunFactCollectionView].
 */
@Suppress("kotlin:S107")
@Composable
internal fun SwoopBackground(
    colorInt: Int,
    height: Dp,
    curveHeightPx: Float
) {
    // Clipping comes before background, so the color only fills the swoop shape; the height is the
    // window height from the caller.
    Box(
        Modifier
            .fillMaxWidth()
            .height(height)
            .clip(swoopShape(curveHeightPx))
            .background(Color(colorInt))
            // Consumes taps on the background
            .pointerInput(Unit) {
                detectTapGestures(onTap = {})
            }
    )
}

/**
 * Bordered, clickable box with the label and an arrow tinted the same color, exposed to
 * accessibility as a button.
 */
@Suppress("kotlin:S6302")
@Composable
internal fun LinkToActivityButton(
    onClick: () -> Unit,
    buttonText: String,
    colorInt: Int) {
    // Border and background share the same 5dp rounded shape, so the outline and the hit area's
    // background line up.
    Box(
        modifier = Modifier
            .border(1.dp, Color(colorInt), RoundedCornerShape(5.dp))
            .background(Color.Transparent, RoundedCornerShape(5.dp))
            .clickable(onClick = onClick)
            .wrapContentSize()
            .semantics { role = Role.Button }
    ) {
        Row(
            modifier = Modifier.padding(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            MyChartText(
                buttonText,
                color = Color(colorInt)
            )
            Image(
                painter = painterResource(R.drawable.arrowrightsmall),
                contentDescription = "",
                modifier = Modifier.size(25.dp),
                colorFilter = ColorFilter.tint(Color(colorInt))
            )
        }
    }
}

/**
 * Shape whose bottom edge curves down by [curveHeightPx] towards the middle.
 */
internal fun swoopShape(curveHeightPx: Float): Shape = GenericShape { size, _ ->
    val height = size.height
    // Traces the outline from the left edge at the curve's start, curves to the right edge, then
    // goes up along the right side, across the top and closes. For a 400×300 size with
    // curveHeightPx 90, both edges sit at y 210 and the control point is (200, 300). The
    // quadratic's lowest point is therefore 0.25·210 + 0.5·300 + 0.25·210 = 255, not the full
    // height.
    val width = size.width
    // If curveHeightPx is larger than the height, this is negative and the curve starts above the
    // top edge.
    val curveStartY = height - curveHeightPx
    moveTo(0f, curveStartY)
    quadraticTo(width / 2, height, width, curveStartY)
    lineTo(width, 0f)
    lineTo(0f, 0f)
    close()
}
