/*
 * Lays out a two-part screen for a multi-step workflow: a header with a tiled, curve-edged
 * background and an optional host image, and a content area with progress dots, host body and host
 * buttons. CapturedWorkflowView measures its space, then passes the same CapturedWorkflowDetails
 * to HeaderView and ContentView in a Row or a Column. The back and cancel buttons and the title
 * sit in the header in portrait, and mostly in the content row in landscape. HeaderBackgroundImage
 * and calculateNegativeSpace must build the same curve: one strokes it and the other clips the
 * tiled image to it.
 */
package com.brivitra.patientengagement.core.compose.capturedworkflow

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.view.WindowInsetsCompat
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils
import kotlin.math.max

/**
 * Entry point. The isLandscape parameter only decides whether the system back handler is
 * installed; the actual arrangement is chosen from the measured constraints. Because isLandscape
 * defaults to true, callers that omit it always get the back handler.
 */
@Composable
fun CapturedWorkflowView(
    details: CapturedWorkflowDetails,
    customWindowInsets: WindowInsetsCompat? = null,
    isLandscape: Boolean = true
) {
    // When the handler is installed, a system back press is consumed here. It first invokes
    // onSystemBackButtonPressed, then onBackButtonPressed only if the back button is shown, so a
    // host can receive two callbacks for one press.
    if (isLandscape || details.showBackButton) {
        BackHandler(enabled = true) {
            details.onSystemBackButtonPressed?.invoke()
            if (details.showBackButton) {
                details.onBackButtonPressed?.invoke()
            }
        }
    }
    SystemBarsUtils.ApplyThemeToSystemBars()
    BoxWithConstraints(
        modifier = Modifier
            .background(colorResource(id = R.color.wp_ExtremelyLightGrey))
    ) {
        // Header and content share a row when wider than tall, otherwise they are stacked
        var isWide by remember { mutableStateOf(false) }
        // Recomputed on every measure pass from the box constraints, so rotating or resizing
        // switches between the Row and Column layouts without any outside input.
        isWide = maxWidth > maxHeight

        // Wide layout splits the width by weight. With a header image, header and content each get
        // 0.5. Without one, the header gets 0.15 and the content 0.85.
        if (isWide) {
            // landscape mode - header takes 50% with an image, 15% without
            val headerHeightLandscape = if (details.headerImageContent != null) {
                0.5f
            } else {
                0.15f
            }
            Row(modifier = Modifier.fillMaxSize()) {
                HeaderView(
                    details = details,
                    isLandscape = true,
                    modifier = Modifier.weight(
                        headerHeightLandscape
                    ), customWindowInsets = customWindowInsets
                )
                ContentView(
                    details,
                    isLandscape = true,
                    modifier = Modifier.weight(1 - headerHeightLandscape)
                )
            }
        } else {
            // portrait mode - header height is maxHeight/2.5 with an image, 15% of maxHeight without
            val headerHeightPortrait = if (details.headerImageContent != null) {
                maxHeight / 2.5f
            } else {
                maxHeight * 0.15f
            }
            // Portrait uses a fixed header height. On an 800dp-tall box that is 320dp with an
            // image and 120dp without, and the content below fills what remains.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // zIndex 2 against the content's 1 makes the header draw over the content wherever
                // the two overlap.
                HeaderView(
                    details = details,
                    isLandscape = false,
                    modifier = Modifier
                        .zIndex(2f)
                        .height(headerHeightPortrait),
                    customWindowInsets = customWindowInsets
                )
                ContentView(
                    details = details,
                    isLandscape = false,
                    modifier = Modifier
                        .zIndex(1f)
                )
            }
        }
    }
}

/**
 * Stacks the slanted background under a column of spacing, title/buttons row and the host's header
 * image. The host image lambda receives isLandscape so it can size itself for either layout.
 */
