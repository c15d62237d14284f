/*
 * Shows the outcome of an age test as a scrolling list, with a toolbar above it and a retake
 * button pinned below it. RealAgeTestResultsScreen keeps no state of its own beyond scroll
 * position. The caller passes preformatted texts, a progress value, the optional difference, the
 * category list and the callbacks. The difference value picks the accent color, the chart icon and
 * its rotation, and the sentence template. resultScoreLayout and ShowCategoryItems are
 * LazyListScope extensions that add items to the LazyColumn in the order they are called.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import org.galmero.physicianfinder.compose.resources.getDimens

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getTypography
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeDifference
import org.galmero.physicianfinder.compose.util.KoinContextComponent
import org.galmero.physicianfinder.compose.util.buildTextWithLinks
import org.galmero.physicianfinder.compose.util.benefitCostStyle
import org.galmero.physicianfinder.compose.widgets.SegmentedProgressIndicator
import org.galmero.physicianfinder.compose.account.sharecare.widgets.RealAgeTestItemLayout
import org.galmero.physicianfinder.compose.account.sharecare.widgets.RealAgeTestToolbar
import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost

/**
 * Entry point for the results screen. It lays out toolbar, list and footer in a Column. A null
 * difference is handled like an unknown case: neutral color, sloped chart and the age-difference
 * sentence.
 */
@Composable
fun RealAgeTestResultsScreen(
    progress: Float,
    realAgeText: String,
    ageDifferenceText: String,
    calendarAgeText: String,
    adjectiveText: String,
    categories: List<ShareCareBenefitCost>,
    onCategorySelected: (ShareCareBenefitCost) -> Unit,
    onResultsUpdateRealAgeCTA: () -> Unit,
    onResultsDoneCTA: () -> Unit,
    difference: RealAgeDifference? = null,
) {

    // Both the toolbar and the list use this transparent color, so whatever the parent draws
    // behind the screen shows through both of them.
    val backgroundColor = Color.Transparent
    Column {
        val lazyListState = rememberLazyListState()
        val isAtTop by remember {
            derivedStateOf {
                // derivedStateOf means the toolbar recomposes only when this boolean flips, not on
                // every scroll pixel. The index stays 0 while any part of the first item (the
                // whole score block) is still visible. So the shadow appears only after that block
                // has scrolled fully out of view.
                lazyListState.firstVisibleItemIndex <= 0
            }
        }
        // Elevate the toolbar above the list once the list is no longer at its top
        RealAgeTestToolbar(
            modifier = if (isAtTop) Modifier else Modifier
                .shadow(androidx.compose.material3.BottomAppBarDefaults.ContainerElevation)
                .zIndex(1f),
            settingToolbar = true,
            backgroundColor = backgroundColor,
            onDoneClick = onResultsDoneCTA,
        )

        // weight(1f) makes the list take the height left over after the toolbar and footer. That
        // keeps the retake button on screen however long the category list is.
        LazyColumn(
            modifier = Modifier
                .background(backgroundColor)
                .weight(1f),
            state = lazyListState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The score block must come first, because the toolbar's isAtTop check treats item
            // index 0 as the top of the list.
            resultScoreLayout(difference, realAgeText, progress, ageDifferenceText, calendarAgeText, adjectiveText)
            // ShowCategoryItems adds its own spacingMedium spacer before the rows, so the gap
            // between the score block and the first category is two spacingMedium heights.
            item { Spacer(modifier = Modifier.height(getDimens().spacingMedium)) }
            ShowCategoryItems(categories, onCategorySelected)
        }

        FooterLayout(onResultsUpdateRealAgeCTA)

    }
}

/**
 * Adds exactly one item to the list, holding the header, the large real-age number, the chart row,
 * the progress bar and the descriptive sentence.
 */
private fun LazyListScope.resultScoreLayout(
        difference: RealAgeDifference?,
        realAgeText: String,
        progress: Float,
        ageDifferenceText: String,
        calendarAgeText: String,
        adjectiveText: String
    ) {

    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getDimens().spacingMedium)
                .padding(top = getDimens().spacingSmall)
        ) {
            // One accent color is shared by the chart tint and the progress bar. OLDER maps to
            // rat_older and YOUNGER to rat_younger. SAME and null both fall through to
            // rat_current.
            val color =
                colorResource(
                    when (difference) {
                        RealAgeDifference.OLDER -> R.color.rat_older
                        RealAgeDifference.YOUNGER -> R.color.rat_younger
                        else -> R.color.rat_current
                    }
                )

            Text(
                text = stringResource(R.string.rat_results_header),
                color = GalmeroColorPalette.navy,
                lineHeight = TextUnit(26f, TextUnitType.Sp),
                style = getTypography().h1.copy(
                    fontWeight = FontWeight.Normal,
                    fontFamily = workSansFamily
                )
            )
            // The realAgeText string is shown as given, centered at 64sp. The caller is
            // responsible for its formatting.
            Text(
                text = realAgeText,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = getDimens().spacingXSmall),
                color = GalmeroColorPalette.navy,
                lineHeight = TextUnit(120f, TextUnitType.Sp),
                style = getTypography().h2.copy(
                    fontSize = 64.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = workSansFamily
                )
            )
            Row(
                modifier = Modifier
                    .padding(top = getDimens().spacingLarge)
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = stringResource(R.string.rat_results_progess_label),
                    color = GalmeroColorPalette.navy,
                    lineHeight = TextUnit(32f, TextUnitType.Sp),
                    style = getTypography().h1.copy(fontFamily = workSansFamily)
                )

                // Only SAME gets the flat chart. OLDER, YOUNGER and null all use the sloped chart,
                // which is flipped below for YOUNGER.
                val icon = if (difference == RealAgeDifference.SAME) {
                    painterResource(id = R.drawable.ic_flat_line_chart)
                } else {
                    painterResource(id = R.drawable.ic_line_chart)
                }
                // The flat chart is drawn with ContentScale.Crop and the sloped one with Fit. The
                // tint recolors the drawable to the accent color chosen above.
                Image(
                    painter = icon,
                    contentDescription = stringResource(R.string.cd_rat_older_icon),
                    modifier = Modifier
                        .padding(start = getDimens().spacingXLarge)
                        .graphicsLayer {
                            // The chart points downwards for a younger real age
                            if (difference == RealAgeDifference.YOUNGER) {
                                rotationZ = 180f
                            }
                        },
                    contentScale = if (difference == RealAgeDifference.SAME) ContentScale.Crop else ContentScale.Fit,
                    colorFilter = ColorFilter.tint(color),
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = getDimens().spacingSmall)
                    .padding(horizontal = getDimens().spacingXXLarge)
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The progress value goes through unchanged. Any range checks are left to
                // SegmentedProgressIndicator.
                SegmentedProgressIndicator(progress = progress, progressColor = color)
            }

            AgeDifferenceDescriptionLayout(
                difference = difference,
                ageDifferenceText = ageDifferenceText,
                calendarAgeText = calendarAgeText,
                adjectiveText = adjectiveText
            )

        }
    }

}

