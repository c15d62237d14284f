/*
 * Renders a bottom-sheet-style details view from MyPregnancyJourneyDetailsScreenState. The state's
 * sheet details drive every color, the header text and image, and the list of sections, while
 * isLoading decides through toggleLoadingComposable whether that content is shown. User actions
 * are not handled here: both the close icon and each section forward MpjUiEvent values through
 * state.onEvent, so the owner of the state decides what dismissal or a section tap does.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.onboarding.widget.FirebaseImage
import org.galmero.physicianfinder.compose.prenatal.MyPregnancyJourneyDetailsScreenState
import org.galmero.physicianfinder.compose.prenatal.mpj.widgets.MPJSectionLayout
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.util.parseColorOrNull
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable

/**
 * A composable function that displays a detailed screen for MPJ (My Pregnancy Journey) sheet.
 *
 * @param state The state of the MPJSheetDetailsScreen.
 * */
@Composable
fun MPJSheetDetailsScreen(state: MyPregnancyJourneyDetailsScreenState) {

    // One read of the sheet details feeds both the outer background and the content branch, so the
    // two always agree on whether details exist.
    val value = state.sheetDetails.value

    // A missing or unparseable background color leaves the background Unspecified. The column
    // takes the full width and 90 percent of the available height.
    val modifier = Modifier
        .background(value?.backgroundColor?.let { Color.parseColorOrNull(it) } ?: Color.Unspecified)
        .fillMaxWidth()
        .fillMaxHeight(0.9f)

    // Centering applies to whatever the loading toggle emits directly in the outer column, such as
    // the content column or the loading state.
    val verticalArrangement = Arrangement.Center
    val horizontalAlignment = Alignment.CenterHorizontally

    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        // Only the lambda's content depends on the details. The outer column and its background
        // are built even while loading.
        toggleLoadingComposable(isLoading = state.isLoading) {

            if (value != null) {

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The header grows past its minimum height when the title wraps to a second
                    // line. A missing or unparseable color falls back to silver.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                value.headerBackgroundColor?.let { Color.parseColorOrNull(it) }
                                    ?: GalmeroColorPalette.silver
                            )
                            .heightIn(min = getDimens().headerMinHeight)
                            .wrapContentHeight()
                            .padding(getDimens().headerPadding)
                    ) {

                        // These three refs tie the image, the title and the close icon together.
                        // The title's width is measured from the other two.
                        val (headerImageRef, headerTextRef, closeIconRef) = createRefs()

                        FirebaseImage(
                            imageUrl = value.headerImage?.imageUrl,
                            svgUrl = value.headerImage?.svgUrl,
                            size = getDimens().headerImageSize,
                            modifier = Modifier
                                .padding(getDimens().headerImagePadding)
                                .constrainAs(headerImageRef) {
                                    // Linking both top and bottom to the parent centers the image
                                    // vertically within the header.
                                    start.linkTo(parent.start)
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                })

                        // A null header text shows as empty but keeps its slot, so the close icon
                        // stays at the end.
                        Text(
                            text = value.headerText ?: "",
                            style = GalmeroTypography.bodyLarge.copy(
                                color = value.headerTextColor?.let { Color.parseColorOrNull(it) }
                                    ?: GalmeroColorPalette.lightGrey,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.W500,
                                letterSpacing = TextUnit(-0.01f, TextUnitType.Em),
                                fontFamily = workSansFamily,
                                lineHeight = TextUnit(21.6f, TextUnitType.Sp)
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            modifier = Modifier
                                .padding(horizontal = getDimens().headerTextPadding)
                                .constrainAs(headerTextRef) {
                                    // With fillToConstraints, the title gets exactly the space
                                    // between the image and the close icon. Longer text is cut to
                                    // two lines with an ellipsis instead of pushing the icon out.
                                    top.linkTo(parent.top)
                                    start.linkTo(headerImageRef.end)
                                    end.linkTo(closeIconRef.start)
                                    bottom.linkTo(parent.bottom)
                                    width = Dimension.fillToConstraints
                                    height = Dimension.wrapContent
                                })

                        // Clip comes before background so that the gray fill is circular.
                        // Clickable also follows clip, so touch feedback stays inside the circle.
                        Image(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = stringResource(id = R.string.cd_close),
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(colorResource(id = R.color.background_gray))
                                .size(getDimens().closeIconSize)
                                .clickable {
                                    // This is the same event the empty-details branch sends, so a
                                    // tap and missing data close the sheet the same way.
                                    state.onEvent(MpjUiEvent.DismissSheetClickEvent)
                                }
                                .constrainAs(closeIconRef) {
                                    // The icon is pinned to the end and centered vertically,
                                    // mirroring the image at the start.
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                },
                            contentScale = ContentScale.Crop
                        )
                    }


                    // With weight(1f), the list takes whatever height the column has left after
                    // the header. The header stays fixed while only the sections scroll.
                    LazyColumn(modifier = Modifier.weight(1f).applyPadding(value.padding)) {
                        // Sections are shown by ascending zOrder, and sortedBy keeps ties in their
                        // original order. For example, sections with zOrder 2, 1, 2 appear as the
                        // 1 first, then the two 2s as they were listed.
                        value.views.sortedBy { it.zOrder }.forEach { section ->
                            item {
                                // Each section gets the screen's own event handler, so section
                                // actions reach the same owner as the close button.
                                MPJSectionLayout(
                                    sectionUi = section,
                                    onEvent = state.onEvent
                                )
                            }
                        }
                    }
                }


            } else {
                // With no sheet details to show, the sheet requests its own closing instead of
                // rendering an empty body. The request is sent once when this branch enters
                // composition, not on every recomposition while the details stay null.
                LaunchedEffect(Unit) {
                    state.onEvent(MpjUiEvent.DismissSheetClickEvent)
                }
            }
        }
    }
}