@Composable
private fun HeaderView(details: CapturedWorkflowDetails, isLandscape: Boolean, modifier: Modifier, customWindowInsets: WindowInsetsCompat?) {
    Box(modifier = modifier) {
        Box(modifier = modifier) {
            HeaderBackgroundImage(modifier = Modifier.fillMaxSize(), isLandscape = isLandscape)
            // Top padding for system bars is added here, so the background can extend under the
            // status bar while the header's controls stay clear of it.
            Box(modifier = with(SystemBarsUtils) { modifier.fillMaxSize().addEdgeToEdgePaddingTop(customWindowInsets) }) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (!isLandscape) {
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    // A zero-size Spacer with vertical padding is as tall as twice the padding.
                    // Landscape gets 32dp; portrait gets 8dp doubled to 16dp, plus the 4dp above,
                    // so 20dp.
                    Spacer(Modifier.padding(vertical = if (isLandscape) 16.dp else 8.dp))
                    if (isLandscape) {
                        LandscapeActivityHeaderView(details, isLandscape)
                    } else {
                        PortraitActivityHeaderView(details = details, isLandscape = isLandscape)
                    }
                    Box(
                        modifier = Modifier
                            .padding(end = if (isLandscape) 20.dp else 0.dp)) {
                        details.headerImageContent?.invoke(isLandscape)
                    }

                    // In landscape the bottom gap takes 0.08 weight of the column's leftover
                    // height. In portrait it is a fixed 64dp, made from 32dp of padding on each
                    // side.
                    Spacer(modifier = if (isLandscape) Modifier.weight(0.08f) else Modifier.padding(vertical = 32.dp))
                }
            }
        }
    }
}

/**
 * Draws the header background in two layers. First a blurred white stroke along the curved edge,
 * then the tiled drawable clipped to the area inside that edge. The slant is 32dp converted to
 * pixels by hand, so at density 3 it is 96px.
 */
@Composable
private fun HeaderBackgroundImage(modifier: Modifier, isLandscape: Boolean) {
    val icon: Bitmap = BitmapFactory.decodeResource(
        LocalContext.current.resources, R.drawable.captured_workflow_icon_background
    )
    val imageBitmap: ImageBitmap = icon.asImageBitmap()
    // slant of the bottom angle based in pixels
    val slantModifier = 32 *
            LocalContext.current.resources.displayMetrics.density

    Box(modifier = modifier) {
        // The blurred stroke layer is drawn first, so the unblurred tiled image drawn by the next
        // Canvas covers its inner half and leaves a soft white rim outside the curve.
        Canvas(modifier = modifier.blur(4.dp)) {
            val height = size.height
            val width = size.width
            val path = Path().apply {
                //slant path
                if (isLandscape) {
                    // Landscape curve runs top to bottom near the right edge and bows right. For a
                    // 96px slant on a 1000px-wide canvas, it starts and ends at x=904 with its
                    // control point at x=1042. The curve peaks at a quarter of each end plus half
                    // the control point, which is x=973.
                    moveTo(width - slantModifier, 0f)
                    quadraticTo(width + slantModifier / 2 - 6, height / 2, width - slantModifier, height)
                } else {
                    // Portrait curve runs left to right near the bottom and bows down. With a 96px
                    // slant the ends sit at height-96 and the control point at height+42, so the
                    // lowest point of the curve is height-27.
                    moveTo(0f, height - slantModifier)
                    quadraticTo(width / 2, height + slantModifier / 2 - 6, width, height - slantModifier)
                }
            }
            // Stroke width is twice the density in pixels but never below 4px. At density 3 it is
            // 6px; at density 1.5 it is 4px.
            drawPath(path, color = ComposeColor.White, style = Stroke(width = max(density * 2f, 4f)))
        }
        Canvas(modifier = modifier) {
            //draw background image
            val height = size.height
            val width = size.width
            // Uses the same slant and the default horizOffset of 0. The clip edge therefore lies
            // exactly along the stroked curve above; any change to one curve's control points must
            // be made to the other as well.
            val negativeSpace = calculateNegativeSpace(
                len = height,
                wid = width,
                curveAmt = slantModifier,
                isLandscape = isLandscape
            )
            clipPath(negativeSpace) {
                // Tiles the bitmap from the origin with one extra row and column, then lets the
                // clip trim the overflow. For a 1000px width and a 300px image, 1000/300 truncates
                // to 3, plus 1 gives 4 columns at x=0, 300, 600 and 900.
                val imageWidth = imageBitmap.width.toFloat()
                val imageHeight = imageBitmap.height.toFloat()
                // tile the image over the clipped area
                for (i in 0 until
                        (width / imageWidth).toInt() + 1)
                    for (j in 0 until (height / imageHeight).toInt() + 1) {
                        val currentXCoord = (imageWidth * i).toInt()
                        val currentYCoord = (imageHeight * j).toInt()
                        drawImage(
                            imageBitmap,
                            dstOffset = IntOffset(currentXCoord, currentYCoord)
                        )
                    }
            }
        }
    }
}