private fun LazyListScope.ShowCategoryItems(
    categories: List<ShareCareBenefitCost>,
    onCategorySelected: (ShareCareBenefitCost) -> Unit,
) {
    // benefitCostStyle turns each cost into a value that destructures into the cost, a color
    // resource id and an icon resource. The mapping reruns each time the LazyColumn content lambda
    // runs.
    val styledCategories = categories.map { cost -> benefitCostStyle(cost) }
    item { Spacer(modifier = Modifier.height(getDimens().spacingMedium)) }
    // The second component, named textColor, is used as the badge background, with white badge
    // content. A click hands the original cost back to onCategorySelected.
    items(items = styledCategories) { (cost, textColor, iconRes) ->
        RealAgeTestItemLayout(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(
                    horizontal = getDimens().spacingMedium
                ),
            label = cost.label,
            badgeBackground = colorResource(textColor),
            badgeContent = Color.White,
            iconRes = iconRes,
            onClick = { onCategorySelected(cost) },
        )
    }
}


/**
 * Builds the centered sentence under the progress bar, choosing the template and the bolded words
 * from difference.
 */
@Composable
private fun AgeDifferenceDescriptionLayout(
    difference: RealAgeDifference?,
    ageDifferenceText: String,
    calendarAgeText: String,
    adjectiveText: String,
) {
    // Stays empty for SAME, so no part of that sentence gets the highlighted treatment. In every
    // other case it is replaced on the else branch.
    var boldTexts: List<String> = mutableListOf()
    val textColor = colorResource(id = R.color.specialty_gray)
    val defaultStyle = SpanStyle(
        color = textColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium
    )
    // SAME uses a template with only calendarAgeText. Any other value, null included, uses the
    // three-argument template. There the arguments must stay in the order ageDifferenceText,
    // adjectiveText, calendarAgeText to match the string's placeholders.
    val formattedText = if (difference == RealAgeDifference.SAME) {
        KoinContextComponent.FormattedStringRes(
            R.string.rat_same_age_label,
            calendarAgeText,
        ).format()
    } else {
        // The age difference and the adjective are the words singled out in the annotated text.
        // For example, the texts "5" and "older" would each be matched inside the formatted
        // sentence.
        boldTexts = listOf(ageDifferenceText, adjectiveText)
        KoinContextComponent.FormattedStringRes(
            R.string.rat_age_difference_label,
            ageDifferenceText,
            adjectiveText,
            calendarAgeText
        ).format()
    }
    // The same boldTexts list is passed for both list parameters. defaultStyle is passed as the
    // base, along with a Light-weight copy of it.
    val annotatedText = buildTextWithLinks(
        formattedText,
        defaultStyle,
        boldTexts,
        boldTexts,
        defaultStyle.copy(fontWeight = FontWeight.Light)
    )

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BasicText(
            text = annotatedText,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = getDimens().spacingMedium),
            style = TextStyle(textAlign = TextAlign.Center)
        )
    }
}

/**
 * Sits outside the LazyColumn, so the retake button never scrolls away.
 */
@Composable
private fun FooterLayout(
    onResultsUpdateRealAgeCTA: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getDimens().spacingMedium)
            .padding(vertical = getDimens().spacingMedium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // hideBorder evaluates to false, so the button is drawn with a 1dp border and the shared
        // corner radius. A click calls onResultsUpdateRealAgeCTA.
        GalmeroButton(
    enabled = true,
    labelRes = R.string.rat_results_retake_cta,
    onClick = { onResultsUpdateRealAgeCTA() },
    containerColor = colorResource(id = R.color.rat_confirm_button),
    textColor = GalmeroColorPalette.white,
    hideBorder = !(true),
    borderWidth = 1.dp,
    shape = RoundedCornerShape(getDimens().cornerRadius)
)
    }
}
