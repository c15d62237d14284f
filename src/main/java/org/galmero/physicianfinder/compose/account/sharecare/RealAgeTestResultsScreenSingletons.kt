/*
 * Keeps composable lambdas for the RealAge results screen as vals on a singleton, so each is
 * created once and reused. They cover a spacer, a suggestions header with a divider, and two
 * full-screen renderings fed by mock state. The older and younger renderings differ in progress
 * and difference value, and the younger one also copies new age texts over the mock state. Both
 * pass empty callbacks, so category taps and the CTAs do nothing.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeDifference
import org.galmero.physicianfinder.compose.util.stateOf

/**
 * Singleton instances for [RealAgeTestResultsScreen].
 */
object RealAgeTestResultsScreenSingletons {

    /**
     * Uses the same itemSpacing height as the list screen's spacer, but it is a separate instance.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(getDimens().itemSpacing))
    }

    /**
     * Padding is chained top first, then horizontal, so the column gets sectionTopPadding above
     * and headerHorizontalPadding on both sides, with no bottom padding.
     */
    val suggestionsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(top = getDimens().sectionTopPadding)
                .padding(horizontal = getDimens().headerHorizontalPadding)
        ) {
            // Starts from the shared header style, then overrides weight to Normal and family to
            // workSansFamily; the 28.8 sp line height is passed apart from the style.
            Text(
                text = stringResource(id = R.string.rat_results_suggestions_header),
                color = GalmeroColorPalette.headerTextColor,
                lineHeight = 28.8.sp,
                style = GalmeroTypography.headerTextStyle.copy(
                    fontWeight = FontWeight.Normal,
                    fontFamily = workSansFamily
                )
            )

            // The divider sits itemSpacing below the title. It is inset by
            // dividerHorizontalPadding inside the column's own horizontal padding, so its total
            // side inset is headerHorizontalPadding plus dividerHorizontalPadding.
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = getDimens().itemSpacing)
                    .padding(horizontal = getDimens().dividerHorizontalPadding),
                thickness = getDimens().dividerThickness,
                color = colorResource(id = R.color.separator_gray),
            )
        }
    }

    /**
     * Pairs progress 0.75 with RealAgeDifference.OLDER and passes the provided state's
     * texts unchanged.
     */
    val olderDifferenceLambda: @Composable () -> Unit = {
        val screenState = provideMockRealAgeTestScreenState()

        RealAgeTestResultsScreen(
            progress = 0.75f,
            realAgeText = screenState.realAgeText.value,
            ageDifferenceText = screenState.ageDifferenceText.value,
            calendarAgeText = screenState.calendarAgeText.value,
            adjectiveText = screenState.adjectiveText.value,
            categories = screenState.categories.value,
            onCategorySelected = { },
            onResultsUpdateRealAgeCTA = { },
            onResultsDoneCTA = { },
            difference = RealAgeDifference.OLDER
        )
    }

    /**
     * Copies the provided state and replaces only the age fields, so categories match the OLDER
     * case. The values agree: calendar 40Y 01M minus real 38Y 08M is 1 year and 5 months, and
     * realAgeYear 38 is the whole years of 38Y 08M.
     */
    val youngerDifferenceLambda: @Composable () -> Unit = {
        val screenState = provideMockRealAgeTestScreenState()

        val screenStateYounger = screenState.copy(
            realAgeYear = 38.stateOf(),
            realAgeText = "38Y 08M".stateOf(),
            ageDifferenceText = "1 year and 5 months".stateOf(),
            calendarAgeText = "40Y 01M".stateOf(),
            adjectiveText = "younger".stateOf()
        )

        RealAgeTestResultsScreen(
            progress = 0.25f,
            realAgeText = screenStateYounger.realAgeText.value,
            ageDifferenceText = screenStateYounger.ageDifferenceText.value,
            calendarAgeText = screenStateYounger.calendarAgeText.value,
            adjectiveText = screenStateYounger.adjectiveText.value,
            categories = screenStateYounger.categories.value,
            onCategorySelected = { },
            onResultsUpdateRealAgeCTA = { },
            onResultsDoneCTA = { },
            difference = RealAgeDifference.YOUNGER
        )
    }
}