// Row with back/cancel buttons and the title; also used by the landscape header when an image is shown
@Composable
private fun PortraitActivityHeaderView(
    modifier: Modifier = Modifier,
    details: CapturedWorkflowDetails,
    isLandscape: Boolean,
) {
    // Three slots weighted 1, 2 and 1. When only one of back or cancel is shown, a weight-1 Spacer
    // fills the empty side so the title stays centred. When called with isLandscape true, both
    // side slots are skipped and only the title or its Spacer is drawn.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        // The back text is a plain clickable label rather than a button. It only invokes
        // onBackButtonPressed and does nothing about navigation itself.
        if (details.showBackButton && !isLandscape) {
            MyChartText(
                text = LocalContext.current.getString(R.string.wp_core_onboarding_back),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
                    .clickable { details.onBackButtonPressed?.invoke() },
                fontRamp = FontRamp.Link,
                textAlign = TextAlign.Start
            )
        } else if (details.showCancelButton && !isLandscape) {
            Spacer(Modifier.weight(1f))
        }
        // An empty title still reserves a weight-1 slot, so side buttons keep their positions.
        if (details.activityTitle.isNotEmpty()) {
            MyChartText(
                details.activityTitle,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .semantics { heading() }
                    .weight(2f),
                fontRamp = FontRamp.Subtle,
                textAlign = TextAlign.Center
            )
        } else {
            Spacer(Modifier.weight(1f))
        }
        // Mirrors the back slot. Cancel is placed on the right, or a Spacer stands in when only
        // back is shown.
        if (details.showCancelButton && !isLandscape) {
            MyChartText(
                text = LocalContext.current.getString(R.string.wp_captured_workflow_cancel),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
                    .clickable { details.onCancelButtonPressed?.invoke() },
                fontRamp = FontRamp.Link,
                textAlign = TextAlign.End
            )
        } else if (details.showBackButton && !isLandscape) {
            Spacer(Modifier.weight(1f))
        }
    }
}

/** Landscape Header Activity portion responsible for back/ cancel buttons and the title */
@Composable
private fun LandscapeActivityHeaderView(details: CapturedWorkflowDetails, isLandscape: Boolean) {
    // Only shown in the header when there is a header image
    if (details.headerImageContent != null) {
        // In landscape with a header image, the title sits in the header. Without an image,
        // ContentView shows the title instead, so a non-empty title appears exactly once either
        // way.
        PortraitActivityHeaderView(
            modifier = Modifier.padding(end = 20.dp),
            details = details,
            isLandscape = isLandscape
        )
    }
}

/**
 * Content pane, with a header row of buttons, title and dots, then the host's body, then the
 * host's buttons pinned underneath.
 */
@Composable
private fun ContentView(details: CapturedWorkflowDetails, isLandscape: Boolean, modifier: Modifier) {
    // Bottom system-bar padding is applied before the fixed 20dp horizontal and 16dp bottom
    // padding, so both add together on devices with a navigation bar.
    Column(
        modifier = with(SystemBarsUtils) { modifier.fillMaxSize().addEdgeToEdgePaddingBottom() }
            .padding(horizontal = 20.dp)
            .padding(bottom = 16.dp)
    ) {
        // weight(1f, fill = true) gives this column all height not used by the button box, which
        // keeps the buttons at the bottom at their natural height.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            //  ROW responsible for back/ cancel buttons and the title;
            // In landscape, back and cancel buttons sit on either side of the progress dots
            Row(
                modifier = Modifier
                    .padding(top = if (isLandscape) 32.dp else 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = if (isLandscape) Arrangement.spacedBy(8.dp) else Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Landscape order is back, flexible space, optional title, dots, flexible space,
                // cancel. The two equal weights centre the title and dots between the buttons even
                // when a button is hidden.
                if (isLandscape) {
                    if (details.showBackButton) {
                        MyChartText(
                            text = LocalContext.current.getString(R.string.wp_core_onboarding_back),
                            modifier = Modifier.clickable { details.onBackButtonPressed?.invoke() },
                            fontRamp = FontRamp.Link,
                            textAlign = TextAlign.Start
                        )
                    }
                    Spacer(Modifier.weight(1f))
                }
                // The title is shown here only in landscape without a header image; every other
                // case puts it in the header.
                if (isLandscape && details.headerImageContent == null &&
                    details.activityTitle.isNotEmpty()
                ) {
                    MyChartText(
                        details.activityTitle,
                        modifier = Modifier.semantics { heading() },
                        fontRamp = FontRamp.Subtle,
                        textAlign = TextAlign.Center
                    )
                }

                // Define view for progress dots and add the padding;
                Box(
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    contentAlignment = if (isLandscape) Alignment.CenterStart else Alignment.Center
                ) {
                    if (details.progressDots != null) {
                        ProgressDotsView(details.progressDots, isLandscape)
                    }
                }

                if (isLandscape) {
                    Spacer(Modifier.weight(1f))
                    if (details.showCancelButton) {
                        MyChartText(
                            text = LocalContext.current.getString(R.string.wp_captured_workflow_cancel),
                            modifier = Modifier.clickable { details.onCancelButtonPressed?.invoke() },
                            fontRamp = FontRamp.Link,
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
            // This 8dp is added on top of the column's 8dp spacing, so the body starts 16dp below
            // a dots row.
            if (details.progressDots != null) {
                Spacer(Modifier.height(8.dp))
            }
            // Body content supplied by the host
            details.bodyContent()
        }

        // Button container with host button content (button content passed in as lambda)
        Box(
            modifier = Modifier
                .background(colorResource(id = R.color.wp_ExtremelyLightGrey))
                .padding(top = 4.dp)
        ) {
            // The host's buttons sit on the page background colour, with 4dp above them.
            details.buttonContent()
        }
    }
}

/** Row of progress dots, announced as a single element with a step description for accessibility */
@Composable
private fun ProgressDotsView(details: ProgressDotDetails, isLandscape: Boolean) {
    // The step string passes currentStep + 1 and totalSteps, so a zero-based step of 0 out of 4 is
    // read as 1 of 4.
    val context = LocalContext.current
    val accessibilityString = context.getString(
        R.string.wp_captured_workflow_progress_dots,
        (details.currentStep + 1).toString(),
        details.totalSteps.toString()
    )
    // With one step or fewer, nothing is drawn at all, not even the accessibility description.
    if (details.totalSteps > 1) {
        LazyRow(
            modifier = Modifier
                .padding(start = if (!isLandscape) 0.dp else 8.dp)
                .semantics(mergeDescendants = true) {
                    contentDescription = accessibilityString
                    role = Role.Image
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // Exactly one dot per step; the dot whose index equals currentStep is drawn as the
            // selected pill.
            items(details.totalSteps) { index ->
                ProgressDot(isSelected = index == details.currentStep)
            }
        }
    }
}

/**
 * Public so other screens can reuse it. A selected dot is a 32dp by 8dp pill and an unselected one
 * an 8dp circle, because RoundedCornerShape(50) rounds by half the smaller side.
 */
@Composable
fun ProgressDot(isSelected: Boolean) {
    val dotSize = 8.dp

    val applicationApi: IApplicationComponentAPI? = getApplicationApi()
    val defaultTheme: IPETheme? = applicationApi?.defaultTheme
    // The branded tint can be missing at any of three points: no application API, no default
    // theme, or no colour. Any null falls through to the fixed fallback colour below.
    val tintColor: Int? = defaultTheme?.getBrandedColor(
        LocalContext.current,
        IPETheme.BrandedColor.TINT_COLOR
    )
    val selectedColor = ComposeColor(tintColor ?: Color.parseColor("#246fb5"))
    val unselectedColor = ComposeColor.White

    Box(
        modifier = Modifier
            .size(
                if (isSelected) {
                    dotSize * 4
                } else {
                    dotSize
                },
                dotSize
            )
            .clip(RoundedCornerShape(50))
            .background(
                if (isSelected) {
                    selectedColor
                } else {
                    unselectedColor
                }
            )
    )
}

/**
 * Each preview builds its own remembered disabled flag and passes it to both buttons, so they
 * always share one enabled state. The arrangement drawn follows the preview canvas's width and
 * height, since none of these previews set a size.
 */
@Composable
@Preview(name = "No header image selected")
private fun PreviewCapturedWorkflowNoHeaderView() {
    // Not used beyond the preview; no code here ever sets it to true.
    val isDisabled = remember { mutableStateOf(false) }
    CapturedWorkflowView(
        CapturedWorkflowDetails(
            activityTitle = "Activity Title",
            headerImageContent = null,
            bodyContent = {},
            buttonContent = {
                BasicButtonView(
                    listOf(
                        ButtonDetail("Positive Action", {}, buttonDisabled = isDisabled),
                        ButtonDetail(
                            "Neutral Action",
                            {},
                            buttonPriority = ButtonPriority.TERTIARY,
                            buttonTone = ButtonTone.NEUTRAL,
                            buttonDisabled = isDisabled
                        )
                    )
                )
            },
            progressDots = ProgressDotDetails(0, 4),
            showBackButton = true,
            showCancelButton = true
        )
    )
}

@Composable
@Preview(name = "Header Image Selected")
private fun PreviewCapturedWorkflowView() {
    val isDisabled = remember { mutableStateOf(false) }
    CapturedWorkflowView(
        CapturedWorkflowDetails(
            activityTitle = "Activity Title",
            headerImageContent = { Image(
                painter = painterResource(id = R.drawable.captured_workflow_icon),
                contentDescription = "",
                modifier = Modifier.padding(
                    top = 24.dp,
                    start = 16.dp,
                    end = 16.dp
                ).fillMaxHeight()
            ) },
            bodyContent = {},
            buttonContent = {
                BasicButtonView(
                    listOf(
                        ButtonDetail("Positive Action", {}, buttonDisabled = isDisabled),
                        ButtonDetail(
                            "Neutral Action",
                            {},
                            buttonPriority = ButtonPriority.TERTIARY,
                            buttonTone = ButtonTone.NEUTRAL,
                            buttonDisabled = isDisabled
                        )
                    )
                )
            },
            progressDots = ProgressDotDetails(0, 4),
            showBackButton = true,
            showCancelButton = true
        )
    )
}

@Composable
@Preview(name = "Header Image Clipped")
private fun PreviewCapturedWorkflowViewClipped() {
    val isDisabled = remember { mutableStateOf(false) }
    CapturedWorkflowView(
        details = CapturedWorkflowDetails(
            activityTitle = "Activity Title",
            headerImageContent = { Icon(
                painter = painterResource(id = R.drawable.captured_workflow_icon),
                contentDescription = "",
                modifier = Modifier.padding(horizontal = 16.dp),
                tint = colorResource(R.color.wp_NotificationRed))
            },
            bodyContent = {},
            buttonContent = {
                BasicButtonView(
                    listOf(
                        ButtonDetail("Positive Action", {}, buttonDisabled = isDisabled),
                        ButtonDetail(
                            "Neutral Action",
                            {},
                            buttonPriority = ButtonPriority.TERTIARY,
                            buttonTone = ButtonTone.NEUTRAL,
                            buttonDisabled = isDisabled
                        )
                    )
                )
            },
            progressDots = ProgressDotDetails(0, 4),
            showBackButton = true,
            showCancelButton = true
        )
    )
}

/**
 * Despite the name, nothing here forces the wide layout. CapturedWorkflowView only picks the Row
 * when the canvas is wider than tall.
 */
@Composable
@Preview(name = "Landscape (tablet view)- NO Header Image Selected")
private fun PreviewLandscapeCapturedWorkflowNoHeaderView() {
    val isDisabled = remember { mutableStateOf(false) }
    CapturedWorkflowView(
        CapturedWorkflowDetails(
            activityTitle = "Activity Title",
            headerImageContent = null,
            bodyContent = {},
            buttonContent = {
                BasicButtonView(
                    listOf(
                        ButtonDetail("Positive Action", {}, buttonDisabled = isDisabled),
                        ButtonDetail(
                            "Neutral Action",
                            {},
                            buttonPriority = ButtonPriority.TERTIARY,
                            buttonTone = ButtonTone.NEUTRAL,
                            buttonDisabled = isDisabled
                        )
                    )
                )
            },
            progressDots = ProgressDotDetails(0, 4),
            showBackButton = true,
            showCancelButton = true
        )
    )
}

@Composable
@Preview(name = "Landscape (tablet view) - With Header Image Selected")
private fun PreviewLandscapeCapturedWorkflowView() {
    val isDisabled = remember { mutableStateOf(false) }
    CapturedWorkflowView(
        CapturedWorkflowDetails(
            activityTitle = "Activity Title",
            headerImageContent = { Image(
                painter = painterResource(id = R.drawable.captured_workflow_icon),
                contentDescription = "",
                modifier = Modifier.padding(
                    top = 24.dp,
                    start = 16.dp,
                    end = 16.dp
                )
            ) },
            bodyContent = {},
            buttonContent = {
                BasicButtonView(
                    listOf(
                        ButtonDetail("Positive Action", {}, buttonDisabled = isDisabled),
                        ButtonDetail(
                            "Neutral Action",
                            {},
                            buttonPriority = ButtonPriority.TERTIARY,
                            buttonTone = ButtonTone.NEUTRAL,
                            buttonDisabled = isDisabled
                        )
                    )
                )
            },
            progressDots = ProgressDotDetails(0, 4),
            showBackButton = true,
            showCancelButton = true
        )
    )
}

/**
 * Finds the clip path for the background image, which is everything except for the negative space
 * exposed beside the curved edge of the header.
 */
fun calculateNegativeSpace(
    horizOffset: Float = 0f,
    len: Float,
    wid: Float,
    curveAmt: Float,
    isLandscape: Boolean
): Path {
    // Builds a closed shape bounded by the curved edge. In landscape it is the area left of the
    // curve; in portrait, the area above it. A positive horizOffset widens the shape beyond both
    // sides by that many pixels.
    val path = Path().apply {
        moveTo(-horizOffset, 0f)
        if (isLandscape) {
            // Landscape goes from the top-left along the top edge to the curve start, bows right
            // down to the bottom, then returns along the bottom edge.
            lineTo(wid - curveAmt, 0f) // top right of the path
            quadraticTo(wid + curveAmt / 2 - 6, len / 2, wid - curveAmt, len)
            lineTo(-horizOffset, len)
        } else {
            // Portrait goes down the left edge to the curve start, bows down across to the right
            // side, then climbs back to the top-right.
            lineTo(-horizOffset, len - curveAmt)
            quadraticTo(wid / 2, len + curveAmt / 2 - 6, wid + horizOffset, len - curveAmt)
            lineTo(wid + horizOffset, 0f)
        }
        // Closing returns to the starting corner, which supplies the last straight side in either
        // orientation.
        close()
    }
    return path
}
